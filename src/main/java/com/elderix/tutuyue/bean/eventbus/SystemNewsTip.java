package com.elderix.tutuyue.bean.eventbus;

/**
 * Posted when a system message has been stored, so the message tab and list refresh.
 */
public class SystemNewsTip {
}
