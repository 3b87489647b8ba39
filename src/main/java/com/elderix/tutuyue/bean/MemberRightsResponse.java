package com.elderix.tutuyue.bean;

/**
 * One member right. create_sys "0" shows group_values as the icon, any other value
 * group_values_one.
 */
public class MemberRightsResponse {

    private String create_sys;
    private String group_values;
    private String group_values_one;
    private String group_name;

    public String getCreate_sys() {
        return create_sys;
    }

    public String getGroup_values() {
        return group_values;
    }

    public String getGroup_values_one() {
        return group_values_one;
    }

    public String getGroup_name() {
        return group_name;
    }
}
