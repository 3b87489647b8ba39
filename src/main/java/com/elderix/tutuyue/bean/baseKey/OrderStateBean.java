package com.elderix.tutuyue.bean.baseKey;

public class OrderStateBean {
    private Long _id;
}
