package com.elderix.tutuyue.bean.baseKey;

public class SkillLevStateBean {
    private Long _id;
}
