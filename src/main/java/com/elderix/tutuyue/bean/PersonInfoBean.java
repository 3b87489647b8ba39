package com.elderix.tutuyue.bean;

public class PersonInfoBean {
}
