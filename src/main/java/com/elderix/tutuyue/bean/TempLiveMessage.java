package com.elderix.tutuyue.bean;

public class TempLiveMessage {
    private Long _id;
}
