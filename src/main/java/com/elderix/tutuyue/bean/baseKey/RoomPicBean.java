package com.elderix.tutuyue.bean.baseKey;

public class RoomPicBean {
    private Long _id;
}
