/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize), which is not served here, written
 * from this app's callers: the share targets, each with the Android package of its app.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.qzone");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    /** The Android package of the app that takes this share. */
    public String getPackageName() {
        return packageName;
    }
}
