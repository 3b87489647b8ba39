package com.elderix.tutuyue.bean;

public class ShopUserFrameResponse {
    private Long _id;
}
