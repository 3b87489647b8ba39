package com.elderix.tutuyue.bean.baseKey;

public class GiftExpBean {
    private Long _id;
}
