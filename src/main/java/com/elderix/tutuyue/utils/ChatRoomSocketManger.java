/*
 * Owns the single chat-room SocketClient and the state shared between its calls and the delegate
 * callbacks. connect and send create the client on demand, reading the address from SpUtils at
 * that moment. After an unexpected disconnect, a background task waits five seconds and
 * reconnects, up to a bounded count, and the next successful connection sends the saved login
 * again. Each reply frame is split on "|" into a SocketEvent. Room messages and Y-commands are
 * also queued as background jobs.
 */
package com.elderix.tutuyue.utils;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.bean.LoginSendData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.messagejob.AllMessageJob;
import com.elderix.tutuyue.utils.messagejob.LiveMessageJob;
import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketPacket;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketResponsePacket;

import java.nio.charset.Charset;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天室 socket：与 SocketManger 相同的连接方式，地址为 menuReserve 返回并保存的
 * chat_room_remote_ip / chat_room_remote_port。
 * 通过 EventBus 发出 SocketEvent：eventId 3 已连接，4 已断开，5 收到回复（cmId 为指令）
 */
public class ChatRoomSocketManger {
    /**
     * Null until first use and again after disconnect, so the next use builds a fresh client.
     */
    private SocketClient localSocketClient;

    /**
     * Created eagerly; getInstance rebuilds it only if the field is ever null.
     */
    private static ChatRoomSocketManger manager = new ChatRoomSocketManger();
    /**
     * True after disconnect(); it stops onDisconnected and any pending retry from reconnecting.
     */
    private boolean isUserExit = false;
    /**
     * Set when a reconnect starts; onConnected reads it to decide whether to log in again, then
     * clears it.
     */
    private boolean isReConnect = false;
    /**
     * Retries since the last successful connection; onConnected resets it to 0.
     */
    private int reConnectCount = 0;
    /**
     * Compared as reConnectCount < maxReconnectCount + 1, so it allows counts 0 to 5 before a
     * retry.
     */
    private final int maxReconnectCount = 5;

    private ChatRoomSocketManger() {
    }

    public static ChatRoomSocketManger getInstance() {
        if (manager == null) {
            manager = new ChatRoomSocketManger();
        }
        return manager;
    }

    /**
     * Clearing isUserExit first means that later unexpected disconnects trigger retries again.
     */
    public void connect() {
        isUserExit = false;
        getLocalSocketClient().connect();
    }

    /**
     * Marks the exit, removes the delegate and drops the client, so the next use reads the saved
     * address again. With the delegate gone no onDisconnected will post, so eventId 4 is posted
     * here instead.
     */
    public void disconnect() {
        getLocalSocketClient().disconnect();
        isUserExit = true;
        removeAllSocketClientDelegate();
        localSocketClient = null;
        SocketEvent event = new SocketEvent();
        event.setEventId(4);
        EventBus.getDefault().post(event);
    }

    /**
     * A null packet means the string was not sent. The manager then flags a reconnect and calls
     * connect, so the next onConnected logs in again. The command itself is not kept for
     * resending, and null is returned to the caller.
     */
    public SocketPacket send(String cmd) {
        AppLog.e("zs", "聊天室发送指令：" + cmd);
        SocketPacket socketPacket = getLocalSocketClient().sendString(cmd);
        if (socketPacket == null) {
            isReConnect = true;
            reConnectCount = 0;
            reConnectCount++;
            connect();
            AppLog.e("zs", "聊天室重连第" + reConnectCount + "次");
        }
        return socketPacket;
    }

    /**
     * Only the delegate registered in getLocalSocketClient is removed.
     */
    private void removeAllSocketClientDelegate() {
        getLocalSocketClient().removeSocketClientDelegate(socketClientDelegate);
    }

    /**
     * 获取一个SocketClient，如果还没有，则创建并设置
     *
     * @return 本地持有的SocketClient
     */
    public SocketClient getLocalSocketClient() {
        // The address, charset, read strategy and timeouts are set before the delegate is
        // registered, and none of them change afterwards for this client.
        if (localSocketClient == null) {
            localSocketClient = new SocketClient();
            setupAddress(localSocketClient);
            localSocketClient.setCharsetName("UTF-8");
            setupReadToTrailerForReceiver(localSocketClient);
            localSocketClient.getSocketPacketHelper().setSendTimeout(30 * 1000);
            localSocketClient.getSocketPacketHelper().setSendTimeoutEnabled(true);
            localSocketClient.registerSocketClientDelegate(socketClientDelegate);
        }
        return localSocketClient;
    }

