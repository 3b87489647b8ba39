package com.elderix.tutuyue.bean;

public class Baoxiang {
    private Long _id;
}
