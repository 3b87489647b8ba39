package com.elderix.tutuyue.bean.baseKey;

public class RoomBaseKey {
}
