/*
 * Caches the system display width and density once, when the class loads, and converts dp to
 * pixels with that density.
 */
package com.elderix.tutuyue.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp 换算
 */
public class ScreenUtil {

    public static int screenWidth;
    private static float density;

    static {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        density = dm.density;
    }

    public static int dip2px(float dipValue) {
        // Adding 0.5 before the cast rounds the result: 10 dp at density 2.75 gives 28.
        return (int) (dipValue * density + 0.5f);
    }
}
