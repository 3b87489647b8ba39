/*
 * Shares one Gson, built at class load and returned by every getGson call.
 */
package com.elderix.tutuyue.utils;

import com.google.gson.Gson;

/**
 * 全局共用的 Gson 实例
 */
public class GsonTools {

    private static final Gson GSON = new Gson();

    private GsonTools() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
