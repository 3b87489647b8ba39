/*
 * Keeps one shared client connection to the remote server. It configures a SocketClient on first
 * use, sends text commands, and turns each received packet into a SocketEvent on EventBus or into
 * a background job. The connection callbacks post SocketEvent ids: 1 on connect, -1 on disconnect,
 * 2 for a parsed response and -2 for a packet with too few fields. On connect they restart an
 * RxJava heartbeat, and on an unexpected disconnect they schedule delayed reconnects. The field
 * socketHearBeatReqCount is shared by the heartbeat, which raises it, and the response parser,
 * which resets it. isUserExit tells a deliberate disconnect apart from a lost link, and
 * isReConnect makes the next onConnected send the saved login again.
 */
package com.elderix.tutuyue.utils;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.bean.LoginSendData;
import com.elderix.tutuyue.bean.eventbus.BagChange;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.messagejob.AllMessageJob;
import com.elderix.tutuyue.utils.messagejob.MessageJob;
import com.elderix.tutuyue.utils.messagejob.OrderNewsJob;
import com.elderix.tutuyue.utils.messagejob.SystemNewsJob;
import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketClientReceivingDelegate;
import com.vilyever.socketclient.helper.SocketClientSendingDelegate;
import com.vilyever.socketclient.helper.SocketPacket;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketResponsePacket;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton with a private constructor; runHearBeat and other callers reach the same client
 * through getInstance().
 */
public class SocketManger {
    /**
     * Built lazily by getLocalSocketClient and set to null by disconnect(), so the next access
     * builds a new client and registers the delegates again.
     */
    private SocketClient localSocketClient;

    private static SocketManger manager = new SocketManger();
    /**
     * While true, onDisconnected returns before scheduling a reconnect; connect() and the
     * heartbeat's forced drop set it back to false.
     */
    private boolean isUserExit = false;
    /**
     * Set whenever a reconnect is started, by a failed send or a delayed retry; onConnected then
     * calls login() and clears it.
     */
    private boolean isReConnect = false;
    /**
     * Counts delayed reconnect attempts and is reset to 0 on every successful connect.
     */
    private int reConnectCount = 0;
    /**
     * onDisconnected checks reConnectCount < maxReconnectCount + 1, which admits counts 0 through
     * 5, so six delayed attempts can be scheduled from a reset counter before later disconnects
     * are left alone.
     */
    private final int maxReconnectCount = 5;
    /**
     * Period of the heartbeat interval in seconds; with the miss threshold in runHearBeat, a link
     * with no replies is dropped on the third tick, 30 s after the first.
     */
    private final int mHeartBeatDelayTime = 15;//秒
    /**
     * Ticks since the last well-formed response: onResponse and setHeartBeatCount reset it to 0,
     * and onDisconnected sets it to 1.
     */
    private int socketHearBeatReqCount;
    /**
     * When true, runHearBeat still raises the counter but sends nothing and forces no drop;
     * onConnected clears it.
     */
    private boolean tickPaused = false;

    private SocketManger() {
    }

    /**
     * Returns the instance created when the class loads; the null check only builds a new one if
     * the field has been cleared.
     */
    public static SocketManger getInstance() {
        if (manager == null) {
            manager = new SocketManger();
        }
        return manager;
    }

    /**
     * Goes through getLocalSocketClient, so after disconnect() this builds and configures a new
     * client but does not connect it.
     */
    public boolean isConnect() {
        return getLocalSocketClient().isConnected();
    }


    /**
     * Clears isUserExit before connecting, so a later loss of this session triggers automatic
     * reconnects.
     */
    public void connect() {
        isUserExit = false;
        getLocalSocketClient().connect();
    }

    /**
     * Ends the session on purpose: it pauses heartbeat ticks, detaches the delegates, drops the
     * client and stops the heartbeat interval.
     */
    public void disconnect() {
        getLocalSocketClient().disconnect();
        isUserExit = true;
        //暂停后续心跳计时
        tickPaused = true;
        // Must run before the field is set to null, because removeAllSocketClientDelegate reaches
        // the client through getLocalSocketClient and would otherwise build and detach a new,
        // unrelated client.
        removeAllSocketClientDelegate();
        localSocketClient = null;
        // The -1 event is posted here directly because the delegate that would report the
        // disconnect has just been removed.
        SocketEvent event = new SocketEvent();
        event.setEventId(-1);
        EventBus.getDefault().post(event);
        cancelHeartDisposable();
    }

