package com.elderix.tutuyue.bean.baseKey;

public class GameGift {
    private Long _id;
}
