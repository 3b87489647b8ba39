/*
 * Stand-in for the AndroidUtilCode library's ColorUtils (com.blankj.utilcode.util), written from this
 * app's callers: a colour resource's value.
 */
package com.blankj.utilcode.util;

import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

public final class ColorUtils {

    private ColorUtils() {
    }

    @ColorInt
    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(Utils.getApp(), id);
    }
}
