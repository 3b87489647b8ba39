/*
 * Stores and reads values in one private preferences file, choosing the typed put or get by the
 * runtime class of the value or the default. Most methods reach the file through the application
 * context from MyApp. getBoolean uses a context supplied by the caller.
 */
package com.elderix.tutuyue.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elderix.tutuyue.MyApp;

/**
 * SharedPreferences 读写，值的类型由传入的值（或默认值）决定
 */
public class SpUtils {

    /** 保存在手机里面的文件名 */
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getSp() {
        return getSp(MyApp.getAppContext());
    }

    /**
     * 保存数据，按 object 的类型选择 put 方法
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Other types are stored as their toString text. A null value goes to putString as
            // null, which removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates memory at once and writes the file in the background, without reporting a
        // failure.
        editor.apply();
    }

    /**
     * 读取数据，按默认值的类型选择 get 方法
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        // The default's type must match what was stored. For example, reading an int key with a
        // String default throws ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or an unsupported type such as Double, returns null without reading the
        // key.
        return null;
    }

    public static String getString(String key, String defaultValue) {
        return getSp().getString(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getSp(context).getBoolean(key, defaultValue);
    }

    /**
     * 清除所有数据
     */
    public static void clear() {
        // Removes every key in the file, the saved user_ID included.
        getSp().edit().clear().apply();
    }
}
