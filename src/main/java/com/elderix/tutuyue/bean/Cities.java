package com.elderix.tutuyue.bean;

/**
 * A city row of the local store.
 */
public class Cities {

    private Long _id;

    public Cities(Long _id) {
        this._id = _id;
    }

    public Cities() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
