/*
 * Keeps one selectable state row: a boxed Long key, two display strings and a selection flag, set
 * through the constructor or the setters and read back unchanged.
 */
package com.elderix.tutuyue.bean.baseKey;

/**
 * An online state the user can show (login_state): its name and icon.
 */
public class LoginStateBean {

    private Long _id;
    private String group_values;
    /**
     * group_values_one is a second string stored beside group_values, and the class does not
     * relate the two.
     */
    private String group_values_one;
    /**
     * select is only stored. Nothing here clears the flag on other rows, so keeping a single
     * selection is up to the caller.
     */
    private boolean select;

    public LoginStateBean(Long _id, String group_values, String group_values_one, boolean select) {
        this._id = _id;
        this.group_values = group_values;
        this.group_values_one = group_values_one;
        this.select = select;
    }

    public LoginStateBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
