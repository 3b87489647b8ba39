/*
 * Builds a UUID-formatted string from hashes of the device build fields and the serial.
 */
package com.elderix.tutuyue.utils;

import android.os.Build;

import java.util.UUID;

/**
 * 设备标识
 */
public class PhoneUtils {

    /**
     * 由设备的硬件信息得出的标识，不需要任何权限；同一台设备上每次得到的值相同。
     */
    @SuppressWarnings("deprecation")
    public static String getUniquePsuedoID() {
        String devInfo = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + Build.HARDWARE + Build.DISPLAY;
        String serial;
        try {
            serial = Build.SERIAL;
        } catch (Exception e) {
            serial = null;
        }
        // A missing or unknown serial is replaced by one fixed string, so such devices are told
        // apart only by their build fields.
        if (serial == null || serial.isEmpty() || Build.UNKNOWN.equals(serial)) {
            serial = "serial";
        }
        // Each hashCode is an int widened into one long half of the UUID.
        return new UUID(devInfo.hashCode(), serial.hashCode()).toString();
    }
}
