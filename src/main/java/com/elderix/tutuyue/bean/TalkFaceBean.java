package com.elderix.tutuyue.bean;

public class TalkFaceBean {
    private Long _id;
}
