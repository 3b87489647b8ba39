package com.elderix.tutuyue.bean.baseKey;

public class RoomTypeBean {
    private Long _id;
}
