/*
 * Keeps a process-wide list of opened activities as weak references so they can all be finished at
 * once. addNew prunes collected, finishing and repeated entries before it appends. clearAll
 * finishes whatever remains. Both methods lock the singleton.
 */
package com.elderix.tutuyue.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记录打开过的界面，退出登录或退出应用时一起关掉
 */
public class CActivityManager {

    private static final CActivityManager instance = new CActivityManager();

    /**
     * 弱引用，已销毁的界面不会因这里而留在内存中
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private CActivityManager() {
    }

    public static CActivityManager getInstance() {
        return instance;
    }

    public synchronized void addNew(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            // Removing the same activity first means a repeated addNew moves it to the end instead
            // of storing it twice.
            if (a == null || a.isFinishing() || a == activity) {
                it.remove();
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    /**
     * 关闭所有记录的界面
     */
    public synchronized void clearAll() {
        for (WeakReference<Activity> ref : activities) {
            Activity a = ref.get();
            if (a != null && !a.isFinishing()) {
                a.finish();
            }
        }
        // The list is emptied even of entries that were already finishing or collected.
        activities.clear();
    }
}
