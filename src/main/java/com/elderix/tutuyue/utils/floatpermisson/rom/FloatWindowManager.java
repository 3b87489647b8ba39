/*
 * Checks whether the app may draw overlay windows. When asked, it shows a dialog that either opens
 * the system settings for that permission or reports refusal through NotopemFloat. From Android
 * 6.0 on, the check uses Settings.canDrawOverlays; earlier versions query AppOps through
 * reflection.
 */
package com.elderix.tutuyue.utils.floatpermisson.rom;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.elderix.tutuyue.utils.AppLog;

import java.lang.reflect.Method;

/**
 * 悬浮窗权限：检查与引导开启
 */
public class FloatWindowManager {

    /**
     * 用户不去开启悬浮窗权限时回调
     */
    public interface NotopemFloat {
        void cancle();
    }

    /**
     * AppOpsManager.OP_SYSTEM_ALERT_WINDOW（隐藏常量）
     */
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    public static boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        // 6.0 以下：安装时授予，部分系统可在"应用权限"里关掉，经 AppOps 查询
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOp with an int op code is not public API, so it is looked up by reflection.
            Method checkOp = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            int mode = (Integer) checkOp.invoke(manager, OP_SYSTEM_ALERT_WINDOW, Process.myUid(),
                    context.getPackageName());
            // Any mode other than MODE_ALLOWED counts as not granted.
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            AppLog.e("FloatWindowManager", "checkOp failed: " + e);
            // If the reflective lookup or call fails, the failure is logged and the permission is
            // reported as granted.
            return true;
        }
    }

    /**
     * 提示开启悬浮窗权限："去开启"打开系统的设置页，"取消"回调 notopemFloat.cancle()
     */
    public static void applyPermission(final Context context, final NotopemFloat notopemFloat) {
        // Showing the dialog needs a context with a window, such as an Activity.
        new AlertDialog.Builder(context)
                .setTitle("开启悬浮窗权限")
                .setMessage("离开房间后以小窗继续收听，需要开启悬浮窗权限。是否前往开启？")
                .setCancelable(false)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opening settings gives no callback. The outcome is known only by calling
                        // checkPermission again after the user returns.
                        openSettings(context);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (notopemFloat != null) {
                            notopemFloat.cancle();
                        }
                    }
                })
                .show();
    }

    private static void openSettings(Context context) {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From 6.0 on, the package URI opens the overlay setting for this app directly. Older
            // versions open the app details screen.
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        }
        // NEW_TASK lets startActivity work when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // When no screen handles the intent, the failure is only logged and the user sees
            // nothing.
            AppLog.e("FloatWindowManager", "no settings screen: " + e);
        }
    }
}
