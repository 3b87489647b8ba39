/*
 * Stand-in for the AndroidUtilCode library's AppUtils (com.blankj.utilcode.util), written from this
 * app's callers: whether the app is in the foreground.
 */
package com.blankj.utilcode.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class AppUtils {

    private AppUtils() {
    }

    /** true while one of the app's activities is started, or the system ranks the process foreground. */
    public static boolean isAppForeground() {
        if (Utils.startedCount > 0) {
            return true;
        }
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (infos == null) {
            return false;
        }
        String packageName = Utils.getApp().getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
