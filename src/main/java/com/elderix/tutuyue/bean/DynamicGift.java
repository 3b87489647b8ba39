package com.elderix.tutuyue.bean;

/**
 * One gift that a post has received: its icon, name and count, as the post gift grid shows it.
 */
public class DynamicGift {

    private String gift_iocn;
    private String gift_name;
    private String gift_number;

    public String getGift_iocn() {
        return gift_iocn;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_number() {
        return gift_number;
    }
}
