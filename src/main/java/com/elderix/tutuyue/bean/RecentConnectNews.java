package com.elderix.tutuyue.bean;

public class RecentConnectNews {
    private Long _id;
}
