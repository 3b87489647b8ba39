/*
 * A test screen for the chat-room socket. Six buttons route through onViewClicked to connect or
 * disconnect the ChatRoomSocketManger singleton, log in, send a chat message, request the chat
 * list, or send an exit command. Each outgoing packet is built as a data object and sent as its
 * toString() text. Replies come back through the overridden SocketEvent callbacks, which this
 * screen turns into toasts, log lines and the connection-state label. A null result from send is
 * treated as a dropped socket and only produces a toast, so connecting first is needed before the
 * other buttons do anything.
 */
package com.elderix.tutuyue.mvpactivity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.annotation.LayoutId;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.ChatRoomMsgSendData;
import com.elderix.tutuyue.bean.ExitChatRoomSendData;
import com.elderix.tutuyue.bean.GetChatListSendData;
import com.elderix.tutuyue.bean.LoginSendData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.ChatRoomSocketManger;
import com.elderix.tutuyue.utils.CommonUtils;

/**
 * @class describe 测试聊天室socket的连接
 */
@LayoutId(id = R.layout.chat_room_socket_test_activity)
public class ChatRoomTestActivity extends BaseActivity {


    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.tv_state)
    TextView tvState;

    /**
     * Holds the uid of the last message sent. It starts empty and is rebuilt on every send click.
     */
    String uuid = "";

    @OnClick({R.id.btn_connect, R.id.btn_close_connect, R.id.btn_exit_app, R.id.btn_login, R.id.btn_send_msg, R.id.btn_revoke_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_connect:
                ChatRoomSocketManger.getInstance().connect();
                break;
            case R.id.btn_close_connect:
                ChatRoomSocketManger.getInstance().disconnect();
                break;
            case R.id.btn_login:
                loginChatRoom();
                break;
            case R.id.btn_send_msg:
                // Empty or null editor text stops here, before any packet is built.
                // Whitespace-only input passes this check and is then sent trimmed to an empty
                // string.
                if (TextUtils.isEmpty(edit_content.getText())) {
                    toast("发送内容为空");
                    return;
                }
                ChatRoomMsgSendData chatMsgSendData = new ChatRoomMsgSendData();
                chatMsgSendData.setCmdType("W1");
                chatMsgSendData.setContent(edit_content.getText().toString().trim());//发送的消息
                chatMsgSendData.setSendUserId("10015");
                chatMsgSendData.setRecUserId("0");
                // The uid is derived from System.currentTimeMillis() through
                // CommonUtils.convertStringN and is kept in the uuid field after the click
                // returns.
                uuid = CommonUtils.convertStringN(System.currentTimeMillis());
                chatMsgSendData.setUid(uuid);//唯一id
                // A null return is the only failure signal checked. The toast is all that happens;
                // the message is not queued or retried here.
                if (ChatRoomSocketManger.getInstance().send(chatMsgSendData.toString()) == null) {
                    toast("socket已断开,正在重连中。。。");
                }
                break;
            case R.id.btn_revoke_msg:
                // Requests the chat list using the same fixed user ids as the send branch.
                GetChatListSendData chatListSendData = new GetChatListSendData("10015", "0");
                if (ChatRoomSocketManger.getInstance().send(chatListSendData.toString()) == null) {
                    toast("socket已断开,正在重连中。。。");
                }
                break;
            case R.id.btn_exit_app:
                ExitChatRoomSendData exitSendData = new ExitChatRoomSendData("10015");
                if (ChatRoomSocketManger.getInstance().send(exitSendData.toString()) == null) {
                    toast("socket已断开,正在重连中。。。");
                }
                break;
        }
    }

    /**
     * Builds a login packet from fixed account fields plus the device serial and sends it. On
     * Android 8.0 (API 26) and later, Build.getSerial() needs READ_PHONE_STATE. Without that
     * permission the method returns silently: no packet is sent, no toast is shown and no
     * permission request is made.
     */
    private void loginChatRoom() {
        String serialNum;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //调用 android.os.Build 中的 getSerial() 方法获取
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            serialNum = Build.getSerial();
        } else {
            //8.0以下使用下述代码获取
            serialNum = Build.SERIAL;//序列号
        }
        LoginSendData chatLoginSendData = new LoginSendData("10000000000", "YOUR_PASSWORD", serialNum, "1.2.6");
        if (ChatRoomSocketManger.getInstance().send(chatLoginSendData.toString()) == null) {
            toast("聊天室socket已断开,正在重连中。。。");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // Reads the @LayoutId annotation on the runtime class. This works only while that
        // annotation is present and retained at runtime; otherwise getAnnotation returns null and
        // id() throws NullPointerException.
        LayoutId layoutId = getClass().getAnnotation(LayoutId.class);
        return layoutId.id();
    }

    @Override
    protected BasePresenter loadPresenter() {
        // There is no presenter; this screen calls the socket manager directly.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Socket连接状态
     */
    @Override
    protected void chatroomConnectSuccess() {
        super.connectSuccess();
        // Runs the base handling first, then shows the connected state in the label.
        tvState.setText("聊天室连接状态：成功");
    }

    /**
     * Socket连接状态
     */
    @Override
    protected void chatroomconnectDisconnect() {
        super.connectDisconnect();
        // Runs the base handling first, then shows the disconnected state in the label.
        tvState.setText("聊天室连接状态：断开");

    }

    /**
     * 登陆聊天室
     *
     * @param socketEvent
     */
    @Override
    protected void recChatRoomLoginMsg(SocketEvent socketEvent) {
        super.recLoginMsg(socketEvent);
        // Codes are matched as exact strings. Any status not listed falls through with no toast.
        switch (socketEvent.getStatusCode()) {
            case "200"://登陆成功
                toast("聊天室登录成功");
                break;
            case "201"://第一次失败
                toast("第一次失败");
                break;
            case "202"://第二次失败
                toast("第二次失败");
                break;
            case "203"://第三次失败
                toast("第三次失败");
                break;
            case "204"://第四次失败
                toast("第四次失败");
                break;
            case "205"://强制断开链结，密码尝试过多
                toast("强制断开链结，密码尝试过多");
                break;
            case "206":// 强制断开，多人上线被T
                toast(" 强制断开，多人上线被T");
                break;
            case "207"://没有验证登陆，发送其它信息强制下线
                toast("没有验证登陆，发送其它信息强制下线");
                break;
            case "208"://	闲置时是过长，不登陆，强制退出
                toast("闲置时是过长，不登陆，强制退出");
                break;
        }
    }

    /**
     * 用户进入聊天室
     *
     * @param socketEvent
     */
    @Override
    protected void joinChatRoom(SocketEvent socketEvent) {
        super.joinChatRoom(socketEvent);
        // Shows the joining notice on screen and also writes it to the log.
        toast("用户进入聊天室" + socketEvent.getMsg());
        AppLog.e("聊天室：", "用户进入聊天室" + socketEvent.getMsg());
    }

    /**
     * @param socketEvent
     * @class describe 用户退出聊天室指令返回
     */
    @Override
    protected void exitChatRoomResponce(SocketEvent socketEvent) {
        super.exitChatRoomResponce(socketEvent);
        AppLog.e("聊天室：", "收到退出聊天室");
        toast("收到退出聊天室指令返回");
    }

    /**
     * @param socketEvent
     * @class describe 发送消息指令返回
     */
    @Override
    protected void sendChatRoomResponce(SocketEvent socketEvent) {
        super.sendChatRoomResponce(socketEvent);

        // Only 300, 302 and 303 produce a toast. Any other code, 301 included, is ignored.
        switch (socketEvent.getStatusCode()) {
            case "300"://	发送消息成功
                toast("发送消息成功");
                break;
            case "302"://	失败时间戳不存在
                toast("失败时间戳不存在");
                break;
            case "303"://	消息UID不存在
                toast("消息UID不存在");
                break;
        }
    }

    /**
     * 接收聊天室消息和发送
     *
     * @param socketEvent
     */
    @Override
    protected void recChatRoom(SocketEvent socketEvent) {
        super.recChatRoom(socketEvent);
        // Logs only; nothing is shown on screen for incoming chat messages.
        AppLog.e("聊天室：", "发送人：" + socketEvent.getUserName() + "内容：" + socketEvent.getMsg());
    }


    /**
     * 获取之前的信息
     *
     * @param socketEvent
     */
    @Override
    protected void recChatRoomList(SocketEvent socketEvent) {
        super.recChatRoomList(socketEvent);
        // Logs only. The list arrives as the event's message text and is not parsed here.
        AppLog.e("聊天室：", "成员信息：" + socketEvent.getMsg());
    }


}
