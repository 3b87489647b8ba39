/*
 * Holds one shop car in the same shape as ShopUserFrameResponse, with two more text fields,
 * group_values_two and group_order. The nine-argument constructor sets every field in declaration
 * order; setters fill them after the empty constructor.
 */
package com.elderix.tutuyue.bean;

/**
 * A car of the shop: create_sys is its price, group_values_one its days, group_values_two
 * its effect; group_order "0" keeps it off the list.
 */
public class ShopUserResponse {

    private Long _id;
    private String id;
    private String group_name;
    private String group_values;
    private String group_values_one;
    private String group_values_two;
    /**
     * Text, not a number, so a check against "0" compares strings: "00" or " 0" does not match
     * equals("0").
     */
    private String group_order;
    /**
     * Text, like the frame price; "300" must be parsed to 300 before it is compared or summed.
     */
    private String create_sys;
    /**
     * False until setChecked(true). Each instance has its own flag, so a single choice across a
     * list needs the others set back to false.
     */
    private boolean checked;

    /**
     * group_values_two and group_order come between group_values_one and create_sys, so this order
     * differs from the frame constructor. All are Strings, so a mix-up still compiles.
     */
    public ShopUserResponse(Long _id, String id, String group_name, String group_values, String group_values_one, String group_values_two, String group_order, String create_sys, boolean checked) {
        this._id = _id;
        this.id = id;
        this.group_name = group_name;
        this.group_values = group_values;
        this.group_values_one = group_values_one;
        this.group_values_two = group_values_two;
        this.group_order = group_order;
        this.create_sys = create_sys;
        this.checked = checked;
    }

    public ShopUserResponse() {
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

    public String getGroup_values_two() {
        return group_values_two;
    }

    public void setGroup_values_two(String group_values_two) {
        this.group_values_two = group_values_two;
    }

    public String getGroup_order() {
        return group_order;
    }

    public void setGroup_order(String group_order) {
        this.group_order = group_order;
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
