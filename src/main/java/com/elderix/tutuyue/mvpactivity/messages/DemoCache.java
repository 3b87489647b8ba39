/*
 * Holds one static boolean shared across the process, written only through setMainTaskLaunching.
 */
package com.elderix.tutuyue.mvpactivity.messages;

/**
 * 全局缓存
 */
public class DemoCache {

    /**
     * 主页面是否正在启动
     */
    private static boolean mainTaskLaunching;

    public static void setMainTaskLaunching(boolean mainTaskLaunching) {
        DemoCache.mainTaskLaunching = mainTaskLaunching;
    }
}
