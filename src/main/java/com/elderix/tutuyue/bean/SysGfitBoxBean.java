package com.elderix.tutuyue.bean;

public class SysGfitBoxBean {
    private Long _id;
}
