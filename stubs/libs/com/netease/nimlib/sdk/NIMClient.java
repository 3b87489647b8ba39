/*
 * Plain stand-in for the NetEase IM and audio SDK (com.netease.nimlib.sdk), which is not served
 * here, written from this app's callers: the client: its log-in state and the services the app asks for.
 */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;
import java.util.List;

public final class NIMClient {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final AuthService AUTH_SERVICE = new AuthService();
    private static final AuthServiceObserver AUTH_SERVICE_OBSERVER = new AuthServiceObserver();
    private static final List<Observer<StatusCode>> STATUS_OBSERVERS = new ArrayList<>();

    private static LoginInfo loginInfo;
    private static volatile StatusCode status = StatusCode.UNLOGIN;

    private NIMClient() {
    }

    /**
     * Call from Application.onCreate; a valid info logs in at once (auto log-in). With no IM server
     * here, the context and options configure nothing further.
     */
    public static void init(Context context, LoginInfo info, SDKOptions sdkOptions) {
        if (info != null && info.valid()) {
            loginInfo = info;
            status = StatusCode.LOGINED;
        }
    }

    /** AuthService or AuthServiceObserver. */
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return clazz.cast(AUTH_SERVICE);
        }
        if (clazz == AuthServiceObserver.class) {
            return clazz.cast(AUTH_SERVICE_OBSERVER);
        }
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }

    public static StatusCode getStatus() {
        return status;
    }

    /** The account logged in, or null. */
    public static LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public static void setLoginInfo(LoginInfo info) {
        loginInfo = info;
    }

    /** Sets the state and tells the status observers on the main thread. */
    public static void setStatus(final StatusCode code) {
        if (status == code) {
            return;
        }
        status = code;
        post(new Runnable() {
            @Override
            public void run() {
                List<Observer<StatusCode>> observers;
                synchronized (STATUS_OBSERVERS) {
                    observers = new ArrayList<>(STATUS_OBSERVERS);
                }
                for (Observer<StatusCode> observer : observers) {
                    observer.onEvent(code);
                }
            }
        });
    }

    public static void observeStatus(Observer<StatusCode> observer, boolean register) {
        synchronized (STATUS_OBSERVERS) {
            if (register) {
                if (!STATUS_OBSERVERS.contains(observer)) {
                    STATUS_OBSERVERS.add(observer);
                }
            } else {
                STATUS_OBSERVERS.remove(observer);
            }
        }
    }

    /** Runs the task on the main thread, after the current one. */
    public static void post(Runnable task) {
        HANDLER.post(task);
    }
}
