/*
 * Plain stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.analytics), written from
 * this app's callers: with no analytics server here, it counts each activity's visits and the time
 * spent on it, in the app's preferences file "umeng_analytics".
 */
package com.umeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    private static final Map<String, Long> RESUMED_AT = new HashMap<>();

    private MobclickAgent() {
    }

    /** Call from Activity.onResume: a visit of this page starts. */
    public static void onResume(Context context) {
        if (context == null) {
            return;
        }
        RESUMED_AT.put(context.getClass().getName(), System.currentTimeMillis());
    }

    /** Call from Activity.onPause: the visit ends and is counted with its duration. */
    public static void onPause(Context context) {
        if (context == null) {
            return;
        }
        String page = context.getClass().getName();
        Long start = RESUMED_AT.remove(page);
        if (start == null) {
            return;
        }
        long duration = System.currentTimeMillis() - start;
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("umeng_analytics", Context.MODE_PRIVATE);
        sp.edit()
                .putInt(page + ".visits", sp.getInt(page + ".visits", 0) + 1)
                .putLong(page + ".millis", sp.getLong(page + ".millis", 0L) + duration)
                .apply();
    }
}
