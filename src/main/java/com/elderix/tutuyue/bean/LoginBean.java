package com.elderix.tutuyue.bean;

public class LoginBean {
    private Long _id;
}
