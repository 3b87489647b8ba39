package com.elderix.tutuyue.bean.eventbus;

public class SocketEvent {
}
