/*
 * Holds one tag row plus a checked flag, each with a getter and setter and no checks; the empty
 * constructor leaves _id and both strings null.
 */
package com.elderix.tutuyue.bean.baseKey;

/**
 * A user tag (tag_all) with its two icons, chosen or not.
 */
public class TagAllBean {

    private Long _id;
    private String group_values_one;
    private String group_values_two;
    /**
     * checked is a primitive, so it starts false with the empty constructor and can never be null;
     * it can flip through setChecked without touching the other fields.
     */
    private boolean checked;

    public TagAllBean(Long _id, String group_values_one, String group_values_two, boolean checked) {
        this._id = _id;
        this.group_values_one = group_values_one;
        this.group_values_two = group_values_two;
        this.checked = checked;
    }

    public TagAllBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getGroup_values_one() {
        return group_values_one;
    }

    public void setGroup_values_one(String group_values_one) {
        this.group_values_one = group_values_one;
    }

    public String getGroup_values_two() {
        return group_values_two;
    }

    public void setGroup_values_two(String group_values_two) {
        this.group_values_two = group_values_two;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
