/*
 * Holds shared constants: the chat server address, timing limits, an image cache path and SpUtils
 * keys. The image path is computed once, when the class first loads. It sits under the app's files
 * directory when MyApp has an instance, and under external storage otherwise.
 */
package com.elderix.tutuyue.utils;

import android.os.Environment;

import com.elderix.tutuyue.MyApp;

import java.io.File;

/**
 * 常量与设置
 */
public class AppContants {

    /**
     * 聊天服务器地址（SocketManger 连接它的 7070 端口）；是一项设置，启动前可改为要连接的服务器
     */
    public static String REMOTE_IP = "127.0.0.1";

    /** 录音最长秒数 */
    public static final int maxRecord = 15;

    /** 两条消息相隔超过这么多秒才显示时间 */
    public static final long displayMsgTimeWithInterval = 5 * 60;

    /** 图片缓存目录（启动页图片等） */
    public static final String imgFile = (MyApp.getInstances() != null
            ? MyApp.getAppContext().getFilesDir()
            : Environment.getExternalStorageDirectory()).getPath() + File.separator + "img";

    /** SpUtils 键：登录状态 */
    public static final String loginStateID = "loginStateID";
    /**
     * Saved next to loginStateID as part of the stored login state.
     */
    public static final String loginStateName = "loginStateName";

    /** SpUtils 键：未读提示计数 */
    public static final String recentNewsTipCount = "recentNewsTipCount";
    /**
     * Further unread-count keys following the same pattern as recentNewsTipCount.
     */
    public static final String recentOrdersTipCount = "recentOrdersTipCount";
    public static final String recentGuanfangTipCount = "recentGuanfangTipCount";
}
