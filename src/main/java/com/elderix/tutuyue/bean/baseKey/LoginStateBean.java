package com.elderix.tutuyue.bean.baseKey;

public class LoginStateBean {
    private Long _id;
}
