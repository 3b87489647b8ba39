package com.elderix.tutuyue.bean.baseKey;

public class UserMedalBean {
    private Long _id;
}
