/*
 * Handles a banner tap: opens the banner's link in WebActivity2 and logs which banner was tapped.
 */
package com.elderix.tutuyue.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.mvpactivity.web.WebActivity2;

/**
 * 广告位点击
 */
public class AppBannerUtils {

    /**
     * 有跳转地址的广告在网页里打开（WebActivity2 的 "web_url"）；messageId 为广告编号，记入日志
     */
    public static void linkActive(String jumpHttp, String messageId) {
        // A banner without a link does nothing.
        if (TextUtils.isEmpty(jumpHttp)) {
            return;
        }
        AppLog.e("AppBannerUtils", "banner " + messageId + " -> " + jumpHttp);
        Context context = MyApp.getAppContext();
        Intent intent = new Intent(context, WebActivity2.class);
        intent.putExtra("web_url", jumpHttp);
        // The application context is not an Activity, so the new screen needs
        // FLAG_ACTIVITY_NEW_TASK to start from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
