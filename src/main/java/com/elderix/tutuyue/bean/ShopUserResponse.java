package com.elderix.tutuyue.bean;

public class ShopUserResponse {
    private Long _id;
}
