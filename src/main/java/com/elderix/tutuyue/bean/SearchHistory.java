package com.elderix.tutuyue.bean;

public class SearchHistory {
    private Long _id;
}
