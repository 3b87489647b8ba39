package com.elderix.tutuyue.bean;

public class LotteryGiftResponse {
}
