/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize), which is not served here, written
 * from this app's callers: passes the share activity's answer to the listener of the share in progress.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI instance;

    private SHARE_MEDIA pendingPlatform;
    private UMShareListener pendingListener;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    void pending(SHARE_MEDIA platform, UMShareListener listener) {
        pendingPlatform = platform;
        pendingListener = listener;
    }

    /**
     * Call from the activity's onActivityResult. The share's answer: RESULT_CANCELED with no data
     * is a cancel, anything else a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != ShareAction.REQUEST_CODE || pendingListener == null) {
            return;
        }
        UMShareListener listener = pendingListener;
        SHARE_MEDIA platform = pendingPlatform;
        pending(null, null);
        if (resultCode == Activity.RESULT_CANCELED && data == null) {
            listener.onCancel(platform);
        } else {
            listener.onResult(platform);
        }
    }
}
