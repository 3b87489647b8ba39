/*
 * Stand-in for the AndroidUtilCode library's ToastUtils (com.blankj.utilcode.util), written from this
 * app's callers: a short toast from any thread, shown on the main thread, replacing the one before;
 * an optional gravity applies to the toasts that follow.
 */
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {

    private static Toast sToast;
    private static int sGravity = -1;
    private static int sXOffset;
    private static int sYOffset;

    private ToastUtils() {
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void showShort(final CharSequence text) {
        show(text == null ? "null" : text, Toast.LENGTH_SHORT);
    }

    private static void show(final CharSequence text, final int duration) {
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                }
                sToast = Toast.makeText(Utils.getApp(), text, duration);
                if (sGravity != -1) {
                    sToast.setGravity(sGravity, sXOffset, sYOffset);
                }
                sToast.show();
            }
        });
    }
}
