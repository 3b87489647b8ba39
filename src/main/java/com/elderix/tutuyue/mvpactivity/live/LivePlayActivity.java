/*
 * Runs the listener side of a live voice room on top of BaseLiveActivity. It handles taps on seats
 * and the host head, following the room's compere, seat invitations, and leaving the room. Most
 * actions send requests through ChatRoomSocketApi or SocketApi. Their replies come back as
 * SocketEvent callbacks, which update isConcern, the follow button, the AVChat user role and
 * roomInfo. When initView runs with isFromWindow set, it skips the waiting background, turns RTC
 * back on and requests the room state again. Leaving either hands roomInfo to FloatWindowService
 * or closes the socket, the audio room and the cached messages before finishing.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.ExitChatRoomSendData;
import com.elderix.tutuyue.bean.Micinfo;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.ConcernCmd;
import com.elderix.tutuyue.utils.ChatRoomSocketApi;
import com.elderix.tutuyue.utils.ChatRoomSocketManger;
import com.elderix.tutuyue.utils.EasyAlertDialogHelper;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowManager;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowService;

public class LivePlayActivity extends BaseLiveActivity implements BaseQuickAdapter.OnItemClickListener {


    /**
     * Holds whether the current user follows the room's compere. It is set only from server
     * replies, and the follow button reads it to choose between concern and cancelConcern.
     */
    private boolean isConcern;

    @Override
    protected void initView() {

        super.initView();
        // Stays false in this activity; windowDeal also passes false as is_zhubo to the float
        // service.
        isZhubo = false;
        img_menu.setVisibility(View.GONE);
        micAdapter.setOnItemClickListener(this);
        // When reopened from the floating window, the countdown timer and its task are cancelled
        // and set to null, and live count, getMeili, mic detail and the manager list are requested
        // again. RTC is re-enabled and stateObserver is registered again with AVChatManager.
        if (isFromWindow) {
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
            AVChatManager.getInstance().enableRtc();
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
            AVChatManager.getInstance().observeAVChatState(stateObserver, true);
            // When isPush is set, the microphone toggle is shown and its selected state follows
            // the current mute state.
            if (isPush) {
                if (ivHuaTong != null) {
                    ivHuaTong.setVisibility(View.VISIBLE);
                    ivHuaTong.setSelected(AVChatManager.getInstance().isMicrophoneMute());
                }
            }

            // A room_time_long of "0" means fresh room info is requested first. Any other value
            // joins the audio room straight away and asks for the seat details.
            if (roomInfo.getRoom_time_long().equals("0")) {
                ChatRoomSocketApi.getSingleRoomInfo();
            } else {
                joinWangyiRoom();
                ChatRoomSocketApi.getMicDeitail();
            }
            ChatRoomSocketApi.getLiveManageList();

        }

        // Sent on every initView; onReceiveIsconcern applies the reply to isConcern and the
        // button.
        SocketApi.isConcern(roomInfo.getRoom_compere());
    }

    @Override
    protected void xiaMicDeal() {
        // After the base handling, the user becomes audience in the AV session through
        // switchToMic(false), which sets role 1, and the seat list is requested again.
        super.xiaMicDeal();
        isIntheMic = false;
        switchToMic(false);
        ChatRoomSocketApi.getMicDeitail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_play_activity;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }


    @Override
    public void onBackPressed() {

        // The "smallwindow" preference defaults to true, so unless it is turned off, back shrinks
        // the room into the floating window rather than asking to exit.
        if (SpUtils.getBoolean(this, "smallwindow", true)) {
            showSmallWindow();
        } else {
            showExitDialog();
        }

    }


    @OnClick({R.id.btn_concern, R.id.img_host_head, R.id.frm_xiamic, R.id.img_exit, R.id.img_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_gift:
                showGiftDialog();
                break;
            case R.id.img_exit:
                if (SpUtils.getBoolean(this, "smallwindow", true)) {
                    showSmallWindow();
                } else {
                    showExitDialog();
                }
                break;
            case R.id.btn_concern:
                // The request is chosen from isConcern, which flips only when a 200 reply arrives,
                // so repeated taps before a reply send the same command again.
                if (!isConcern) {
                    SocketApi.concern(new ConcernCmd((String) SpUtils.get("user_ID", ""), roomInfo.getRoom_compere()));
                } else {
                    SocketApi.cancelConcern(new ConcernCmd((String) SpUtils.get("user_ID", ""), roomInfo.getRoom_compere()));

                }
                break;

            case R.id.img_host_head:
                // Index 0 of micAlllist is the host seat. State "0" offers it only to room
                // managers, and only when room_time_long is "0". State "1" opens the occupant's
                // profile, and other states do nothing.
                if (micAlllist != null && micAlllist.size() > 0) {
                    switch (micAlllist.get(0).getState()) {
                        case "0":
                            if (isRoomManger) {
                                if (roomInfo.getRoom_time_long().equals("0")) {
                                    EasyAlertDialogHelper.createOkCancelDiolag(this, null, "确定要上主持麦吗？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                                        @Override
                                        public void doCancelAction() {

                                        }

                                        @Override
                                        public void doOkAction() {
                                            showSocketLoading();
                                            // In micType 0 the user takes seat 1 directly and
                                            // currenClickMicpos remembers the seat asked for. Any
                                            // other micType joins the queue through paiMic
                                            // instead.
                                            if (micType == 0) {
                                                currenClickMicpos = 1;
                                                ChatRoomSocketApi.upOrDownMic(1);
                                            } else {
                                                ChatRoomSocketApi.paiMic();
                                            }
                                        }
                                    }).show();
                                }


                            }
                            break;
                        case "1":
                            showUserInfoDialog(micAlllist.get(0).getUserid());

                            break;
                    }

                }
                break;
            case R.id.frm_xiamic:
                //自己没有上麦下麦，如果是排麦模式，就是排麦

                if (isinAllMic(SpUtils.getString("user_ID", "")) == null) {
                    if (micType == 0) {
                        imc_mic.setVisibility(View.GONE);
                    } else {
                        if (isRoomManger) {
                            ToastUtils.showShort("跳转到排麦队列列表");
                        } else {
                            ChatRoomSocketApi.paiMic();
                        }
                    }

                } else {
                    if (micType == 0) {
                        xiamic();
                    } else {
                        if (isRoomManger) {
                            ToastUtils.showShort("跳转到排麦队列列表");
                        } else {
                            xiamic();
                        }

                    }

                }
                break;
        }
    }

    /**
     * The spinner is shown and xiaMic is sent only after the user confirms; cancelling sends
     * nothing.
     */
    private void xiamic() {
        EasyAlertDialogHelper.createOkCancelDiolag(this, null, "确定要下麦吗？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doCancelAction() {

            }

            @Override
            public void doOkAction() {
                showSocketLoading();
                ChatRoomSocketApi.xiaMic();
            }
        }).show();
    }

    private void showExitDialog() {
        // On confirm, the exit message is sent before the socket is disconnected, since it travels
        // over that same connection. All TempLiveMessage rows are deleted, and the SDK room is
        // left before finishing.
        EasyAlertDialogHelper.createOkCancelDiolag(this, "退出直播间", "退出直播间将不再收听该直播,是否要确认退出?", true, new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doCancelAction() {

            }

            @Override
            public void doOkAction() {
                ExitChatRoomSendData exitChatRoomSendData = new ExitChatRoomSendData(SpUtils.getString("user_ID", ""));
                ChatRoomSocketManger.getInstance().send(exitChatRoomSendData.toString());
                MyApp.getInstances().getDaoSession().getTempLiveMessageDao().deleteAll();
                isFirst = false;
                leaveRoom();
                ChatRoomSocketManger.getInstance().disconnect();
                finish();
            }
        }).show();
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

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes miclist, which does not contain the host seat. Tapping position 0 on an
        // empty seat therefore asks for seat 2. A taken seat leads to leaving it if it is the
        // user's own, or to the occupant's profile otherwise. States "2" and "3" only show a
        // toast.
        final Micinfo item = miclist.get(position);
        Log.e("zs", "点击麦位+" + position);
        switch (item.getState()) {
            case "0":
                EasyAlertDialogHelper.createOkCancelDiolag(this, null, "确定要上麦吗？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {

                    }

                    @Override
                    public void doOkAction() {
                        showSocketLoading();
                        if (micType == 0) {
                            // 主持麦为1号，列表中的麦位从2号开始
                            currenClickMicpos = position + 2;
                            ChatRoomSocketApi.upOrDownMic(position + 2);
                        } else {
                            ChatRoomSocketApi.paiMic();
                        }
                    }
                }).show();

                break;
            case "1":
                if (item.getUserid().equals(SpUtils.getString("user_ID", ""))) {
                    xiamic();
                } else {
                    showUserInfoDialog(item.getUserid());
                }

                break;
            case "2":
                toast("当前麦位已被锁定");
                break;
            case "3":
                toast("当前麦位已屏蔽");
                break;
        }
    }

    @Override
    protected void recConcernRsponse(SocketEvent event) {
        super.recConcernRsponse(event);
        // Only status "200" counts as success; any other reply leaves isConcern and the button as
        // they were.
        if (event.getStatusCode().equals("200")) {
            isConcern = true;
            btnConcern.setText("已关注");
            toast("关注成功");
        }

    }

    @Override
    protected void recCancelConcernRsponse(SocketEvent event) {
        super.recCancelConcernRsponse(event);
        if (event.getStatusCode().equals("200")) {
            isConcern = false;
            btnConcern.setText("关注");
            toast("取消关注成功");
        }
    }

    @Override
    public void onReceiveIsconcern(SocketEvent event) {
        super.onReceiveIsconcern(event);
        // Status "0" shows the button as not followed; every other status sets it as followed.
        if (event.getStatusCode().equals("0")) {
            isConcern = false;
            btnConcern.setText("关注");
        } else {
            isConcern = true;
            btnConcern.setText("已关注");
        }
    }

    @Override
    public void onReceiveBaoMic(SocketEvent event) {
        super.onReceiveBaoMic(event);
        try {
            if (event.getMsg() != null) {
                // msg is read as "seat-inviter", e.g. "3-nick" gives seat 3 and "nick" in the
                // prompt. Messages with fewer than two parts, containing "W1β", or whose seat is
                // not a number are ignored. With extra hyphens, ss[1] holds only the text up to
                // the second hyphen.
                String[] ss = event.getMsg().split("-");

                if (!event.getMsg().contains("W1β") && ss.length > 1) {

                    // pos is used as a seat number exactly as sent, unlike onItemClick, which adds
                    // 2 to a list position.
                    final int pos = Integer.valueOf(ss[0]);
                    EasyAlertDialogHelper.createOkCancelDiolag(this, null, ss[1] + ",邀请您上麦,是否同意?", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doCancelAction() {

                        }

                        @Override
                        public void doOkAction() {
                            showSocketLoading();
                            if (micType == 0) {
                                currenClickMicpos = pos;
                                ChatRoomSocketApi.upOrDownMic(pos);
                            } else {
                                ChatRoomSocketApi.paiMic();
                            }
                        }
                    }).show();

                }
            }

        } catch (Exception e) {

        }


    }


    @Override
    protected void switchToMic(boolean onMic) {
        super.switchToMic(onMic);

        // Maps seat state to the AVChat multi-mode user role: 0 on the mic, 1 off it. The
        // microphone toggle is shown only while on the mic.
        AVChatParameters avChatParameters = new AVChatParameters();
        if (onMic) {
            avChatParameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
            ivHuaTong.setVisibility(View.VISIBLE);
            if (ivHuaTong != null) {
                ivHuaTong.setSelected(AVChatManager.getInstance().isMicrophoneMute());
            }

        } else {
            avChatParameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 1);
            ivHuaTong.setVisibility(View.GONE);
        }
        AVChatManager.getInstance().setParameters(avChatParameters);
    }

    @Override
    protected void joinWangyiRoom() {
        super.joinWangyiRoom();
        // Listeners join the SDK room with false. recviceCreateRoomResponce passes true when the
        // user already holds a seat.
        joinRoom(roomInfo.getRoom_sdk_id(), false);
    }


    @Override
    public void recviceCreateRoomResponce(SocketEvent event) {
        super.recviceCreateRoomResponce(event);
        hideSocketLoading();
        if (event != null) {
            // A msg longer than six characters is parsed as RoomListResponse JSON, which replaces
            // roomInfo and joins the room with true if the user holds any seat. Shorter msgs are
            // codes: "202" is ignored, "203" shows the spinner and requests the room info again,
            // and anything else shows a failure toast.
            if (event.getMsg().length() > 6) {
                roomInfo = new Gson().fromJson(event.getMsg(), RoomListResponse.class);
                if (isinAllMic(SpUtils.getString("user_ID", "")) != null) {
                    joinRoom(roomInfo.getRoom_sdk_id(), true);
                } else {
                    joinRoom(roomInfo.getRoom_sdk_id(), false);
                }
            } else {
                if (!event.getMsg().equals("202")) {
                    if (event.getMsg().equals("203")) {
                        showSocketLoading();
                        ChatRoomSocketApi.getSingleRoomInfo();
                    } else {
                        toast("创建房间失败");
                    }

                }
            }

        }
    }


    private void showSmallWindow() {
        // With overlay permission the room moves to the floating window. If the user cancels the
        // permission request, the room is left as in showExitDialog, and an exception during the
        // check falls back to the exit dialog.
        try {
            if (FloatWindowManager.checkPermission(this)) {
                windowDeal();
            } else {
                FloatWindowManager.applyPermission(this, new FloatWindowManager.NotopemFloat() {
                    @Override
                    public void cancle() {
                        ExitChatRoomSendData exitChatRoomSendData = new ExitChatRoomSendData(SpUtils.getString("user_ID", ""));
                        ChatRoomSocketManger.getInstance().send(exitChatRoomSendData.toString());
                        MyApp.getInstances().getDaoSession().getTempLiveMessageDao().deleteAll();
                        isFirst = false;
                        leaveRoom();
                        ChatRoomSocketManger.getInstance().disconnect();
                        finish();
                    }
                });
            }
        } catch (Exception e) {
            showExitDialog();
        }
    }


    private void windowDeal() {
        // The music button state and seat membership are read before the service starts. is_push
        // is true when the user holds any seat, and the activity finishes in both cases.
        boolean isShowMusic = iv_pause_or_play.isSelected();
        boolean isMicPush;
        if (isinAllMic(SpUtils.getString("user_ID", "")) == null) {
            isMicPush = false;
            finish();
        } else {
            isMicPush = true;
            finish();
        }

        Intent intent = new Intent(this, FloatWindowService.class);
        intent.putExtra("room_info", roomInfo);
        intent.putExtra("is_push", isMicPush);
        intent.putExtra("is_zhubo", false);
        intent.putExtra("isShowMusic", isShowMusic);
        // From Android O on, the service is started with startForegroundService; earlier versions
        // use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

}
