/*
 * One shared instance holds the overlay view, its layout params and the room it stands for, so the
 * service, the touch listener and the close button all act on the same state. showWindow fills
 * that state and attaches the view. A tap without a drag goes through backToRoom, the close icon
 * goes through exitRoom, and a stopped service goes through onServiceDestroyed. Each path removes
 * the view, and setting roomInfo to null marks the room as handed back or left, so a later path
 * does not leave it a second time.
 */
package com.elderix.tutuyue.utils.floatpermisson.rom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ExitChatRoomSendData;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.mvpactivity.live.LivePlayActivity;
import com.elderix.tutuyue.mvpactivity.live.LivePushActivity;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.ChatRoomSocketManger;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.ScreenUtil;
import com.elderix.tutuyue.utils.SpUtils;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;

/**
 * 离开直播间时留下的悬浮小窗（由 FloatWindowService 显示）。
 * 点小窗回到房间，点叉退出房间；可拖动。应用退到后台时隐藏，回到前台时再显示。
 * <p>
 * 回到房间时打开的界面（主持人 LivePushActivity，否则 LivePlayActivity）收到：
 * "data" 房间（RoomListResponse），"isFromWindow" true，"is_push" 是否在麦上，"isShowMusic" 音乐按钮状态。
 */
public class WindowUtil {

    private static final WindowUtil instance = new WindowUtil();

    private Context appContext;
    private WindowManager windowManager;
    /**
     * Set only after a successful addView and cleared only in removeView.
     */
    private View floatView;
    private WindowManager.LayoutParams layoutParams;

    private RoomListResponse roomInfo;
    private boolean isZhubo;
    private boolean isPush;
    private boolean isShowMusic;

    private WindowUtil() {
    }

    public static WindowUtil getInstance() {
        return instance;
    }

