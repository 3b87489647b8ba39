package com.elderix.tutuyue.bean;

public class UserData {
    private Long _id;
}