    /**
     * A null packet from sendString is taken as a lost link: a reconnect starts with isReConnect
     * set, so onConnected logs in again; the command itself is not sent again.
     */
    public SocketPacket send(String cmd) {
        AppLog.e("zs", "发送指令：" + cmd);
        SocketPacket socketPacket = getLocalSocketClient().sendString(cmd);
        if (socketPacket == null) {
            isReConnect = true;
            // The counter restarts at 0 and is raised once, so this path always logs attempt 1.
            reConnectCount = 0;
            reConnectCount++;
            connect();
            AppLog.e("zs", "重连第" + reConnectCount + "次");
        }
        return socketPacket;
    }

    /**
     * Sends raw bytes and returns the library's packet as is; unlike send(String), a null result
     * starts no reconnect.
     */
    public SocketPacket send(byte[] data) {
        return getLocalSocketClient().sendData(data);
    }

    /**
     * Detaches the three delegate objects registered in getLocalSocketClient; it only affects the
     * client the field points to at the time of the call.
     */
    public void removeAllSocketClientDelegate() {
        getLocalSocketClient().removeSocketClientDelegate(socketClientDelegate);
        getLocalSocketClient().removeSocketClientSendingDelegate(socketClientSendingDelegate);
        getLocalSocketClient().removeSocketClientReceiveDelegate(socketClientReceivingDelegate);
    }

    /**
     * 获取一个SocketClient，如果还没有，则创建并设置
     *
     * @return 本地持有的SocketClient
     */
    public SocketClient getLocalSocketClient() {
        // Each new client is fully configured (address, charset, read and send settings) and given
        // the same three delegates before it is returned, so a connect() on it always uses these
        // settings.
        if (localSocketClient == null) {
            localSocketClient = new SocketClient();
            setupAddress(localSocketClient);
            setupEncoding(localSocketClient);

            setupReadToTrailerForReceiver(localSocketClient);
            setupReadByLengthForSender(localSocketClient);

            localSocketClient.registerSocketClientDelegate(socketClientDelegate);
            localSocketClient.registerSocketClientSendingDelegate(socketClientSendingDelegate);
            localSocketClient.registerSocketClientReceiveDelegate(socketClientReceivingDelegate);
        }
        return localSocketClient;
    }

