/*
 * Holds one shop head frame: a nullable Long row id, server fields as text and a checked flag. The
 * seven-argument constructor sets them in field order; setters fill them after the empty one.
 */
package com.elderix.tutuyue.bean;

/**
 * A head frame of the shop: create_sys is its price, group_values_one its days.
 */
public class ShopUserFrameResponse {

    private Long _id;
    /**
     * Two ids sit side by side, _id a boxed Long and id a String; they are separate fields and
     * nothing keeps them equal.
     */
    private String id;
    private String group_name;
    private String group_values;
    private String group_values_one;
    /**
     * Text, so comparing it with a balance needs parsing: "300" becomes 300, and a null or
     * non-numeric value must be handled first.
     */
    private String create_sys;
    /**
     * A plain boolean, false by default and changed only by setChecked; setting it on one frame
     * does not clear it on another.
     */
    private boolean checked;

    public ShopUserFrameResponse(Long _id, String id, String group_name, String group_values, String group_values_one, String create_sys, boolean checked) {
        this._id = _id;
        this.id = id;
        this.group_name = group_name;
        this.group_values = group_values;
        this.group_values_one = group_values_one;
        this.create_sys = create_sys;
        this.checked = checked;
    }

    public ShopUserFrameResponse() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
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

    public String getCreate_sys() {
        return create_sys;
    }

    public void setCreate_sys(String create_sys) {
        this.create_sys = create_sys;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
