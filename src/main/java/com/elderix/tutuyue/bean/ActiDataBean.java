package com.elderix.tutuyue.bean;

public class ActiDataBean {
    private Long _id;
}