    /**
     * Re-login after a reconnect; it does nothing when the saved phone or password is empty.
     */
    protected void login() {
        String phone = SpUtils.getString("user_phone", "");
        String psd = SpUtils.getString("user_psd", "");
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(psd)) {
            return;
        }
        LoginSendData loginSendData = new LoginSendData(phone, psd, PhoneUtils.getUniquePsuedoID()
                , "1.2.6");
        // Goes through send(String), so if this login send also fails, another reconnect and login
        // follow.
        send(loginSendData.toString());
    }

    /**
     * Handle of the running interval subscription; it is replaced in onSubscribe and disposed by
     * startHeartBeat and cancelHeartDisposable, so at most one interval drives runHearBeat.
     */
    Disposable mHeartDisposable;

    /**
     * 开启心跳
     */
    public void startHeartBeat() {
        // Disposing the previous interval first keeps each reconnect from stacking another ticking
        // subscription.
        if (mHeartDisposable != null && !mHeartDisposable.isDisposed()) {
            mHeartDisposable.dispose();
        }
        // The first tick fires at once, then every 15 s; ticks are handled on an io thread, and
        // errors or completion of the interval are ignored.
        Observable.interval(0, mHeartBeatDelayTime, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mHeartDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        runHearBeat();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Resets the miss counter to 0, as a well-formed response does.
     */
    public void setHeartBeatCount(int count) {
        socketHearBeatReqCount = 0;
    }

    /**
     * Miss logic, traced from a counter of 0: tick one raises it to 1 and sends a heartbeat, tick
     * two raises it to 2 and sends again, and tick three raises it to 3 and forces a drop, unless
     * a response resets the counter in between.
     */
    public void runHearBeat() {
        // The counter rises before the pause check, so it keeps growing while ticks are paused.
        socketHearBeatReqCount++;
        if (tickPaused) {
            return;
        }
        // Third tick without a reply: with network available, the client is disconnected with
        // isUserExit false and reConnectCount 0, so onDisconnected starts the full reconnect
        // cycle; without network only a toast appears.
        if (socketHearBeatReqCount > 2) {
            // Reset in both branches, so with no network the count starts over and the toast
            // repeats every third tick.
            socketHearBeatReqCount = 0;
            if (com.blankj.utilcode.util.NetworkUtils.isAvailable()) {
                reConnectCount = 0;
                isUserExit = false;
                getLocalSocketClient().disconnect();
                // Pauses further ticks until onConnected clears the flag, so the drop is not
                // repeated while the reconnect is pending.
                tickPaused = true;
            } else {
                ToastUtils.showShort("网络异常");
            }
            return;
        }
        // Second tick without a reply sends another heartbeat and waits one more period before the
        // drop.
        if (socketHearBeatReqCount > 1) {
            // Heartbeat frame built from the saved user_ID, with fields split by "|", command T0
            // in the third field and γ at the end, matching the receive trailer; the T0 reply is
            // handled in onResponse.
            String heartBeat = "α|" + SpUtils.get("user_ID", "")
                    + "-0|T0|777|γ";
            // Sent through the singleton's send(String), so a null packet here starts a reconnect
            // as well.
            SocketManger.getInstance().send(heartBeat);

            //暂定两次到心跳没回复，尝试断开在重连
            return;
        }

        {
            // First tick since the last reply (counter 1, or less) sends the same heartbeat frame.
            String heartBeat = "α|" + SpUtils.get("user_ID", "")
                    + "-0|T0|777|γ";
            SocketManger.getInstance().send(heartBeat);
        }

    }

    /**
     * Stops the interval; the next onConnected starts a new one through startHeartBeat.
     */
    public void cancelHeartDisposable() {
        if (mHeartDisposable != null && !mHeartDisposable.isDisposed()) {
            mHeartDisposable.dispose();
        }
    }

    /**
     * 设置服务器地址、连接超时和心跳
     *
     * @param localSocketClient 本地持有的连接客户端
     */
    private void setupAddress(SocketClient localSocketClient) {
        // Connects to AppContants.REMOTE_IP on port 7070 with a 10 s connection timeout.
        localSocketClient.getAddress().setRemoteIP(AppContants.REMOTE_IP);
        localSocketClient.getAddress().setRemotePort("7070");
        localSocketClient.getAddress().setConnectionTimeout(10 * 1000);        //连接超时时间

        localSocketClient.getHeartBeatHelper().setHeartBeatInterval(10 * 1000);     //心跳间隔

        // The library's own heartbeat is switched off, so heartbeat frames come only from
        // runHearBeat, and the 10 s interval set above is not used for sending.
        localSocketClient.getHeartBeatHelper().setSendHeartBeatEnabled(false);       //是否自动发送心跳
    }

    /**
     * 设置为UTF-8编码
     *
     * @param localSocketClient 本地持有的连接客户端
     */
    private void setupEncoding(SocketClient localSocketClient) {
        localSocketClient.setCharsetName("UTF-8");
    }

    /**
     * 设置读取数据包的方式为读取到指定的trailer为止，并设置trailer
     *
     * @param localSocketClient 本地持有的连接客户端
     */
    private void setupReadToTrailerForReceiver(SocketClient localSocketClient) {
        localSocketClient.getSocketPacketHelper().setReadStrategy(SocketPacketHelper.ReadStrategy.AutoReadToTrailer);
        // Packet boundary is the UTF-8 bytes of γ, the same character that ends the frames built
        // in runHearBeat.
        localSocketClient.getSocketPacketHelper().setReceiveTrailerData("γ".getBytes(Charset.forName("utf-8")));

        // Receive timeout of 120 s, well above the 15 s heartbeat period, is switched on.
        localSocketClient.getSocketPacketHelper().setReceiveTimeout(120 * 1000);
        localSocketClient.getSocketPacketHelper().setReceiveTimeoutEnabled(true);
    }

    /**
     * 设置发送超时
     *
     * @param localSocketClient 本地持有的连接客户端
     */
    private void setupReadByLengthForSender(SocketClient localSocketClient) {
        // Send timeout of 30 s is switched on; it is the only sender setting applied here.
        localSocketClient.getSocketPacketHelper().setSendTimeout(30 * 1000);
        localSocketClient.getSocketPacketHelper().setSendTimeoutEnabled(true);
    }

    /**
     * Connection and response callbacks; this is where reconnect scheduling and protocol parsing
     * happen.
     */
    private SocketClientDelegate socketClientDelegate = new SocketClientDelegate() {
        @Override
        public void onConnected(final SocketClient client) {
            // Posts id 1, resets the retry budget, resumes ticks and restarts the heartbeat; the
            // immediate first tick sends a heartbeat straight after connecting.
            AppLog.e("zs", "SocketClient: onConnected");
            SocketEvent event = new SocketEvent();
            event.setEventId(1);
            EventBus.getDefault().post(event);
            reConnectCount = 0;
            tickPaused = false;
            startHeartBeat();
            // Login is resent only when this connection came from a reconnect path, not from a
            // plain connect() call.
            if (isReConnect) {
                login();
                isReConnect = false;
            }
        }

        @Override
        public void onDisconnected(SocketClient client) {
            // Every disconnect posts id -1, even a deliberate one, before the isUserExit check.
            AppLog.e("zs", "SocketClient: onDisconnected");
            SocketEvent event = new SocketEvent();
            event.setEventId(-1);
            EventBus.getDefault().post(event);
            // Starting at 1 leaves a new session one tick short: after the reconnect, the
            // immediate tick raises it to 2 and sends a heartbeat, and the tick 15 s later raises
            // it to 3 and forces a drop unless a reply arrived.
            socketHearBeatReqCount = 1;
            if (isUserExit) {
                //主动退出
                return;
            }

            if (reConnectCount < maxReconnectCount + 1) {


                // The 5 s wait runs off the main thread; afterwards the flags are set and the
                // client that reported the disconnect connects again, and onConnected then logs
                // in.
                AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        try {
                            Thread.sleep(5 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        isReConnect = true;
                        reConnectCount++;
                        AppLog.e("zs", "重连第" + reConnectCount + "次");
                        client.connect();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                    }
                };
                asyncTask.execute();
            }

        }

        @Override
        public void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket) {
            AppLog.e("zs", "SocketClient: onResponse: " + responsePacket.getMessage());
            // Empty messages are dropped without an event and without resetting the miss counter.
            if (TextUtils.isEmpty(responsePacket.getMessage())) {
                return;
            }
            SocketEvent event;

            try {
                // Fields are split on "|": res[1] user name, res[2] command id, res[3] payload;
                // for example "α|u1|T0|200|γ" gives "u1", "T0" and "200".
                String[] res = responsePacket.getMessage().split("\\|");
                // A packet with fewer than four fields posts id -2 and leaves the miss counter
                // unchanged, so it does not count as a heartbeat reply.
                if (res.length < 4) {
                    event = new SocketEvent();
                    event.setEventId(-2);
                    EventBus.getDefault().post(event);
                    return;
                }
                event = new SocketEvent();
                event.setEventId(2);

                event.setUserName(res[1]);
                event.setCmId(res[2]);
                // Any well-formed response, whatever its command, resets the miss counter, not
                // only a T0 reply.
                socketHearBeatReqCount = 0;
                if (res[2].equals("T0")) {//心跳
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("L1")) {//登录
                    // Payload parts split on "-" are status, user id, token, gold and diamond
                    // totals, and type info; missing trailing parts are skipped. For example
                    // "200-12-abc" sets status 200, user id 12 and token abc, and saves no totals.
                    String[] msgs = res[3].split("-");
                    final int length = msgs.length;
                    if (length > 0) {
                        event.setStatusCode(msgs[0]);
                    }
                    if (length > 1) {
                        event.setUseId(msgs[1]);
                    }
                    if (length > 2) {
                        event.setToken(msgs[2]);
                        SpUtils.put("user_token", msgs[2]);
                    }
                    if (length > 3) {
                        SpUtils.put("goldTotal", msgs[3]);
                    }
                    if (length > 4) {
                        SpUtils.put("diamondTotal", msgs[4]);
                    }
                    if (length > 5) {
                        event.setTypeInfo(msgs[5]);
                    }
                } else if (res[2].equals("S2")) {
                    event.setStatusCode(res[3]);

                } else if (res[2].equals("F4")) {
                    event.setStatusCode(res[3]);

                } else if (res[2].equals("S1")) {//聊天消息
                    // Payload items are split on "-", and each item is a key and value split on β;
                    // for example "W8β12-W1βhi" gives uid "12", cmd "W1" and content "hi". Unknown
                    // keys are ignored, and an item without β leaves its field unset.
                    event.setMsg(res[3]);

                    SocketEvent.NewsBean bean = new SocketEvent.NewsBean();
                    String[] others = res[3].split("-");
                    int count = others.length;
                    for (int i = 0; i < count; i++) {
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
                    // Chat messages go only to MessageJob and return before the EventBus post at
                    // the end.
                    MyApp.getInstances().getJobManager().addJobInBackground(new MessageJob(event));

                    return;
                } else if (res[2].equals("Y2") || res[2].equals("Y9") || res[2].equals("Y10")
                        || res[2].equals("Y11") || res[2].equals("Y8")) {
                    event.setMsg(res[3]);
                    // These commands likewise go only to AllMessageJob and are not posted
                    // directly.
                    MyApp.getInstances().getJobManager().addJobInBackground(new AllMessageJob(event));
                    return;
                } else if (res[2].equals("C1")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("C2")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("Q1")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("S0")) {
                    // Payload parts split on "-" are status, user id, room id, chat IP and chat
                    // port, each set only when present.
                    String[] messages = res[3].split("-");
                    if (messages.length > 0) {
                        event.setStatusCode(messages[0]);
                    }
                    if (messages.length > 1) {
                        event.setUseId(messages[1]);
                    }
                    if (messages.length > 2) {
                        event.setRoomId(messages[2]);
                    }
                    if (messages.length > 3) {
                        event.setChatIp(messages[3]);
                    }
                    if (messages.length > 4) {
                        event.setChatPort(messages[4]);
                    }
                } else if (res[2].equals("Y3")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("G1")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("G2")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("G3")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("G4")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("G6")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("Y5")) {//最新消息提示计数
                    // Only raises the stored counter; the event is still posted but carries just
                    // the name and command id.
                    int tagCount = (int) SpUtils.get(AppContants.recentNewsTipCount, 0);
                    tagCount += 1;
                    SpUtils.put(AppContants.recentNewsTipCount, tagCount);
                } else if (res[2].equals("X1")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("X5")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("X11")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("X13")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("X9")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("X10")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("X14")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("X3")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("M88")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("L2")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("M66")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("X17")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("M19") || res[2].equals("M20") || res[2].equals("M21") || res[2].equals("M22")
                        || res[2].equals("M23") || res[2].equals("M24") || res[2].equals("M12")) {
                    event.setMsg(res[3]);
                    // Unlike the chat branches, there is no return here, so the event goes to
                    // OrderNewsJob and is also posted on EventBus.
                    MyApp.getInstances().getJobManager().addJobInBackground(new OrderNewsJob(event));
                } else if (res[2].equals("X7")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("X6")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("G18")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("G17")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("R1")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("X16")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("M13")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("M14")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("M30")) {
                    // Posts a BagChange of type 1 with the raw payload instead of a SocketEvent.
                    BagChange bagChange = new BagChange(1, res[3]);
                    EventBus.getDefault().post(bagChange);
                    return;
                } else if (res[2].equals("M34")) {
                    //内容为冒号分隔的两段
                    try {
                        // A payload without ":" makes bagMsg[1] throw; the catch swallows it and
                        // nothing is posted.
                        String[] bagMsg = res[3].split(":");

                        BagChange bagChange = new BagChange(2, bagMsg[0], bagMsg[1]);
                        EventBus.getDefault().post(bagChange);

                    } catch (Exception e) {

                    }
                    return;
                } else if (res[2].equals("M32")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("M5") || res[2].equals("M6") || res[2].equals("M7") || res[2].equals("M17")
                        || res[2].equals("M9") || res[2].equals("M10") || res[2].equals("M11") || res[2].equals("M15")
                        || res[2].equals("Y6") || res[2].equals("Y7") || res[2].equals("M25") || res[2].equals("M16")
                        || res[2].equals("M45") || res[2].equals("M47") || res[2].equals("M48") || res[2].equals("M49")
                        || res[2].equals("M50") || res[2].equals("M51") || res[2].equals("M8")) {
                    event.setMsg(res[3]);
                    // Also falls through to the EventBus post after being queued for
                    // SystemNewsJob.
                    MyApp.getInstances().getJobManager().addJobInBackground(new SystemNewsJob(event));
                } else if (res[2].equals("Z3")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("M35")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("H1")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("H2")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("G13") || res[2].equals("G14") || res[2].equals("G15") || res[2].equals("G16")
                        || res[2].equals("G19") || res[2].equals("G20")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("G7")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("G8")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("G9")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("G10")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("G11")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("G0")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("G12")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("A36")) {
                    event.setStatusCode("" + res[3]);
                } else if (res[2].equals("A29")) {
                    event.setStatusCode("" + res[3]);
                } else if (res[2].equals("A37")) {
                    event.setStatusCode("" + res[3]);
                } else if (res[2].equals("M33")) {
                    event.setStatusCode("" + res[3]);
                } else if (res[2].equals("M36")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("S10")) {
                    // A payload other than "200" shows a toast; the event is posted either way.
                    if (!res[3].equals("200")) {
                        ToastUtils.showShort("领取失败");
                    }
                } else if (res[2].equals("Y12")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("M3") || res[2].equals("M4")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("L5")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("L3")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("L7")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("DU1")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("L6")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("L16")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("L8")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("L17")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("L11")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("L22")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("L18")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("L19")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("L20")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("L9")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("L10")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("M31")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("E0")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("E1")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("E4")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("E3")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("E2")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("W22")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("Y13")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("L23")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("E7")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("X91")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("R0")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("BX06") || res[2].equals("BX98")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("R4")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("R5")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("M46")) {
                    event.setMsg(res[3]);
                } else if (res[2].equals("X88")) {
                    event.setStatusCode(res[3]);
                } else if (res[2].equals("M29")) {
                    event.setMsg(res[3]);
                }
                // Command ids not listed above still arrive here and are posted with id 2, the
                // user name and the command id only.
                EventBus.getDefault().post(event);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Sending callbacks only log; onSendPacketBegin also logs the raw bytes of each packet.
     */
    private SocketClientSendingDelegate socketClientSendingDelegate = new SocketClientSendingDelegate() {
        @Override
        public void onSendPacketBegin(SocketClient client, SocketPacket sendingPacket) {
            AppLog.e("zs", "SocketClient: onSendPacketBegin: " + sendingPacket.hashCode() + "   " + Arrays.toString(sendingPacket.getData()));
        }

        @Override
        public void onSendPacketEnd(SocketClient client, SocketPacket sendingPacket) {
            AppLog.e("zs", "SocketClient: onSendPacketEnd: " + sendingPacket.hashCode());
        }

        @Override
        public void onSendPacketCancel(SocketClient client, SocketPacket sendingPacket) {
            AppLog.e("zs", "SocketClient: onSendPacketCancel: " + sendingPacket.hashCode());
        }

        @Override
        public void onSendingPacketInProgress(SocketClient client, SocketPacket sendingPacket, float progress, int sendedLength) {
            AppLog.e("zs", "SocketClient: onSendingPacketInProgress: " + sendingPacket.hashCode() + " : " + progress + " : " + sendedLength);
        }
    };

    /**
     * Receiving callbacks only log; parsing happens in onResponse.
     */
    private SocketClientReceivingDelegate socketClientReceivingDelegate = new SocketClientReceivingDelegate() {
        @Override
        public void onReceivePacketBegin(SocketClient client, SocketResponsePacket receivingPacket) {
            AppLog.e("zs", "SocketClient: onReceivePacketBegin: " + receivingPacket.hashCode());
        }

        @Override
        public void onReceivePacketEnd(SocketClient client, SocketResponsePacket receivingPacket) {
            AppLog.e("zs", "SocketClient: onReceivePacketEnd: " + receivingPacket.hashCode());
        }

        @Override
        public void onReceivePacketCancel(SocketClient client, SocketResponsePacket receivingPacket) {
            AppLog.e("zs", "SocketClient: onReceivePacketCancel: " + receivingPacket.hashCode());
        }

        @Override
        public void onReceivingPacketInProgress(SocketClient client, SocketResponsePacket receivingPacket, float progress, int receivedLength) {
            AppLog.e("zs", "SocketClient: onReceivingPacketInProgress: " + receivingPacket.hashCode() + " : " + progress + " : " + receivedLength);
        }
    };

    /**
     * Lets callers turn automatic reconnect off or on without calling disconnect().
     */
    public void setUserExit(boolean userExit) {
        isUserExit = userExit;
    }

    /**
     * Maps null to an empty string so the setters in the S1 branch never receive null.
     */
    private String isNull(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }
}
