package com.elderix.tutuyue.bean;

public class MsgBean {
    private Long _id;
}
