/*
 * Holds one row as three fields with a getter and setter each and no checks, so any field may be
 * null; the empty constructor leaves all three null until the setters fill them.
 */
package com.elderix.tutuyue.bean.baseKey;

/**
 * A skill level (skill_lev_state): name and icon.
 */
public class SkillLevStateBean {

    /**
     * _id is a boxed Long, so it can be null until set, unlike a primitive id.
     */
    private Long _id;
    private String group_values;
    private String group_values_one;

    public SkillLevStateBean(Long _id, String group_values, String group_values_one) {
        this._id = _id;
        this.group_values = group_values;
        this.group_values_one = group_values_one;
    }

    public SkillLevStateBean() {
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
}
