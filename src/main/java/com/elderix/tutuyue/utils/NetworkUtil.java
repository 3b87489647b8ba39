/*
 * Reports whether the active network is connected. It returns false when the context, the
 * connectivity service or the active network info is missing.
 */
package com.elderix.tutuyue.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络是否可用
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network can be active but still connecting; only isConnected counts.
        return info != null && info.isConnected();
    }
}
