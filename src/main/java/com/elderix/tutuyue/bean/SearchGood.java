package com.elderix.tutuyue.bean;

/**
 * One skill found by a search.
 */
public class SearchGood {

    private String group_key;
    private String skill_pic;

    public String getGroup_key() {
        return group_key;
    }

    public String getSkill_pic() {
        return skill_pic;
    }
}
