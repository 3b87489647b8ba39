package com.elderix.tutuyue.bean;

public class OrderNews {
    private Long _id;
}
