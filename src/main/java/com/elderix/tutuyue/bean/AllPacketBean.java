package com.elderix.tutuyue.bean;

public class AllPacketBean {
}
