package com.elderix.tutuyue.bean.baseKey;

public class TagAllBean {
    private Long _id;
}
