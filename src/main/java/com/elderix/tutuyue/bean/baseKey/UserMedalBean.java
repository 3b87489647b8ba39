/*
 * Holds one medal row as six fields, each with a getter and setter and no checks; the full
 * constructor sets them all at once, while the empty one leaves the object fields null, id at 0
 * and have false.
 */
package com.elderix.tutuyue.bean.baseKey;

/**
 * A medal (medal): name, picture and the icon shown when won.
 */
public class UserMedalBean {

    private Long _id;
    /**
     * _id is a nullable Long and id is a separate primitive int; they are set independently and
     * nothing here keeps them equal.
     */
    private int id;
    private String group_name;
    private String group_values;
    private String group_values_two;
    /**
     * have defaults to false, so an instance from the empty constructor reads false until
     * setHave(true) is called.
     */
    private boolean have;

    public UserMedalBean(Long _id, int id, String group_name, String group_values, String group_values_two, boolean have) {
        this._id = _id;
        this.id = id;
        this.group_name = group_name;
        this.group_values = group_values;
        this.group_values_two = group_values_two;
        this.have = have;
    }

    public UserMedalBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getGroup_values_two() {
        return group_values_two;
    }

    public void setGroup_values_two(String group_values_two) {
        this.group_values_two = group_values_two;
    }

    public boolean isHave() {
        return have;
    }

    public void setHave(boolean have) {
        this.have = have;
    }
}
