/*
 * Tracks changes of network type for a shared set of listeners. The first registration reads the
 * current type into lastType and registers one connectivity receiver on the application context.
 * Each broadcast recomputes the type through getNetworkType, and onNetworkChanged notifies a
 * snapshot of the listeners only when the type differs from lastType. Removing the last listener
 * unregisters the receiver, and the next registration starts again from a freshly read type. The
 * listeners list is also the lock for lastType and receiver.
 */
package com.elderix.tutuyue.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.elderix.tutuyue.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态变化的监听：第一个监听者加入时注册广播，最后一个移除时注销；
 * 只在 有网/断网 或网络类型真正变化时回调（主线程）。
 */
public class NetworkUtils {

    public enum NetworkType {
        NETWORK_ETHERNET,
        NETWORK_WIFI,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    public interface OnNetworkStatusChangedListener {
        void onDisconnected();

        void onConnected(NetworkType networkType);
    }

    /**
     * Registration skips duplicates, so each listener is called once per change.
     */
    private static final List<OnNetworkStatusChangedListener> listeners = new ArrayList<>();
    /**
     * Holds the last type reported, or the type read at setup. A broadcast with the same type
     * produces no callbacks.
     */
    private static NetworkType lastType;
    private static BroadcastReceiver receiver;

    public static void registerNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (listeners.contains(listener)) {
                return;
            }
            listeners.add(listener);
            if (receiver == null) {
                Context context = MyApp.getAppContext();
                // Seeded before the receiver is registered, so the first broadcast is compared
                // against the real current state and not against null.
                lastType = getNetworkType(context);
                receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                            onNetworkChanged(getNetworkType(context));
                        }
                    }
                };
                context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }
    }

    public static void unregisterNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            listeners.remove(listener);
            // Removing a listener that was never added still reaches this check. Only an empty
            // list releases the receiver.
            if (listeners.isEmpty() && receiver != null) {
                try {
                    MyApp.getAppContext().unregisterReceiver(receiver);
                } catch (IllegalArgumentException ignored) {
                }
                receiver = null;
            }
        }
    }

    private static void onNetworkChanged(NetworkType type) {
        List<OnNetworkStatusChangedListener> copy;
        synchronized (listeners) {
            if (type == lastType) {
                return;
            }
            lastType = type;
            // Callbacks run on a copy, outside the lock. A listener can therefore register or
            // unregister from inside its callback without a concurrent modification.
            copy = new ArrayList<>(listeners);
        }
        for (OnNetworkStatusChangedListener l : copy) {
            // NETWORK_NO maps to onDisconnected. Every other type, NETWORK_UNKNOWN included, maps
            // to onConnected.
            if (type == NetworkType.NETWORK_NO) {
                l.onDisconnected();
            } else {
                l.onConnected(type);
            }
        }
    }

    @SuppressWarnings("deprecation")
    private static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as NETWORK_NO.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                // Mobile networks are classed by radio subtype. For example, HSPAP gives
                // NETWORK_3G and LTE gives NETWORK_4G, and subtypes not listed give
                // NETWORK_UNKNOWN.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NetworkType.NETWORK_2G;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return NetworkType.NETWORK_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return NetworkType.NETWORK_4G;
                    default:
                        return NetworkType.NETWORK_UNKNOWN;
                }
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
