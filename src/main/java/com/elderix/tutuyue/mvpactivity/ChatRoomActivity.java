/*
 * Chat-room screen with buttons to connect, send a text message, create a room and join one.
 * Socket replies come back through overridden BaseActivity hooks, and each hook turns a status
 * code into a toast. Outgoing requests are built as ChatRoomMsgSendData, CreatRoomSendData or
 * JoinRoomSendData and written as their toString through a singleton socket manager; a null return
 * from that manager is taken as a dropped connection. The layout id comes from the @LayoutId
 * annotation, and initView builds the RecyclerView adapter over the datas list.
 */
package com.elderix.tutuyue.mvpactivity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.annotation.LayoutId;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.ChatRoomMsgSendData;
import com.elderix.tutuyue.bean.CreatRoomSendData;
import com.elderix.tutuyue.bean.JoinRoomSendData;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.adapter.ComSelRecyAdapter;
import com.elderix.tutuyue.utils.ChatRoomSocketManger;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketManger;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

@LayoutId(id = R.layout.chat_room_activity)
public class ChatRoomActivity extends BaseActivity {

    ComSelRecyAdapter adapter;
    /**
     * Passed to the adapter by reference, so items later added to this list are what the adapter
     * shows once it is notified.
     */
    List<MsgBean> datas = new ArrayList<>();

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.edit_room_id)
    EditText editRoomId;
    @Override
    protected BasePresenter loadPresenter() {
        // Returns no presenter; this screen drives the socket managers itself.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(){
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.black));
        adapter = new ComSelRecyAdapter(datas, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        // The class must carry @LayoutId, because getAnnotation returns null otherwise and id()
        // would then throw.
        LayoutId layoutId = getClass().getAnnotation(LayoutId.class);
        return layoutId.id();
    }

    /**
     * Same send path as the tv_send branch below, but it reads the user id with SpUtils.getString.
     * The binding class wires clicks only to the View overload.
     */
    public void onViewClicked() {
        if (!TextUtils.isEmpty(editContent.getText())){
            ChatRoomMsgSendData data = new ChatRoomMsgSendData();
            data.setCmdType("W1");
            data.setContent(editContent.getText().toString().trim());
            data.setSendUserId(SpUtils.getString("user_ID", ""));
            data.setRecUserId("0");
            data.setUid(CommonUtils.convertStringN(System.currentTimeMillis()));
            // A null return from send is read as a closed socket. The message is then dropped, not
            // queued here.
            if (ChatRoomSocketManger.getInstance().send(data.toString()) == null) {
                toast("socket已断开,正在重连中。。。");
            }
        }else{
            toast("内容为空");
        }
    }

    @Override
    protected void chatroomConnectSuccess(){
        // Runs the parent's connectSuccess handling first, then shows the chat-room toast.
        super.connectSuccess();
        toast("聊天室连接状态：成功");
    }

    @Override
    protected  void chatroomconnectDisconnect(){
        super.connectDisconnect();
        toast("聊天室连接状态：断开");
    }

    @Override
   protected void recChatRoomLoginMsg(SocketEvent event){
        super.recLoginMsg(event);
        // Status codes are compared as strings. Any code not listed, for example "209", falls
        // through with no toast.
        switch (event.getStatusCode()){
            case "200":
                toast("聊天室登录成功");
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
    protected void joinChatRoom(SocketEvent event){
        super.joinChatRoom(event);
        // The split below needs getMsg() to be non-null.
        toast("用户进入聊天室"+event.getMsg());
        Log.e("聊天室：","用户进入聊天室"+event.getMsg());
        String [] strings = event.getMsg().split("-");
        for (String s : strings)
        {
            int j = strings.length;
        }
    }

    @Override
    protected void recChatRoom(SocketEvent event){
        super.recChatRoom(event);
        // Incoming room messages are only logged. Nothing is added to datas, so the list on screen
        // does not change.
        Log.e("聊天室：","发送人："+event.getUserName()+"内容："+event.getMsg());
    }

    @Override
    protected void sendChatRoomResponce(SocketEvent event){
        super.sendChatRoomResponce(event);
        // Only 300, 302 and 303 are handled; other codes, including 301, produce no toast.
        switch (event.getStatusCode()){
            case "300":
                toast("发送消息成功");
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
    protected void recCreatRoom(SocketEvent event){
        super.recCreatRoom(event);
        // Create-room replies reuse codes 200 to 204, with meanings separate from the login codes
        // above.
        switch (event.getStatusCode()){
            case "200":
                toast("创建房间成功");
                break;
            case "201":
                toast("服务器无配额");
                break;
            case "202":
                toast(" 数据不全，无法创建");
                break;
            case "203":
                toast("数据库报错");
                break;
            case "204":
                toast("重复创建聊天室");
                break;
        }
    }

    @Override
    protected void recJoinRoomRsponse(SocketEvent event){
        super.recJoinRoomRsponse(event);
        switch (event.getStatusCode()){
            case "200":
                toast("加入房间成功");
                break;
            case "201":
                toast("聊天室人员已满");
                break;
            case "202":
                toast(" 密码错误");
                break;
            case "203":
                toast("聊天室ID不存在");
                break;
            case "204":
                toast("聊天室未开播");
                break;
            case "205":
                toast("聊天室没有主持人");
                break;
            case "206":
                toast("聊天室已下播");
                break;
            case "207":
                toast("无时间戳或密码少于2个参数");
                break;
            case "208":
                toast("重复进入聊天室");
                break;
        }
    }



    /**
     * Single handler for the four buttons that the binding class wires up, dispatching on the
     * clicked view's id.
     */
    @OnClick({R.id.tv_send,R.id.tv_login,R.id.tv_creat,R.id.tv_add})
    public void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.tv_send:
                if (!TextUtils.isEmpty(editContent.getText())){
                    ChatRoomMsgSendData data = new ChatRoomMsgSendData();
                    data.setCmdType("W1");
                    data.setContent(editContent.getText().toString().trim());
                    // Here the sender id is read with SpUtils.get and cast to String, so a
                    // non-String value stored under user_ID would throw ClassCastException.
                    data.setSendUserId((String) SpUtils.get("user_ID", ""));
                    data.setRecUserId("0");
                    data.setUid(CommonUtils.convertStringN(System.currentTimeMillis()));
                    if (ChatRoomSocketManger.getInstance().send(data.toString()) == null) {
                        toast("socket已断开,正在重连中。。。");
                    }
                }else{
                    toast("内容为空");
                }
                break;
            case R.id.tv_login:
                // Only asks the chat-room manager to connect; nothing is sent here.
                ChatRoomSocketManger.getInstance().connect();
                break;
            case R.id.tv_creat:
                // Checks only that a room id was typed, then sends a default-built
                // CreatRoomSendData over SocketManger rather than ChatRoomSocketManger.
                if (!TextUtils.isEmpty(editRoomId.getText())) {
                    CreatRoomSendData data = new CreatRoomSendData();
                    if (SocketManger.getInstance().send(data.toString()) == null) {
                        toast("socket已断开,正在重连中。。。");
                    }
                }else {
                    toast("id为空");
                }
                break;
            case R.id.tv_add:
                // Join is sent without an emptiness check. It carries the stored user id, a fixed
                // "1" and the trimmed room id text.
                JoinRoomSendData data = new JoinRoomSendData((String) SpUtils.get("user_ID", ""), "1", editRoomId.getText().toString().trim());
                if (ChatRoomSocketManger.getInstance().send(data.toString()) == null) {
                    toast("socket已断开,正在重连中。。。");
                }
        }
    }
}