    /**
     * 显示小窗；已有小窗时先换下旧的
     */
    void showWindow(Context context, RoomListResponse roomInfo, boolean isZhubo, boolean isPush, boolean isShowMusic) {
        // Removing first keeps at most one overlay attached when the service is started again
        // while a window shows. It does not stop the service, because the caller is that service.
        removeView();
        this.appContext = context.getApplicationContext();
        // State is stored before addView. If addView throws, the service's onDestroy still finds
        // roomInfo and exits the room.
        this.roomInfo = roomInfo;
        this.isZhubo = isZhubo;
        this.isPush = isPush;
        this.isShowMusic = isShowMusic;

        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        View view = LayoutInflater.from(appContext).inflate(R.layout.float_window_view, null);
        ImageView ivHead = view.findViewById(R.id.float_iv_head);
        TextView tvName = view.findViewById(R.id.float_tv_name);
        View ivClose = view.findViewById(R.id.float_iv_close);
        GlideUtils.loadCircleImg(appContext, roomInfo.getSend_user_pic(), ivHead,
                R.drawable.ic_default_head, R.drawable.ic_default_head);
        tvName.setText(roomInfo.getSend_name_nike());
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitRoom();
            }
        });
        view.setOnTouchListener(new DragTouchListener());

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // The window is not focusable, so keys and touches outside the small window go to whatever
        // lies beneath. NO_LIMITS lets a drag carry it partly off screen.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Starts near the right edge. With screenWidth 1080 px and density 3, x = 1080 − 252 − 36
        // = 792 px. y puts the top edge at half the display height, for example 960 on a 1920 px
        // display.
        layoutParams.x = ScreenUtil.screenWidth - ScreenUtil.dip2px(84) - ScreenUtil.dip2px(12);
        layoutParams.y = Resources.getSystem().getDisplayMetrics().heightPixels / 2;

        windowManager.addView(view, layoutParams);
        floatView = view;
    }

    /**
     * 关掉小窗并停止 FloatWindowService。isLeaveRoom 为 true 时同时离开小窗所在房间的语音、清掉暂存的房间消息
     * （聊天室连接由调用方断开）。
     */
    public void dismissWindow(boolean isLeaveRoom) {
        boolean wasShowing = removeView();
        if (isLeaveRoom && roomInfo != null) {
            leaveRoom(roomInfo);
        }
        // roomInfo is cleared before the service is stopped, so onServiceDestroyed finds no room
        // and sends no second exit. With isLeaveRoom false the voice room stays joined, as
        // backToRoom needs.
        roomInfo = null;
        if (wasShowing && appContext != null) {
            appContext.stopService(new Intent(appContext, FloatWindowService.class));
        }
    }

    public void visibleWindow() {
        if (floatView != null) {
            floatView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE keeps the view attached with its layoutParams, so visibleWindow shows it again at its
     * last dragged position.
     */
    public void hideWindow() {
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    /**
     * FloatWindowService 结束时调用：房间还留着（小窗未经 回到房间 / 退出 关掉，如应用退出或小窗没能显示），
     * 此时退出房间
     */
    void onServiceDestroyed() {
        // Also runs when the service stopped itself before the window was added. In that case
        // removeView finds nothing, but roomInfo is already set, so both the chat server and the
        // voice room are exited.
        removeView();
        if (roomInfo != null) {
            sendExitChatRoom();
            leaveRoom(roomInfo);
            roomInfo = null;
        }
    }

    /**
     * 点小窗：回到房间
     */
    private void backToRoom() {
        if (roomInfo == null || appContext == null) {
            return;
        }
        // The intent is built before dismissWindow, because that call clears roomInfo.
        Intent intent = new Intent(appContext, isZhubo ? LivePushActivity.class : LivePlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", roomInfo);
        bundle.putBoolean("isFromWindow", true);
        bundle.putBoolean("is_push", isPush);
        bundle.putBoolean("isShowMusic", isShowMusic);
        intent.putExtras(bundle);
        // Needed because the activity is started from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = appContext;
        // Dismissing without leaving removes the window and stops the service while the reopened
        // screen keeps the voice room.
        dismissWindow(false);
        context.startActivity(intent);
    }

    /**
     * 点叉：告诉聊天室服务器、断开聊天室、离开语音房间
     */
    private void exitRoom() {
        sendExitChatRoom();
        dismissWindow(true);
    }

    private void sendExitChatRoom() {
        try {
            // The user id comes from preferences, with "" when none is stored. A failure in send
            // or disconnect is only logged, so dismissal still goes ahead.
            ExitChatRoomSendData exitData = new ExitChatRoomSendData(SpUtils.getString("user_ID", ""));
            ChatRoomSocketManger.getInstance().send(exitData.toString());
            ChatRoomSocketManger.getInstance().disconnect();
        } catch (Exception e) {
            AppLog.e("WindowUtil", "exit chat room: " + e);
        }
    }

    private void leaveRoom(RoomListResponse room) {
        try {
            MyApp.getInstances().getDaoSession().getTempLiveMessageDao().deleteAll();
        } catch (Exception e) {
            AppLog.e("WindowUtil", "clear live messages: " + e);
        }
        // Runs even if clearing messages failed. The call is asynchronous and its callbacks only
        // log, so callers have already dropped roomInfo whatever the outcome.
        AVChatManager.getInstance().leaveRoom2("" + room.getRoom_sdk_id(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                AppLog.e("WindowUtil", "left room " + room.getRoom_sdk_id());
            }

            @Override
            public void onFailed(int code) {
                AppLog.e("WindowUtil", "leave room failed, code = " + code);
            }

            @Override
            public void onException(Throwable throwable) {
                AppLog.e("WindowUtil", "leave room: " + throwable);
            }
        });
    }

    /**
     * @return 是否确有小窗被移除
     */
    private boolean removeView() {
        if (floatView == null) {
            return false;
        }
        try {
            // A failure here is logged, and floatView is cleared regardless, so the state does not
            // keep a view that can no longer be removed.
            windowManager.removeView(floatView);
        } catch (Exception e) {
            AppLog.e("WindowUtil", "remove float view: " + e);
        }
        floatView = null;
        return true;
    }

    /**
     * 拖动小窗；没有拖动的点按当作点击
     */
    private class DragTouchListener implements View.OnTouchListener {
        private float downRawX;
        private float downRawY;
        private int startX;
        private int startY;
        private boolean dragging;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    startX = layoutParams.x;
                    startY = layoutParams.y;
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    // Once the finger passes the touch slop on either axis, the gesture stays a
                    // drag until the next DOWN. Moves are taken from the DOWN position, so no
                    // error builds up. With a slop of 24 px, a move of (20, −10) does nothing,
                    // while a move of (40, 0) starts the drag and sets x to startX + 40.
                    if (!dragging && (Math.abs(dx) > slop || Math.abs(dy) > slop)) {
                        dragging = true;
                    }
                    if (dragging && floatView != null) {
                        layoutParams.x = startX + (int) dx;
                        layoutParams.y = startY + (int) dy;
                        windowManager.updateViewLayout(floatView, layoutParams);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // A press that never passed the slop counts as a tap and reopens the room.
                    if (!dragging) {
                        backToRoom();
                    }
                    return true;
                default:
                    // Other actions such as CANCEL are not consumed; dragging is reset on the next
                    // DOWN.
                    return false;
            }
        }
    }
}
