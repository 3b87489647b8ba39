package com.elderix.tutuyue.bean;

/**
 * A site info row of the local store.
 */
public class Siteinfo {

    private Long _id;

    public Siteinfo(Long _id) {
        this._id = _id;
    }

    public Siteinfo() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
