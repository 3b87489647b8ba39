package com.elderix.tutuyue.bean;

public class SystemNews {
    private Long _id;
}
