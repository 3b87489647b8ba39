/*
 * Host-side screen of a live voice room, built on BaseLiveActivity, which supplies shared state
 * such as roomInfo, micType, miclist and micAlllist. Taps on the seat views, host head, gift and
 * exit icons, plus a per-seat bottom menu, become ChatRoomSocketApi requests; each request first
 * calls showSocketLoading, and the socket response handlers hide it again. Audio joining starts in
 * joinWangyiRoom, which picks the base joinRoom or the local joinRoomFirst from room_time_long,
 * and a successful joinRoomFirst immediately asks for seat 1 through upMic. Leaving either hands
 * the room to FloatWindowService or runs a full exit that notifies the socket, clears cached
 * messages and may open LiveEndActivity.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.ExitChatRoomSendData;
import com.elderix.tutuyue.bean.Micinfo;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.live.adapter.TCChatMsgListAdapter;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.ChatRoomSocketApi;
import com.elderix.tutuyue.utils.ChatRoomSocketManger;
import com.elderix.tutuyue.utils.EasyAlertDialogHelper;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowManager;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowService;
import com.elderix.tutuyue.widget.BottomMenuDialog;

import java.util.ArrayList;

/**
 * 主播端
 */
public class LivePushActivity extends BaseLiveActivity implements BaseQuickAdapter.OnItemClickListener {

    TCChatMsgListAdapter adapter;


