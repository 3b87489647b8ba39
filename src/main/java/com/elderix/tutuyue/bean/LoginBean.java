package com.elderix.tutuyue.bean;

/**
 * A log-in row of the local store.
 */
public class LoginBean {

    private Long _id;

    public LoginBean(Long _id) {
        this._id = _id;
    }

    public LoginBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
