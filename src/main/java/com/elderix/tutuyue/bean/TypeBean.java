package com.elderix.tutuyue.bean;

public class TypeBean {
    private Long _id;
}
