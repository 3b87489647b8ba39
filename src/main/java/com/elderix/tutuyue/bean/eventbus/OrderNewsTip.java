package com.elderix.tutuyue.bean.eventbus;

/**
 * Posted when an order message has been stored, so the message tab shows its dot.
 */
public class OrderNewsTip {
}
