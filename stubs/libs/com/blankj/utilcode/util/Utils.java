/*
 * Stand-in for the AndroidUtilCode library's Utils (com.blankj.utilcode.util), written from this
 * app's callers: holds the Application, keeps the list of live activities and the count of started
 * ones for ActivityUtils and AppUtils, and runs code on the main thread.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

public final class Utils {

    private static Application sApplication;
    private static final Handler UTIL_HANDLER = new Handler(Looper.getMainLooper());
    static final LinkedList<Activity> ACTIVITY_LIST = new LinkedList<>();
    static int startedCount;

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ACTIVITY_LIST.remove(activity);
            ACTIVITY_LIST.addLast(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The resumed one is the top of the stack.
            ACTIVITY_LIST.remove(activity);
            ACTIVITY_LIST.addLast(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedCount > 0) {
                startedCount--;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITY_LIST.remove(activity);
        }
    };

    private Utils() {
    }

    /** Call once from Application.onCreate, before any activity starts. */
    public static void init(Application app) {
        if (app == null || sApplication == app) {
            return;
        }
        if (sApplication != null) {
            sApplication.unregisterActivityLifecycleCallbacks(CALLBACKS);
            ACTIVITY_LIST.clear();
            startedCount = 0;
        }
        sApplication = app;
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    /** The Application given to init, else the running process's Application. */
    public static Application getApp() {
        if (sApplication == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Object app = activityThread.getMethod("currentApplication").invoke(null);
                if (app instanceof Application) {
                    init((Application) app);
                }
            } catch (Exception e) {
                throw new IllegalStateException("Utils.init(Application) was not called", e);
            }
            if (sApplication == null) {
                throw new IllegalStateException("Utils.init(Application) was not called");
            }
        }
        return sApplication;
    }

    /** Runs now when on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            UTIL_HANDLER.post(runnable);
        }
    }
}
