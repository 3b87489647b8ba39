package com.elderix.tutuyue.bean;

public class ActiMoneyData {
    private Long _id;
}
