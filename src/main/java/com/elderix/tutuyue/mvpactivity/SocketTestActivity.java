/*
 * A test screen for the socket link: seven buttons route through onViewClicked, which either
 * builds a request object, turns it into text with toString and hands it to the SocketManger
 * singleton, or connects, disconnects or opens the chat room screen. Replies come back through the
 * BaseActivity hooks overridden below. Each hook calls super first, then shows the status code as
 * a toast or updates the state label. The uuid field ties a sent message to a later revoke
 * request, and no presenter is used.
 */
package com.elderix.tutuyue.mvpactivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.annotation.LayoutId;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.ExitAppSendData;
import com.elderix.tutuyue.bean.LoginSendData;
import com.elderix.tutuyue.bean.MsgSendData;
import com.elderix.tutuyue.bean.RevokeSendData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketManger;

@LayoutId(id = R.layout.socket_test_activity)
public class SocketTestActivity extends BaseActivity {

    @BindView(R.id.tv_state)
    TextView tvState;

    /**
     * Uid of the most recently sent message. It is set on each send-message click and reused by
     * the revoke button; until a message is sent, revoke carries this initial value.
     */
    String uuid = "";

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter here; this screen talks to SocketManger directly.
        return null;
    }


    @Override
    protected int getLayoutId() {
        // The layout id comes from the class's own @LayoutId annotation, so the class must keep
        // it: getAnnotation returns null without it, and the next line would then throw.
        LayoutId layoutId = this.getClass().getAnnotation(LayoutId.class);
        return layoutId.id();
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }


    @OnClick({R.id.btn_chat_room, R.id.btn_exit_app, R.id.btn_connect, R.id.btn_close_connect, R.id.btn_login, R.id.btn_send_msg, R.id.btn_revoke_msg})
    public void onViewClicked(View view) {
        // Ids handled here must match those listed in @OnClick, since only those views get a click
        // listener.
        switch (view.getId()) {
            case R.id.btn_send_msg:
                MsgSendData sendData = new MsgSendData();
                sendData.setCmdType("W1");
                sendData.setContent("hello_word");
                sendData.setSendUserId("10014");
                sendData.setRecUserId("10015");
                // A fresh uid derived from the current time in milliseconds, kept so the revoke
                // button can refer to this message.
                uuid = CommonUtils.convertStringN(System.currentTimeMillis());
                sendData.setUid(uuid);
                // A null return from send is taken to mean the socket is down, so the user sees a
                // toast instead of a silent drop; the same check follows every send below.
                if (SocketManger.getInstance().send(sendData.toString()) == null) {
                    toast("socket已断开,正在重连中。。。");
                }
                break;
            case R.id.btn_chat_room:
                Intent intent = new Intent(SocketTestActivity.this, ChatRoomTestActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_connect:
                SocketManger.getInstance().connect();
                break;
            case R.id.btn_close_connect:
                SocketManger.getInstance().disconnect();
                break;
            case R.id.btn_login:
                loginSocket();
                break;
            case R.id.btn_revoke_msg:
                // Revokes the last message sent from this screen by passing the stored uuid.
                RevokeSendData revokeSendData = new RevokeSendData("10014", "123", uuid);
                if (SocketManger.getInstance().send(revokeSendData.toString()) == null) {
                    toast("socket已断开,正在重连中。。。");
                }

                break;
            case R.id.btn_exit_app:
                ExitAppSendData exitData = new ExitAppSendData("10014");
                if (SocketManger.getInstance().send(exitData.toString()) == null) {
                    toast("socket已断开,正在重连中。。。");
                }
                break;
        }
    }


    private void loginSocket() {
        String deviceSn;
        // From API 26 the serial must come from Build.getSerial, which needs READ_PHONE_STATE;
        // older releases expose it as the Build.SERIAL field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Without the permission, login is abandoned silently; nothing here asks for it.
            if (ActivityCompat.checkSelfPermission(SocketTestActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                //非已授权
                return;
            }
            deviceSn = Build.getSerial();
        } else {
            deviceSn = Build.SERIAL;
        }
        // Login payload made of a fixed account and password, the device serial and a version
        // string.
        LoginSendData sendData = new LoginSendData("10000000000", "PASSWORD_PLACEHOLDER", deviceSn, "1.2.6");
        if (SocketManger.getInstance().send(sendData.toString()) == null) {
            toast("socket已断开,正在重连中。。。");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Run by the base class when the socket connects; super runs first, then the label shows the
     * new state.
     */
    @Override
    protected void connectSuccess() {
        super.connectSuccess();
        tvState.setText("连接状态：成功");
    }

    @Override
    protected void connectDisconnect() {
        super.connectDisconnect();
        tvState.setText("连接状态：断开");
    }

    @Override
    protected void recLoginMsg(SocketEvent socketEvent) {
        super.recLoginMsg(socketEvent);
        // Status codes are compared as strings. 200 is success, 201 to 204 count failed attempts,
        // and 205 to 208 are forced disconnects; any other code shows nothing.
        switch (socketEvent.getStatusCode()) {
            case "200":
                toast("登录成功");
                break;
            case "201":

                toast("第一次失败");
                break;
            case "202":

                toast("第二次失败");
                break;
            case "203":

                toast("第三次失败");
                break;
            case "204":

                toast("第四次失败");
                break;
            case "205":

                toast("强制断开链结，密码尝试过多");
                break;
            case "206":

                toast(" 强制断开，多人上线被T");
                break;
            case "207":

                toast("没有验证登陆，发送其它信息强制下线");
                break;
            case "208":

                toast("闲置时是过长，不登陆，强制退出");
                break;
        }
    }

    @Override
    protected void recSendMsgResponce(SocketEvent socketEvent) {
        super.recSendMsgResponce(socketEvent);
        // The 30x codes are read per handler: 300 means success here and in the revoke and exit
        // handlers, but 302 means something different in each.
        switch (socketEvent.getStatusCode()) {
            case "300":
                toast("发送消息成功");
                break;
            case "301":
                toast("用户已不存在");
                break;
            case "302":
                toast("失败时间戳不存在");
                break;
            case "303":
                toast("消息UID不存在");
                break;


        }
    }

    @Override
    protected void recviceMsgResponce(SocketEvent socketEvent) {
        super.recviceMsgResponce(socketEvent);
        // Logs the message under tag zs at error level before showing it.
        Log.e("zs", socketEvent.getMsg());
        toast("个人：" + socketEvent.getMsg());
    }

    @Override
    protected void recForceClose() {
        super.recForceClose();
        toast("系统强制下线");
    }

    @Override
    protected void recviceAdminMsgResponce(SocketEvent socketEvent) {
        super.recviceAdminMsgResponce(socketEvent);
        Log.e("zs", socketEvent.getMsg());

        toast("系统" + socketEvent.getMsg());
    }

    @Override
    protected void recviceRevokeMsg(SocketEvent socketEvent) {
        super.recviceRevokeMsg(socketEvent);
        Log.e("zs", socketEvent.getMsg());

        toast("撤回消息ID" + socketEvent.getMsg());
    }

    @Override
    protected void recviceSendRevokeResponce(SocketEvent socketEvent) {
        super.recviceSendRevokeResponce(socketEvent);
        switch (socketEvent.getStatusCode()) {
            case "300":
                toast("撤回消息成功");
                break;
            case "301":
                toast("用户已不存在");
                break;
            case "302":
                toast("失败消息ID没有上传");
                break;
        }
    }

    @Override
    protected void recviceExitAPPResponce(SocketEvent socketEvent) {
        super.recviceExitAPPResponce(socketEvent);
        // Only 300 and 302 are handled for exit, so any other code, 301 included, shows no toast.
        switch (socketEvent.getStatusCode()) {
            case "300":
                toast("退出程序指令返回成功");
                break;
            case "302":
                toast("时间戳没有上传");
                break;
        }
    }
}
