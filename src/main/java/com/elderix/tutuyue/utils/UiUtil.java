/*
 * Small helpers for colors, strings, screen width and dp conversion. Width and density are read
 * from the system Resources on each call rather than cached.
 */
package com.elderix.tutuyue.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

/**
 * 颜色、字符串、屏幕宽度与 dp 换算
 */
public class UiUtil {

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static String getString(Context context, int stringId) {
        return context.getResources().getString(stringId);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adds 0.5 before the cast so the value rounds: 4 dp at density 1.5 gives 6.
        return (int) (dpValue * density + 0.5f);
    }
}
