/*
 * Stand-in for the PictureSelector library's ScreenUtils (com.luck.picture.lib.tools), written from
 * this app's callers: dp to pixels.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
