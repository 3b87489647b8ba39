package com.elderix.tutuyue.bean.baseKey;

public class SharePicBean {
    private Long _id;
}
