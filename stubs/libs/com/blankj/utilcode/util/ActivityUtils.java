/*
 * Stand-in for the AndroidUtilCode library's ActivityUtils (com.blankj.utilcode.util), written from
 * this app's callers: starts activities from the top activity (or the Application with a new task)
 * and finds or finishes live activities by class, from the list Utils keeps.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> clz) {
        startActivity(null, clz);
    }

    public static void startActivity(Bundle extras, Class<? extends Activity> clz) {
        Context context = getTopActivityOrApp();
        Intent intent = new Intent(context, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** true while an activity of this class (or a subclass) is alive. */
    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        Utils.getApp();
        for (Activity activity : Utils.ACTIVITY_LIST) {
            if (clz.isInstance(activity) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every live activity of this class (or a subclass). */
    public static void finishActivity(Class<? extends Activity> clz) {
        Utils.getApp();
        List<Activity> activities = new ArrayList<>(Utils.ACTIVITY_LIST);
        for (Activity activity : activities) {
            if (clz.isInstance(activity)) {
                activity.finish();
            }
        }
    }

    private static Context getTopActivityOrApp() {
        Utils.getApp();
        for (int i = Utils.ACTIVITY_LIST.size() - 1; i >= 0; i--) {
            Activity activity = Utils.ACTIVITY_LIST.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return Utils.getApp();
    }
}