    /**
     * ButterKnife binds this handler to the four listed views, and the view id picks the branch.
     * When the current user id is not found on any seat, isinAllMic returns null.
     */
    @OnClick({R.id.frm_xiamic, R.id.img_gift, R.id.img_exit, R.id.img_host_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frm_xiamic:
                if (isinAllMic(SpUtils.getString("user_ID", "")) == null) {
                    ToastUtils.showShort("跳转到排麦队列列表");
                } else {
                    // When room_time_long is "0", leaving a seat needs a confirmation dialog and a
                    // socket request. For other rooms with micType 0, only the local mic view is
                    // hidden and no request is sent.
                    if (roomInfo.getRoom_time_long().equals("0")) {
                        if (micType == 0) {
                            EasyAlertDialogHelper.createOkCancelDiolag(this, null, "确定要下麦吗？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                                @Override
                                public void doOkAction() {
                                    // The loading indicator stays up until the socket response
                                    // handler hides it.
                                    showSocketLoading();
                                    ChatRoomSocketApi.xiaMic();
                                }

                                @Override
                                public void doCancelAction() {

                                }
                            }).show();
                        } else {
                            ToastUtils.showShort("跳转到排麦队列列表");
                        }
                    } else {
                        if (micType == 0) {
                            imc_mic.setVisibility(View.GONE);
                        } else {
                            ToastUtils.showShort("跳转到排麦队列列表");
                        }
                    }
                }

                break;
            case R.id.img_gift:
                showGiftDialog();
                break;
            case R.id.img_exit:
                // The "smallwindow" preference defaults to true. Unless it has been stored as
                // false, leaving shrinks the room into the floating window instead of asking to
                // quit.
                if (SpUtils.getBoolean(this, "smallwindow", true)) {
                    showSmallWindow();
                } else {
                    showExitDialog();
                }
                break;
            case R.id.img_host_head:
                // In "0" rooms every path goes through a confirmation dialog. In other rooms, a
                // user who holds no seat sends the seat or queue request straight away, and a
                // seated user's tap does nothing.
                if (roomInfo.getRoom_time_long().equals("0")) {
                    if (isinAllMic(SpUtils.getString("user_ID", "")) == null) {
                        EasyAlertDialogHelper.createOkCancelDiolag(this, null, "确定要上麦吗？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                            @Override
                            public void doOkAction() {
                                showSocketLoading();
                                if (micType == 0) {
                                    ChatRoomSocketApi.upOrDownMic(1);
                                } else {
                                    ChatRoomSocketApi.paiMic();
                                }
                            }

                            @Override
                            public void doCancelAction() {

                            }
                        }).show();
                    } else {
                        // Only the first entry of micAlllist is compared with the current user. A
                        // match offers leaving that seat; any other seated position offers taking
                        // a seat again.
                        if (micAlllist.get(0).getUserid().equals(SpUtils.getString("user_ID", ""))) {
                            EasyAlertDialogHelper.createOkCancelDiolag(this, null, "确定要下麦吗？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                                @Override
                                public void doOkAction() {
                                    showSocketLoading();
                                    ChatRoomSocketApi.xiaMic();
                                }

                                @Override
                                public void doCancelAction() {

                                }
                            }).show();
                        } else {
                            EasyAlertDialogHelper.createOkCancelDiolag(this, null, "确定要上麦吗？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                                @Override
                                public void doOkAction() {
                                    showSocketLoading();
                                    if (micType == 0) {
                                        ChatRoomSocketApi.upOrDownMic(1);
                                    } else {
                                        ChatRoomSocketApi.paiMic();
                                    }
                                }

                                @Override
                                public void doCancelAction() {

                                }
                            }).show();
                        }
                    }
                } else {
                    if (isinAllMic(SpUtils.getString("user_ID", "")) == null) {
                        if (micType == 0) {
                            ChatRoomSocketApi.upOrDownMic(1);
                        } else {
                            ChatRoomSocketApi.paiMic();
                        }
                    }
                }

                break;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; socket and SDK calls are made directly from the activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_push_activity;
    }

    @Override
    protected void initData() {
        super.initData();
    }


    /**
     * Recreated on every showForbidMicDialog call. The item listener reads this field to dismiss
     * whichever menu is currently showing.
     */
    BottomMenuDialog bottomMenuDialog;


    @Override
    protected void initView() {
        super.initView();
        isZhubo = true;
        // Taps on seat items go to onItemClick, which opens the per-seat menu.
        micAdapter.setOnItemClickListener(this);
        btnConcern.setVisibility(View.GONE);
        // 从悬浮窗返回时恢复房间状态
        if (isFromWindow) {
            // On return from the floating window, the waiting background is hidden and the
            // countdown timer and its task are cancelled and nulled, so neither can fire again.
            // Counts, charm, the manager list and seat data are then fetched again, and the AV
            // state observer is re-registered.
            llWaitBg.setVisibility(View.GONE);
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            ChatRoomSocketApi.getLiveCount();
            ChatRoomSocketApi.getMeili();
            AVChatManager.getInstance().observeAVChatState(stateObserver, true);
            // The mic toggle's selected state mirrors the SDK mute flag (selected means muted).
            if (isPush && ivHuaTong != null) {
                ivHuaTong.setVisibility(View.VISIBLE);
                ivHuaTong.setSelected(AVChatManager.getInstance().isMicrophoneMute());
            }
            // "0" rooms refresh the whole room record; other rooms refresh only seat details.
            if (roomInfo.getRoom_time_long().equals("0")) {
                ChatRoomSocketApi.getSingleRoomInfo();
            } else {
                ChatRoomSocketApi.getMicDeitail();
            }
            ChatRoomSocketApi.getLiveManageList();
        }
    }

    @Override
    protected void joinWangyiRoom() {
        super.joinWangyiRoom();
        // Both branches join as audience (false); the speaker role is requested later through the
        // seat flow.
        if (roomInfo.getRoom_time_long().equals("0")) {
            joinRoom(roomInfo.getRoom_sdk_id(), false);
        } else {
            joinRoomFirst(roomInfo.getRoom_sdk_id(), false);
        }
    }

    /**
     * Joins the AV room only if the SDK is not already in this room's first SDK id; otherwise it
     * leaves the current chat, configures the engine and calls joinRoom2. On success it turns the
     * speaker on, mutes the mic, shows the mic toggle only when isMic is true, and requests seat 1
     * via upMic. On failure, "0" rooms create the room, and the create response later joins it.
     * Other rooms toast and leave the seat.
     */
    public void joinRoomFirst(String roomSdkId, final boolean isMic) {

        // A failure here, such as an empty json_sdk_all list, is only logged, and configuration
        // and joining still go ahead.
        try {
            long currentChatId = AVChatManager.getInstance().getCurrentChatId();
            if (roomInfo != null) {
                AppLog.e("roomSdkId = " + roomInfo.getJson_sdk_all().get(0).getRoomsdk_id() + " currentChatId = " + currentChatId);
                // A chat id of 0 means no active chat. An id equal to the first SDK room id means
                // the user is already in this room, so the method returns without reconfiguring or
                // rejoining.
                if (String.valueOf(currentChatId).equals(roomInfo.getJson_sdk_all().get(0).getRoomsdk_id())) {
                    return;
                }
                if (currentChatId != 0) {
                    // leaveRoom2 is asynchronous, and the join below does not wait for its
                    // callback.
                    AVChatManager.getInstance().leaveRoom2("" + roomSdkId, new AVChatCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            AVChatManager.getInstance().setMicrophoneMute(true);

                            AppLog.e("退出房间成功 + AVChatManager");

                        }

                        @Override
                        public void onFailed(int i) {
                            AppLog.e("退出房间成功 + AVChatManager code = " + i);
                        }

                        @Override
                        public void onException(Throwable throwable) {

                        }
                    });
                }
            }
        } catch (Exception e) {
            AppLog.e("currentChatId = " + e.getMessage());
        }


        // 启用SDK
        AVChatManager.getInstance().enableRtc();
        // 设置高音质模式
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_HIGH_QUALITY, true);
        // 取消借给听筒
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_CALL_PROXIMITY, false);
        AVChatParameters avChatParameters = new AVChatParameters();
        avChatParameters.setBoolean(AVChatParameters.KEY_SESSION_LIVE_MODE, true);
        // 设置用户角色：上麦为主播，否则为观众

        if (isMic) {
            avChatParameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        } else {
            avChatParameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 1);
        }
        // The batch of session parameters is applied before joinRoom2, so the role and live mode
        // are set when the join happens.
        AVChatManager.getInstance().setParameters(avChatParameters);
        // 启用扬声器录制（当有插播音频需求时，必须使能此项）
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
        // 监听音视频通话过程中的状态和事件。
        AVChatManager.getInstance().observeAVChatState(stateObserver, true);

        LogE("加入网易房间：" + roomSdkId);
        // 加入房间
        AVChatManager.getInstance().joinRoom2(roomSdkId, AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {
                // The mic is muted after every successful join, even for isMic, so a new speaker
                // starts silent until the toggle is used.
                AVChatManager.getInstance().setSpeaker(true);
                // 静麦
                AVChatManager.getInstance().setMicrophoneMute(true);
                if (isMic) {
                    ivHuaTong.setVisibility(View.VISIBLE);
                    if (ivHuaTong != null) {
                        ivHuaTong.setSelected(AVChatManager.getInstance().isMicrophoneMute());
                    }
                } else {
                    ivHuaTong.setVisibility(View.GONE);
                }
                // Seat 1 is stored so that upMic sends it. When micType is not 0, upMic queues
                // instead and ignores the position.
                currenClickMicpos = 1;
                upMic();
                LogE("加入网易房间成功");
            }

            @Override
            public void onFailed(int i) {
                LogE("加入网易房间失败" + i);
                // Mirrors the branch in joinWangyiRoom: "0" rooms recover by creating the room,
                // and others give up the seat.
                if (roomInfo.getRoom_time_long().equals("0")) {
                    showSocketLoading();
                    ChatRoomSocketApi.createRoom();
                } else {
                    toast("加入房间失败");
                    ChatRoomSocketApi.xiaMic();
                }
            }

            @Override
            public void onException(Throwable throwable) {

                toast("加入房间失败 ");
                ChatRoomSocketApi.xiaMic();
            }
        });

    }

    @Override
    protected void upMic() {
        // micType 0 requests the exact seat held in currenClickMicpos; any other micType joins the
        // queue, where no seat number is sent.
        if (micType == 0) {
            ChatRoomSocketApi.upOrDownMic(currenClickMicpos);
        } else {
            ChatRoomSocketApi.paiMic();
        }
    }

    @Override
    public void onBackPressed() {
        // The back button follows the same small-window-or-dialog rule as the exit icon.
        if (SpUtils.getBoolean(this, "smallwindow", true)) {
            showSmallWindow();
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Seat state "0", "1" and "2" map to menu types 0, 1 and 3. A seat with any other state
        // opens no menu.
        Micinfo micinfo = miclist.get(position);
        switch (micinfo.getState()) {
            case "0":
                showForbidMicDialog(0, position, micinfo);
                break;
            case "1":
                showForbidMicDialog(1, position, micinfo);
                break;
            case "2":
                showForbidMicDialog(3, position, micinfo);
                break;
        }
    }


    /**
     * Builds the menu labels from the seat type, and the listener switches on the chosen label
     * text, so every label added here must match a case string exactly. Seat numbers sent to the
     * server are the list position plus 2, and the "kick from game" entry is appended to any type
     * when isIntheGame is true.
     */
    private void showForbidMicDialog(int type, int pos, Micinfo micinfo) {
        Bundle bundle = new Bundle();
        bottomMenuDialog = new BottomMenuDialog();
        ArrayList<String> list = new ArrayList<>();
        // 0空麦位 1麦上有人 3麦位已锁定
        if (type == 0) {
            list.add("邀请上麦");
            list.add("锁定麦位");
            // Taking an empty seat yourself is offered only in "0" rooms.
            if (roomInfo.getRoom_time_long().equals("0")) {
                list.add("上麦");
            }
        } else if (type == 1) {

            if (micinfo.getUserid().equals(SpUtils.getString("user_ID", ""))) {
                list.add("下麦");
            } else {
                list.add("将TA踢下麦位");
                // macsound "1" offers blocking the seat; any other value offers reopening it.
                if (micinfo.getMacsound().equals("1")) {
                    list.add("屏蔽麦位");
                } else {
                    list.add("打开麦位");
                }
            }
        }
        //解麦
        if (type == 3) {
            list.add("解锁麦位");
        }

        if (isIntheGame(micinfo.getUserid())) {
            list.add("将TA踢出游戏");
        }
        bundle.putStringArrayList("bottommenus", list);
        bottomMenuDialog.setArguments(bundle);
        bottomMenuDialog.setItemClickListener((items, which) -> {
            String itemstr = items.get(which);
            switch (itemstr) {
                case "上麦":
                    showSocketLoading();
                    if (micType == 0) {
                        // For example, list position 0 becomes seat 2. The value is stored in
                        // currenClickMicpos so later upMic calls reuse the same seat.
                        currenClickMicpos = pos + 2;
                        ChatRoomSocketApi.upOrDownMic(currenClickMicpos);
                    } else {
                        ChatRoomSocketApi.paiMic();
                    }
                    break;
                case "下麦":
                    showSocketLoading();
                    ChatRoomSocketApi.xiaMic();
                    break;
                case "邀请上麦":
                    // Inviting resets the online-user list and sets pageId to 1 before opening the
                    // picker for this seat and loading its first page.
                    onlineUserBeanList.clear();
                    pageId = 1;
                    showOnlineuserDialog(true, pos);
                    loadOnlineUser(roomInfo.getService_id(), true);

                    break;
                case "锁定麦位":
                    showSocketLoading();
                    // Evaluated left to right, pos + 2 is added as numbers before the "" turns the
                    // sum into a string. For example, pos 1 gives "3", not "12".
                    ChatRoomSocketApi.lockMic(pos + 2 + "", true);
                    break;
                case "屏蔽麦位":
                    showSocketLoading();
                    ChatRoomSocketApi.blockMic(pos + 2 + "", true);
                    break;
                case "将TA踢下麦位":
                    showSocketLoading();
                    ChatRoomSocketApi.foceDownMic(miclist.get(pos).getUserid());
                    break;
                case "打开麦位":
                    showSocketLoading();
                    ChatRoomSocketApi.blockMic(pos + 2 + "", false);
                    break;
                case "解锁麦位":
                    showSocketLoading();
                    ChatRoomSocketApi.lockMic(pos + 2 + "", false);
                    break;
                case "将TA踢出游戏":
                    showSocketLoading();
                    ChatRoomSocketApi.tiGame(miclist.get(pos).getUserid());
                    break;
            }
            // Runs after every choice, including labels that match no case.
            if (bottomMenuDialog.isVisible()) {
                bottomMenuDialog.dismiss();
            }
        });
        bottomMenuDialog.show(getSupportFragmentManager(), BottomMenuDialog.TAG);
    }

    /**
     * 处理创建房间的返回
     *
     * @param event
     */
    @Override
    public void recviceCreateRoomResponce(SocketEvent event) {
        // Only "0" rooms are handled. A message longer than 6 characters is parsed as a
        // RoomListResponse that replaces roomInfo, and the room is then joined as speaker only if
        // the user holds a seat. Shorter messages are status codes: "202" is ignored, "203"
        // refetches room info, and anything else shows a failure toast.
        super.recviceCreateRoomResponce(event);
        hideSocketLoading();
        if (event != null) {
            if (roomInfo.getRoom_time_long().equals("0")) {
                if (event.getMsg().length() > 6) {
                    roomInfo = new Gson().fromJson(event.getMsg(), new TypeToken<RoomListResponse>() {
                    }.getType());
                    if (isinAllMic(SpUtils.getString("user_ID", "")) != null) {
                        joinRoom(roomInfo.getRoom_sdk_id(), true);
                    } else {
                        joinRoom(roomInfo.getRoom_sdk_id(), false);
                    }
                } else {
                    if (event.getMsg().equals("202")) {
                        // 202 不做处理
                    } else if (event.getMsg().equals("203")) {
                        showSocketLoading();
                        ChatRoomSocketApi.getSingleRoomInfo();
                    } else {
                        toast("创建房间失败");
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();

    }

    /**
     * 主播下麦
     */
    @Override
    protected void xiaMicDeal() {
        // After the base handling, the local seat flag is cleared, the view switches out of mic
        // mode, and seat details are fetched again.
        super.xiaMicDeal();
        isIntheMic = false;
        switchToMic(false);
        ChatRoomSocketApi.getMicDeitail();
    }

    /**
     * With overlay permission granted, the room moves to the floating window. If the permission
     * request is cancelled, the same full exit as showExitDialog runs. Any exception falls back to
     * the exit dialog.
     */
    private void showSmallWindow() {
        try {
            if (FloatWindowManager.checkPermission(this)) { // 检查是否开启浮窗权限
                windowDeal();
            } else {
                FloatWindowManager.applyPermission(this, new FloatWindowManager.NotopemFloat() {
                    @Override
                    public void cancle() {
                        // 退出房间
                        ExitChatRoomSendData exitChatRoomSendData = new ExitChatRoomSendData((String) SpUtils.get("user_ID", ""));
                        // The exit message is sent before disconnect() further down, while the
                        // socket is still connected.
                        ChatRoomSocketManger.getInstance().send(exitChatRoomSendData.toString());
                        // All temporarily stored live messages are wiped from the local database.
                        MyApp.getInstances().getDaoSession().getTempLiveMessageDao().deleteAll();
                        leaveRoom();
                        ChatRoomSocketManger.getInstance().disconnect();
                        releasePlayer();
                        // Only rooms whose room_time_long is "1" open the summary screen, with
                        // createTime, headUrl, nick and roomId. Errors there are swallowed so
                        // finish() still runs.
                        if (roomInfo != null && "1".equals(roomInfo.getRoom_time_long())) {
                            try {
                                Bundle bundle = new Bundle();
                                bundle.putLong("createTime", roomInfo.getRoot_time());
                                bundle.putString("headUrl", roomInfo.getSend_user_pic());
                                bundle.putString("nick", roomInfo.getSend_name_nike());
                                bundle.putString("roomId", roomInfo.getService_id());
                                goActivity(LiveEndActivity.class, bundle);

                            } catch (Exception e) {

                            }
                        }
                        finish();
                        return;
                    }
                });
            }
        } catch (Exception e) {
            showExitDialog();
        }


    }


    /**
     * Runs the full exit only after the user confirms; cancelling keeps the room open.
     */
    private void showExitDialog() {
        EasyAlertDialogHelper.createOkCancelDiolag(this, "退出直播间", "退出直播间将停止直播,是否要确认退出?", true, new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doOkAction() {
                // 退出房间
                ExitChatRoomSendData exitChatRoomSendData = new ExitChatRoomSendData((String) SpUtils.get("user_ID", ""));
                ChatRoomSocketManger.getInstance().send(exitChatRoomSendData.toString());
                MyApp.getInstances().getDaoSession().getTempLiveMessageDao().deleteAll();
                leaveRoom();
                ChatRoomSocketManger.getInstance().disconnect();
                if (roomInfo != null && "1".equals(roomInfo.getRoom_time_long())) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putLong("createTime", roomInfo.getRoot_time());
                        bundle.putString("headUrl", roomInfo.getSend_user_pic());
                        bundle.putString("nick", roomInfo.getSend_name_nike());
                        bundle.putString("roomId", roomInfo.getService_id());
                        goActivity(LiveEndActivity.class, bundle);

                    } catch (Exception e) {

                    }
                }
                finish();

            }

            @Override
            public void doCancelAction() {

            }
        }).show();
    }


    /**
     * Captures whether music is playing from the play button's selection. is_push records whether
     * the user holds any seat. The activity finishes in both branches, and then the service is
     * started with the room and these flags so it can carry the room on.
     */
    private void windowDeal() {
        boolean is_paly = iv_pause_or_play.isSelected();
        boolean is_push = true;
        if (isinAllMic(SpUtils.getString("user_ID", "")) == null) {
            is_push = false;
            finish();
        } else {
            is_push = true;
            finish();
        }
        Intent intent = new Intent(this, FloatWindowService.class);
        intent.putExtra("room_info", roomInfo);
        intent.putExtra("is_push", is_push);
        intent.putExtra("is_zhubo", true);
        intent.putExtra("isShowMusic", is_paly);
        // From API 26, background service starts are restricted, so startForegroundService is used
        // there; the service must then call startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    private void releasePlayer() {
    }
}
