package com.elderix.tutuyue.bean;

public class Cities {
    private Long _id;
}
