/*
 * Plain stand-in for the NetEase IM and audio SDK (com.netease.nimlib.sdk), which is not served
 * here, written from this app's callers: registers observers of the log-in state.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public class AuthServiceObserver {

    public AuthServiceObserver() {
    }

    /** register true adds the observer, false removes it; it is told each change of state. */
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NIMClient.observeStatus(observer, register);
    }
}
