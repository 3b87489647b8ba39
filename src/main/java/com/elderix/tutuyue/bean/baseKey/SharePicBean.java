/*
 * Holds one poster row as three strings plus a boxed Long key, with no logic beyond constructors
 * and accessors.
 */
package com.elderix.tutuyue.bean.baseKey;

/**
 * A share poster (share_pic): picture, type and QR code.
 */
public class SharePicBean {

    private Long _id;
    /**
     * The three strings are stored as given: the class neither validates nor links them, and each
     * is null until set when the no-arg constructor is used.
     */
    private String group_key;
    private String group_values;
    private String group_values_one;

    /**
     * All three value arguments are Strings, so their order (key, then value, then second value)
     * must match call sites, because a swap compiles silently.
     */
    public SharePicBean(Long _id, String group_key, String group_values, String group_values_one) {
        this._id = _id;
        this.group_key = group_key;
        this.group_values = group_values;
        this.group_values_one = group_values_one;
    }

    public SharePicBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getGroup_key() {
        return group_key;
    }

    public void setGroup_key(String group_key) {
        this.group_key = group_key;
    }

    public String getGroup_values() {
        return group_values;
    }

    public void setGroup_values(String group_values) {
        this.group_values = group_values;
    }

    public String getGroup_values_one() {
        return group_values_one;
    }

    public void setGroup_values_one(String group_values_one) {
        this.group_values_one = group_values_one;
    }
}
