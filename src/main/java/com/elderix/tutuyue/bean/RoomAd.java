package com.elderix.tutuyue.bean;

public class RoomAd {
    private Long _id;
}
