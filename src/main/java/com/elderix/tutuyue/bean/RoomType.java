package com.elderix.tutuyue.bean;

public class RoomType {
    private Long _id;
}
