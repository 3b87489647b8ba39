/*
 * Foreground service that keeps a live room joined after the user leaves its screen. Each start
 * posts the ongoing notification, reads the room and its flags from the intent and hands them to
 * the shared WindowUtil, which draws the overlay. If the intent has no room or the overlay cannot
 * be added, the service stops itself. Its onDestroy then hands control back to WindowUtil, which
 * removes any overlay and exits the room it still holds.
 */
package com.elderix.tutuyue.utils.floatpermisson.rom;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.utils.AppLog;

/**
 * 离开直播间后保持房间的前台服务，期间显示悬浮小窗（WindowUtil）。
 * 启动参数："room_info" 房间（RoomListResponse），"is_zhubo" 是否主持人，"is_push" 是否在麦上，
 * "isShowMusic" 音乐按钮状态。停止服务（应用退出时）而小窗仍在，则退出房间。
 */
public class FloatWindowService extends Service {

    private static final String CHANNEL_ID = "float_window";
    /**
     * Both the notification id and the channel id are fixed, so every start reuses and replaces
     * the same notification.
     */
    private static final int NOTIFY_ID = 0x1f1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 以 startForegroundService 启动时须尽快进入前台
        startForeground(NOTIFY_ID, buildNotification());
        RoomListResponse roomInfo = intent == null ? null : (RoomListResponse) intent.getSerializableExtra("room_info");
        if (roomInfo == null) {
            stopSelf();
            // Stopping here still runs onDestroy, so an overlay and room kept from an earlier
            // start are torn down as well.
            return START_NOT_STICKY;
        }
        boolean isZhubo = intent.getBooleanExtra("is_zhubo", false);
        boolean isPush = intent.getBooleanExtra("is_push", false);
        boolean isShowMusic = intent.getBooleanExtra("isShowMusic", false);
        try {
            WindowUtil.getInstance().showWindow(this, roomInfo, isZhubo, isPush, isShowMusic);
        } catch (Exception e) {
            // 没有悬浮窗权限等：小窗显示不了，房间也就不再保留
            AppLog.e("FloatWindowService", "cannot show float window: " + e);
            stopSelf();
        }
        // NOT_STICKY means that once the process is killed the service is not recreated, so no
        // window comes back without a room.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        WindowUtil.getInstance().onServiceDestroyed();
        stopForeground(true);
        super.onDestroy();
    }

    private Notification buildNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O on, and creating one whose id already exists adds
            // no second channel. LOW importance shows the notification without sound.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "直播间小窗", NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                .setContentTitle("正在直播间中")
                .setOngoing(true)
                .build();
    }
}
