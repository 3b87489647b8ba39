/*
 * Requests a batch of runtime permissions through RxPermissions and reduces the per-permission
 * results to a single callback on RequestPermission. requestEach emits one result per name and
 * buffer gathers them into one list. The consumer then sorts the denials by whether the rationale
 * flag is still set. getRxErrorHandle builds a consumer to pass in as the error handler.
 */
package com.elderix.tutuyue.utils;

import android.content.Context;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请
 */
public class PermissionUtil {

    public interface RequestPermission {
        /**
         * 全部权限都已授予
         */
        void onRequestPermissionSuccess();

        /**
         * 有权限被拒绝（下次还能再问）
         */
        void onRequestPermissionFailure(List<String> permissions);

        /**
         * 有权限被拒绝且勾选了"不再询问"
         */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /**
     * 一次申请全部 permissions，结果齐了之后回调一次；申请过程出错交给 errorHandler。
     */
    public static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions,
                                         Consumer<Throwable> errorHandler, final String... permissions) {
        // With nothing to ask for, success is reported at once and rxPermissions is never touched.
        if (permissions == null || permissions.length == 0) {
            requestPermission.onRequestPermissionSuccess();
            return;
        }
        // buffer(permissions.length) holds results until every answer arrives, so accept runs once
        // with all of them.
        rxPermissions.requestEach(permissions)
                .buffer(permissions.length)
                .subscribe(new Consumer<List<Permission>>() {
                    @Override
                    public void accept(List<Permission> results) {
                        List<String> denied = new ArrayList<>();
                        List<String> neverAsk = new ArrayList<>();
                        for (Permission p : results) {
                            if (p.granted) {
                                continue;
                            }
                            // A denied permission whose rationale may still be shown can be asked
                            // again. One without it was marked as never ask again.
                            if (p.shouldShowRequestPermissionRationale) {
                                denied.add(p.name);
                            } else {
                                neverAsk.add(p.name);
                            }
                        }
                        // Ordinary denials take precedence: if both kinds occur, only
                        // onRequestPermissionFailure fires, with the askable names. Example:
                        // camera granted, location denied and storage never-ask gives
                        // onRequestPermissionFailure([location]).
                        if (!denied.isEmpty()) {
                            requestPermission.onRequestPermissionFailure(denied);
                        } else if (!neverAsk.isEmpty()) {
                            requestPermission.onRequestPermissionFailureWithAskNeverAgain(neverAsk);
                        } else {
                            requestPermission.onRequestPermissionSuccess();
                        }
                    }
                }, errorHandler);
    }

    /**
     * 权限申请出错时：记日志并提示
     */
    public static Consumer<Throwable> getRxErrorHandle(final Context context) {
        // The returned consumer keeps only the application context, not the context passed in.
        final Context appContext = context.getApplicationContext();
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                AppLog.e("PermissionUtil", "permission request failed: " + throwable);
                Toast.makeText(appContext, "权限申请失败", Toast.LENGTH_SHORT).show();
            }
        };
    }
}