    /**
     * 重连后重新登录聊天室
     */
    private void login() {
        // Reads the saved phone and password. If either is empty nothing is sent, and the
        // connection stays open without a login.
        String phone = SpUtils.getString("user_phone", "");
        String psd = SpUtils.getString("user_psd", "");
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(psd)) {
            return;
        }
        // The login text goes through send, so if the socket is already gone again it starts yet
        // another reconnect.
        LoginSendData loginSendData = new LoginSendData(phone, psd, PhoneUtils.getUniquePsuedoID()
                , "1.2.6");
        send(loginSendData.toString());
    }

    /**
     * 聊天室地址：menuReserve 返回后保存的 chat_room_remote_ip / chat_room_remote_port
     */
    private void setupAddress(SocketClient localSocketClient) {
        // Read only when a client is built, so newly saved values take effect after disconnect()
        // drops the old client.
        localSocketClient.getAddress().setRemoteIP(SpUtils.getString("chat_room_remote_ip", ""));
        localSocketClient.getAddress().setRemotePort(SpUtils.getString("chat_room_remote_port", ""));
        localSocketClient.getAddress().setConnectionTimeout(10 * 1000);
        // An interval is set, but heartbeat sending is disabled, so this client sends no heartbeat
        // packets.
        localSocketClient.getHeartBeatHelper().setHeartBeatInterval(10 * 1000);
        localSocketClient.getHeartBeatHelper().setSendHeartBeatEnabled(false);
    }

    /**
     * 读取到 trailer "γ" 为止
     */
    private void setupReadToTrailerForReceiver(SocketClient localSocketClient) {
        // Each received packet is the bytes up to the trailer. If nothing arrives for 120 seconds,
        // the receive times out.
        localSocketClient.getSocketPacketHelper().setReadStrategy(SocketPacketHelper.ReadStrategy.AutoReadToTrailer);
        localSocketClient.getSocketPacketHelper().setReceiveTrailerData("γ".getBytes(Charset.forName("utf-8")));
        localSocketClient.getSocketPacketHelper().setReceiveTimeout(120 * 1000);
        localSocketClient.getSocketPacketHelper().setReceiveTimeoutEnabled(true);
    }

    private SocketClientDelegate socketClientDelegate = new SocketClientDelegate() {
        @Override
        public void onConnected(final SocketClient client) {
            AppLog.e("zs", "ChatRoomSocketClient: onConnected");
            SocketEvent event = new SocketEvent();
            event.setEventId(3);
            EventBus.getDefault().post(event);
            // Resetting here gives the next outage the full set of retries.
            reConnectCount = 0;
            if (isReConnect) {
                login();
                isReConnect = false;
            }
        }

        @Override
        public void onDisconnected(final SocketClient client) {
            // eventId 4 is posted before the exit check, so listeners hear about the drop even on
            // a deliberate exit.
            AppLog.e("zs", "ChatRoomSocketClient: onDisconnected");
            SocketEvent event = new SocketEvent();
            event.setEventId(4);
            EventBus.getDefault().post(event);
            if (isUserExit) {
                //主动退出
                return;
            }
            // The count is checked before the retry increments it. After six retries that each end
            // here without an onConnected, the count is 6 and no further retry is scheduled.
            if (reConnectCount < maxReconnectCount + 1) {
                AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        try {
                            // The five-second wait runs on the AsyncTask's background thread; an
                            // interrupt is printed and the retry goes ahead anyway.
                            Thread.sleep(5 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Checked again after the wait, because disconnect() may have run during
                        // the sleep.
                        if (isUserExit) {
                            return null;
                        }
                        // Setting this before connecting makes the following onConnected send the
                        // saved login.
                        isReConnect = true;
                        reConnectCount++;
                        AppLog.e("zs", "聊天室重连第" + reConnectCount + "次");
                        client.connect();
                        return null;
                    }
                };
                asyncTask.execute();
            }
        }

        @Override
        public void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket) {
            AppLog.e("zs", "ChatRoomSocketClient: onResponse: " + responsePacket.getMessage());
            // Empty replies are dropped without any event.
            if (TextUtils.isEmpty(responsePacket.getMessage())) {
                return;
            }
            try {
                // split takes a regex, so the pipe must be escaped. Example: "x|u1|L1|0-42" gives
                // the name "u1", the command "L1" and the content "0-42".
                String[] res = responsePacket.getMessage().split("\\|");
                SocketEvent event = new SocketEvent();
                // A frame with fewer than four parts posts only eventId -2.
                if (res.length < 4) {
                    event.setEventId(-2);
                    EventBus.getDefault().post(event);
                    return;
                }
                event.setEventId(5);
                event.setUserName(res[1]);
                event.setCmId(res[2]);
                // Login reply: the part before the first "-" is the status code and the part after
                // it is the user id. Example: "0-42" sets statusCode "0" and useId "42".
                if (res[2].equals("L1")) {//登录
                    String[] msgs = res[3].split("-");
                    if (msgs.length > 0) {
                        event.setStatusCode(msgs[0]);
                    }
                    if (msgs.length > 1) {
                        event.setUseId(msgs[1]);
                    }
                    event.setMsg(res[3]);
                } else if (res[2].equals("S5") || res[2].equals("D1")) {//聊天室消息
                    event.setMsg(res[3]);
                    SocketEvent.NewsBean bean = new SocketEvent.NewsBean();
                    // Each field is a key and a value joined by β, and fields are joined by "-".
                    // Example: "W8β42-W9β7-W0β3" sets uid 42, cmd W9, giftId 7 and giftCount 3.
                    String[] others = res[3].split("-");
                    int count = others.length;
                    for (int i = 0; i < count; i++) {
                        // A field without β yields a single element, so its value setter is
                        // skipped; keys not listed below are ignored.
                        String[] wCmdStrings = others[i].split("β");
                        if ("W8".equals(wCmdStrings[0])) {//用户id
                            if (wCmdStrings.length > 1) {
                                bean.setUid(isNull(wCmdStrings[1]));
                            }
                        } else if ("W9".equals(wCmdStrings[0])) {//礼物
                            bean.setCmd(wCmdStrings[0]);
                            if (wCmdStrings.length > 1) {
                                bean.setGiftId(isNull(wCmdStrings[1]));
                            }
                        } else if ("W7".equals(wCmdStrings[0])) {//用户发言时间
                            if (wCmdStrings.length > 1) {
                                bean.setTime(isNull(wCmdStrings[1]));
                            }
                        } else if ("W0".equals(wCmdStrings[0])) {//礼物数量
                            if (wCmdStrings.length > 1) {
                                bean.setGiftCount(isNull(wCmdStrings[1]));
                            }
                        } else if ("W12".equals(wCmdStrings[0])) {//用户称号
                            if (wCmdStrings.length > 1) {
                                bean.setHonourableUrl(isNull(wCmdStrings[1]));
                            }
                        } else if ("W13".equals(wCmdStrings[0])) {//用户头像
                            if (wCmdStrings.length > 1) {
                                bean.setHeadUrl(isNull(wCmdStrings[1]));
                            }
                        } else if ("W14".equals(wCmdStrings[0])) {//用户头像框
                            if (wCmdStrings.length > 1) {
                                bean.setHeadFrameUrl(isNull(wCmdStrings[1]));
                            }
                        } else if ("W15".equals(wCmdStrings[0])) {//用户其他提示
                            if (wCmdStrings.length > 1) {
                                bean.setOtherTip(isNull(wCmdStrings[1]));
                            }
                        } else if ("W16".equals(wCmdStrings[0])) {//用户是否红名
                            if (wCmdStrings.length > 1) {
                                bean.setIsRedName(isNull(wCmdStrings[1]));
                            }
                        } else if ("W23".equals(wCmdStrings[0])) {//红包描述语
                            if (wCmdStrings.length > 1) {
                                bean.setRedPacDesc(isNull(wCmdStrings[1]));
                            }
                        } else if ("W24".equals(wCmdStrings[0])) {//红包ID
                            if (wCmdStrings.length > 1) {
                                bean.setRedPacID(isNull(wCmdStrings[1]));
                            }
                        } else if ("W22".equals(wCmdStrings[0])) {//领取结果
                            if (wCmdStrings.length > 1) {
                                bean.setResult(isNull(wCmdStrings[1]));
                            }
                        } else if ("W1".equals(wCmdStrings[0]) || "W2".equals(wCmdStrings[0])
                                || "W3".equals(wCmdStrings[0]) || "W4".equals(wCmdStrings[0])
                                || "W5".equals(wCmdStrings[0]) || "W6".equals(wCmdStrings[0])) {//文本
                            bean.setCmd(wCmdStrings[0]);
                            // Separators inside message text arrive as substitute characters so
                            // the splits above leave the text whole; they are mapped back only
                            // after splitting.
                            if (wCmdStrings.length > 1) {
                                //还原被转义的分隔符
                                bean.setContent(wCmdStrings[1].replace("δ", "α")
                                        .replace("ε", "β")
                                        .replace("ζ", "|")
                                        .replace("η", "-")
                                        .replace("θ", "γ"));
                            }
                        }
                    }

                    event.setNewsBean(bean);
                    // The event is queued to LiveMessageJob and also falls through to the EventBus
                    // post, so room messages reach both.
                    MyApp.getInstances().getJobManager().addJobInBackground(new LiveMessageJob(event));
                } else if (res[2].equals("Y2") || res[2].equals("Y9") || res[2].equals("Y10")
                        || res[2].equals("Y11") || res[2].equals("Y8")) {
                    // Y-command replies go only to AllMessageJob; the return skips the EventBus
                    // post.
                    event.setMsg(res[3]);
                    MyApp.getInstances().getJobManager().addJobInBackground(new AllMessageJob(event));
                    return;
                } else {
                    // 其他回复只有一段内容：有的页面按状态码读，有的按内容读，两处都放
                    event.setStatusCode(res[3]);
                    event.setMsg(res[3]);
                }
                // Reached by login replies, room messages and every other command except the
                // Y-commands.
                EventBus.getDefault().post(event);
            } catch (Exception e) {
                // Any exception while parsing drops the frame after printing it, so no event is
                // posted for it.
                e.printStackTrace();
            }
        }
    };

    /**
     * Turns null into an empty string and returns any other value unchanged.
     */
    private String isNull(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }
}
