package com.elderix.tutuyue.bean;

public class Siteinfo {
    private Long _id;
}
