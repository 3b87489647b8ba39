package com.elderix.tutuyue.city;

import java.util.List;

/**
 * 权限申请结果回调
 */
public interface CheckPermissionsListener {

    /**
     * 全部权限已授予
     */
    void onGranted();

    /**
     * 有权限被拒绝
     *
     * @param permission 被拒绝的权限
     */
    void onDenied(List<String> permission);
}
