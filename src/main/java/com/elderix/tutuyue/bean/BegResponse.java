package com.elderix.tutuyue.bean;

public class BegResponse {
    private Long _id;
}
