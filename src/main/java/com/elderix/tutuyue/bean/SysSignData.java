package com.elderix.tutuyue.bean;

public class SysSignData {
    private Long _id;
}
