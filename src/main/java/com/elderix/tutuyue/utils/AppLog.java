/*
 * Writes error-level log lines. The tag falls back to "AppLog" when the given tag or class is
 * null, and a class tag uses the class's simple name.
 */
package com.elderix.tutuyue.utils;

import android.util.Log;

/**
 * 日志输出。null 信息按 "null" 写出，Log 本身不收 null。
 */
public class AppLog {

    private static final String TAG = "AppLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void e(Class<?> cls, String msg) {
        Log.e(cls == null ? TAG : cls.getSimpleName(), String.valueOf(msg));
    }
}
