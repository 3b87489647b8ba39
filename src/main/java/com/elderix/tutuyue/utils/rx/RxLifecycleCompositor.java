/*
 * Keeps one RxLifecycleObserver per Lifecycle in a static map, so an activity, fragment or bare
 * lifecycle gets back the same observer until it is removed. The activity and fragment overloads
 * just fetch their Lifecycle and defer to the Lifecycle versions.
 */
package com.elderix.tutuyue.utils.rx;

import android.arch.lifecycle.Lifecycle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;

public class RxLifecycleCompositor {

    private RxLifecycleCompositor() {
    }

    /**
     * Shared across the whole process; each entry stays, holding its lifecycle, until
     * removeLifecycleObserver is called for it.
     */
    private static ArrayMap<Lifecycle, RxLifecycleObserver> observers = new ArrayMap<>();

    public static RxLifecycleObserver getLifecycleObserver(AppCompatActivity activity) {
        Lifecycle lifecycle = activity.getLifecycle();
        return getLifecycleObserver(lifecycle);
    }

    public static RxLifecycleObserver getLifecycleObserver(Fragment fragment) {
        Lifecycle lifecycle = fragment.getLifecycle();
        return getLifecycleObserver(lifecycle);
    }

    public static RxLifecycleObserver getLifecycleObserver(Lifecycle lifecycle) {
        RxLifecycleObserver lifecycleObserver = observers.get(lifecycle);
        // Created lazily on the first request for this lifecycle.
        if (lifecycleObserver == null) {
            lifecycleObserver = new RxLifecycleObserver(lifecycle);
            observers.put(lifecycle, lifecycleObserver);
        }
        return lifecycleObserver;
    }


    public static void removeLifecycleObserver(AppCompatActivity activity) {
        Lifecycle lifecycle = activity.getLifecycle();
        removeLifecycleObserver(lifecycle);
    }

    public static void removeLifecycleObserver(Fragment fragment) {
        Lifecycle lifecycle = fragment.getLifecycle();
        removeLifecycleObserver(lifecycle);
    }

    public static void removeLifecycleObserver(Lifecycle lifecycle) {
        RxLifecycleObserver lifecycleObserver = observers.get(lifecycle);
        // Removing a lifecycle that has no entry does nothing.
        if (lifecycleObserver != null) {
            observers.remove(lifecycle);
        }
    }
}
