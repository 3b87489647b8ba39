/*
 * Plain stand-in for the NetEase IM and audio SDK (com.netease.nimlib.sdk), which is not served
 * here, written from this app's callers: logs in and out. With no IM server here, a log-in with both an account and a token
 * succeeds and one without fails with code 302; the state change reaches the observers of
 * AuthServiceObserver.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;

public class AuthService {

    public AuthService() {
    }

    public AbortableFuture<LoginInfo> login(final LoginInfo info) {
        return new AbortableFuture<LoginInfo>() {
            private boolean aborted;

            @Override
            public void setCallback(final RequestCallback<LoginInfo> callback) {
                NIMClient.setStatus(StatusCode.LOGINING);
                NIMClient.post(new Runnable() {
                    @Override
                    public void run() {
                        if (aborted) {
                            NIMClient.setStatus(StatusCode.UNLOGIN);
                            return;
                        }
                        if (info != null && info.valid()) {
                            NIMClient.setLoginInfo(info);
                            NIMClient.setStatus(StatusCode.LOGINED);
                            if (callback != null) {
                                callback.onSuccess(info);
                            }
                        } else {
                            NIMClient.setStatus(StatusCode.PWD_ERROR);
                            if (callback != null) {
                                callback.onFailed(302);
                            }
                        }
                    }
                });
            }

            @Override
            public boolean abort() {
                if (aborted || NIMClient.getStatus() != StatusCode.LOGINING) {
                    return false;
                }
                aborted = true;
                return true;
            }
        };
    }

    public void logout() {
        NIMClient.setLoginInfo(null);
        NIMClient.setStatus(StatusCode.UNLOGIN);
    }
}
