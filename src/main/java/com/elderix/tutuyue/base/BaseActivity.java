/*
 * Base activity for the app's screens, tying one presenter, one layout and the socket message
 * stream together. onCreate sets up in a fixed order: inflate the subclass layout, register for
 * EventBus and network callbacks, lay a barrage strip over the content, open the local database
 * session, bind views, create and attach the presenter, then call initView, initListener and
 * initData. Socket events posted on EventBus arrive in onReceiveSocketEvent, which routes them by
 * event id and command id to overridable hooks, most of them empty here. A few hooks do real work:
 * they store balances, raise levels in the local database, and show award, reward or medal
 * dialogs. onDestroy undoes the registrations made in onCreate.
 */
package com.elderix.tutuyue.base;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.orhanobut.dialogplus.DialogPlus;
import com.orzangleli.xdanmuku.DanmuContainerView;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ActiDataBean;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.RechargeAwardData;
import com.elderix.tutuyue.bean.ShopUserFrameResponse;
import com.elderix.tutuyue.bean.ShopUserResponse;
import com.elderix.tutuyue.bean.SysGfitBoxBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.VersionEntity;
import com.elderix.tutuyue.bean.baseKey.UserMedalBean;
import com.elderix.tutuyue.bean.eventbus.BagChange;
import com.elderix.tutuyue.bean.eventbus.CoinChange;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvp.IView;
import com.elderix.tutuyue.mvpactivity.adapter.LotteryResultAdapter;
import com.elderix.tutuyue.mvpactivity.live.BaseLiveActivity;
import com.elderix.tutuyue.mvpactivity.live.adapter.TaskScAdapter;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.CActivityManager;
import com.elderix.tutuyue.utils.ChatRoomSocketManger;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.DownloadListener;
import com.elderix.tutuyue.utils.DownloadManager;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.NetworkUtils;
import com.elderix.tutuyue.utils.ScreenUtil;
import com.elderix.tutuyue.utils.SocketManger;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.floatpermisson.rom.WindowUtil;
import com.elderix.tutuyue.utils.lifecycle.AndroidLifecycle;
import com.elderix.tutuyue.utils.rx.RxLifecycleCompositor;
import com.elderix.tutuyue.widget.BaseDialog;
import com.elderix.tutuyue.widget.ProgressLoadingDialog;
import com.elderix.tutuyue.widget.RotateTextView;
import com.elderix.tutuyue.widget.ScreenSwitch;
import com.elderix.tutuyue.widget.danmu.DanmuAdapter;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.umeng.analytics.MobclickAgent;
import com.bralaren.gen.DaoSession;
import com.bralaren.gen.UserMedalBeanDao;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Generic base for screens paired with a presenter of type P. Subclasses supply the layout id, the
 * presenter and the three init hooks. They override only the socket hooks they need, because every
 * hook in this class does nothing unless its body below says otherwise.
 */
public abstract class BaseActivity<P extends BasePresenter> extends FragmentActivity implements IView, NetworkUtils.OnNetworkStatusChangedListener, SocketInterface {
    /**
     * Barrage overlay created in onCreate and layered over the content. Y8 broadcast items are
     * pushed into it. It is null until onCreate runs, which is why the barrage methods check it
     * before use.
     */
    DanmuContainerView barrageView;
    /**
     * greenDAO session taken from the application object in onCreate. Every local lookup here
     * (user, gifts, shop items, medals, gift boxes) goes through it, so it must be assigned before
     * any socket handler runs.
     */
    public DaoSession daoSession;
    /**
     * Shared by toastCenter, so repeated calls update the text of one Toast instead of queueing
     * new ones.
     */
    Toast toast = null;
    public static int SCAN_QUEST_CODE = 0;
    /**
     * Fragment shown most recently by showFragment, which hides it before adding or showing the
     * next one. It stays null until the first call.
     */
    private BaseFragment showFragment;
    /**
     * Cached in onCreate; showFragment begins each transaction from it.
     */
    private FragmentManager fragmentManager;
    /**
     * View
     */
    protected View view;

    /**
     * ButterKnife Unbinder
     */
    private Unbinder mUnBinder;

    /**
     * Presenter
     */
    protected P mPresenter;

    /**
     * 加载进度条 Dialog
     */
    private ProgressLoadingDialog mProgressDialog;

    /**
     * Lifecycle-event provider built from this activity when the instance is constructed, before
     * onCreate runs.
     */
    private final LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.createLifecycleProvider(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super call must come first, so that the window and the support fragment manager
        // exist for the steps that follow.
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        // getView inflates the subclass layout and keeps it in the view field. Setting it before
        // addContentView leaves the barrage strip drawn above the layout.
        setContentView(getView());
        // Registering lets the @Subscribe methods below receive version and socket events.
        // onDestroy unregisters. EventBus throws if the same instance is registered twice, so this
        // must run once per instance.
        EventBus.getDefault().register(this);
        // Network loss and recovery are delivered to onDisconnected and onConnected until
        // onDestroy removes the listener.
        NetworkUtils.registerNetworkStatusChangedListener(this);
        barrageView = new DanmuContainerView(this);
        DanmuAdapter myAdapter = new DanmuAdapter(this);
        barrageView.setAdapter(myAdapter);
        //设置弹幕移动的速度
        barrageView.setSpeed(1);
        barrageView.setGravity(7);
        // The barrage strip spans the full width and is 160dp tall, placed 50dp below the top.
        // Both sizes are converted to pixels through ScreenUtil.dip2px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ScreenUtil.dip2px(160));
        params.topMargin = ScreenUtil.dip2px(50);
        // addContentView adds the strip next to the existing content instead of replacing it, so
        // the subclass layout stays underneath.
        addContentView(barrageView, params);
        daoSession = MyApp.getInstances().getDaoSession();
        //绑定 View
        mUnBinder = ButterKnife.bind(this);
        // The presenter is created only after views are bound. loadPresenter may return null, and
        // both initCommonData and onDestroy tolerate that.
        mPresenter = loadPresenter();
        // Registers this activity with the app-wide manager whose clearAll runs on the
        // forced-logout paths below.
        CActivityManager.getInstance().addNew(this);
        // The view is attached to the presenter before the init hooks. That lets initView,
        // initListener and initData use the presenter, and the three hooks then run in that fixed
        // order.
        initCommonData();
        initView();
        initListener();
        initData();
    }

    /**
     * Hands the presenter its view reference; skipped when loadPresenter returned null.
     */
    private void initCommonData() {
        if (mPresenter != null)
            mPresenter.attachView(this);
    }

    /**
     * 获取View
     *
     * @return View
     */
    public View getView() {
        // Inflates with no parent, so the root's layout params are applied by setContentView. The
        // result is also kept in the view field for subclasses.
        view = View.inflate(this, getLayoutId(), null);
        return view;
    }

    @Override
    public void showLoading() {
        // Any dialog still showing is dismissed first, so mProgressDialog always refers to the
        // latest one and hideLoading can close it.
        hideLoading();
        mProgressDialog = CommonUtils.showLoadingDialog(this, "");
    }

    @Override
    public void showLoading(String msg) {
        // Same as showLoading() but with a message text passed to the loading dialog.
        hideLoading();
        mProgressDialog = CommonUtils.showLoadingDialog(this, msg);
    }

    @Override
    public void hideLoading() {
        // The null and isShowing checks allow hideLoading to be called any number of times,
        // including before the first showLoading.
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike toast(String), this reuses one Toast and centers it on screen. Any exception from the
     * toast calls is swallowed, so a failed toast never interrupts the caller.
     */
    public void toastCenter(String msg) {
        try {
            // Only the first call creates the Toast. Later calls just reset its gravity, text and
            // duration before showing it again.
            if (toast == null) {
                toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception ignored) {

        }
    }

    public void toast(int msgId) {
        Toast.makeText(this, msgId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Logs at error level with the runtime subclass as the tag, because getClass returns the
     * concrete type.
     */
    public void LogE(String msg) {
        AppLog.e(getClass(), msg);
    }

    /**
     * Returns the first row loadAll yields from the UserData table, or null when the table is
     * empty. No ordering is applied.
     */
    public UserData getUser_2() {
        List<UserData> logins = daoSession.getUserDataDao().loadAll();
        if (logins != null && logins.size() > 0) {
            return logins.get(0);
        }
        return null;
    }

    /**
     * Layout resource that getView inflates during onCreate.
     */
    protected abstract int getLayoutId();

    /**
     * Called once in onCreate after view binding; may return null for screens without a presenter.
     */
    protected abstract P loadPresenter();

    /**
     * First of the three init hooks, run after the presenter is attached; initListener and then
     * initData follow.
     */
    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Version events are delivered on the main thread, which showNoticeDialog needs because it
     * builds and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveVersionEvent(final VersionEntity versionEntity) {
        showNoticeDialog(versionEntity);
    }

    /**
     * Central router for socket traffic. Event id -1 and 1 report main-socket state, and 2 carries
     * a main-socket message. Ids 3 and 4 report chat-room socket state, and 5 carries a chat-room
     * message. Id -2 means an unparsable message. Within ids 2 and 5 the command id selects a
     * hook, and unknown command ids fall through with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSocketEvent(SocketEvent socketEvent) {
        if (socketEvent.getEventId() == -1) {
            connectDisconnect();
        } else if (socketEvent.getEventId() == 1) {
            connectSuccess();
        } else if (socketEvent.getEventId() == 2) {
            // L1 with status 206 ends the session locally. It shows a toast, closes both sockets,
            // clears all tracked activities, logs out of NIM and clears preferences, then starts
            // the login screen. Any other L1 status goes to recLoginMsg instead.
            if ("L1".equals(socketEvent.getCmId())) {
                if ("206".equals(socketEvent.getStatusCode())) {
                    /**客户端本地处理*/
                    this.toast("您的账号在异地登录！");
                    SocketManger.getInstance().disconnect();
                    ChatRoomSocketManger.getInstance().disconnect();
                    CActivityManager.getInstance().clearAll();
                    NIMClient.getService(AuthService.class).logout();
                    SpUtils.clear();
                    startActivity(new Intent(BaseActivity.this, LoginActivity2.class));
                    // The live activity is finished separately when it is still in the task stack,
                    // on top of the clearAll above.
                    if (ActivityUtils.isActivityExistsInStack(BaseLiveActivity.class)) {
                        ActivityUtils.finishActivity(BaseLiveActivity.class);
                    }
                } else {
                    recLoginMsg(socketEvent);
                }
            } else if ("S2".equals(socketEvent.getCmId())) {
                recSendMsgResponce(socketEvent);
            } else if ("F4".equals(socketEvent.getCmId())) {
                recBagSendMsgResponce(socketEvent);
            } else if ("S1".equals(socketEvent.getCmId())) {
                recviceMsgResponce(socketEvent);
            } else if ("J1".equals(socketEvent.getCmId())) {
                recForceClose();
            } else if ("Y2".equals(socketEvent.getCmId())) {
                // The status code is overwritten before the hook runs, so recviceY2MsgResponce
                // always sees "1", whatever the server sent.
                socketEvent.setStatusCode("1");
                recviceY2MsgResponce(socketEvent);
            } else if ("Y9".equals(socketEvent.getCmId())) {
                // Y9 不处理
            } else if ("Y10".equals(socketEvent.getCmId())) {
                // Y10 reaches recviceAdminMsgResponce with its status forced to "2"; on the
                // chat-room path Y11 gets the same treatment.
                socketEvent.setStatusCode("2");
                recviceAdminMsgResponce(socketEvent);
            }else if("Y8".equals(socketEvent.getCmId())){
                recviceY8AllMsgResponce(socketEvent);
            } else if ("A36".equals(socketEvent.getCmId())) {
                onReceiveZhuboStatus(socketEvent);
            } else if ("A37".equals(socketEvent.getCmId())) {
                onReceiveApplyZhuboStatus(socketEvent);
            } else if ("A29".equals(socketEvent.getCmId())) {
                onReceiveIsconcern(socketEvent);
            } else if ("C1".equals(socketEvent.getCmId())) {
                recviceRevokeMsg(socketEvent);
            } else if ("C2".equals(socketEvent.getCmId())) {
                recviceSendRevokeResponce(socketEvent);
            } else if ("Q1".equals(socketEvent.getCmId())) {
                recviceExitAPPResponce(socketEvent);
            } else if ("S0".equals(socketEvent.getCmId())) {
                recCreatRoom(socketEvent);
            } else if ("T0".equals(socketEvent.getCmId())) {
                // T0 with status 777 is answered with a heartbeat frame. Its fields are joined
                // with "|" between an opening α and a closing γ: the stored user_ID with "-0"
                // appended, then T0 and 777. For a stored id of 1001 the frame reads
                // α|1001-0|T0|777|γ. The heartbeat counter is reset after sending.
                if ("777".equals(socketEvent.getStatusCode())) {
                    String heartBeat = "α" + "|" + SpUtils.get("user_ID", "") + "-0" + "|" + "T0" + "|" + "777" + "|" + "γ";
                    SocketManger.getInstance().send(heartBeat);
                    SocketManger.getInstance().setHeartBeatCount(0);
                } else if ("778".equals(socketEvent.getStatusCode())) {
                    /**客户端本地处理*/
                    this.toast("聊天服务器异常，重新登录");
                    // T0 with status 778 on the main socket shows a toast, logs out of NIM, closes
                    // both sockets, clears activities, starts login and finishes this activity.
                    // Preferences are left as they are, unlike the L1 206 path.
                    NIMClient.getService(AuthService.class).logout();
                    SocketManger.getInstance().disconnect();
                    ChatRoomSocketManger.getInstance().disconnect();
                    CActivityManager.getInstance().clearAll();
                    NIMClient.getService(AuthService.class).logout();
                    startActivity(new Intent(BaseActivity.this, LoginActivity2.class));
                    finish();
                }
            } else if ("Y3".equals(socketEvent.getCmId())) {
                // Y3 reacts only to status 999 with a toast; any other status is dropped.
                if ("999".equals(socketEvent.getStatusCode())) {
                    /**客户端本地处理*/
                    this.toast("关键字不合法");
                }
            } else if ("G1".equals(socketEvent.getCmId())) {
                recConcernRsponse(socketEvent);
            } else if ("G2".equals(socketEvent.getCmId())) {
                recCancelConcernRsponse(socketEvent);
            } else if ("G3".equals(socketEvent.getCmId())) {
                recLookPersonRsponse(socketEvent);
            } else if ("G4".equals(socketEvent.getCmId())) {
                recBlackPersonRsponse(socketEvent);
            } else if ("G6".equals(socketEvent.getCmId())) {
                recCancelBlackPersonRsponse(socketEvent);
            } else if ("G18".equals(socketEvent.getCmId())) {
                recLoginStateRsponse(socketEvent);
            } else if ("G17".equals(socketEvent.getCmId())) {
                recSetChatFeeRsponse(socketEvent);
            } else if ("X7".equals(socketEvent.getCmId())) {
                // X7 and M14 carry the diamond total in msg, while X6 and M13 carry the gold
                // total. The raw string is stored unchanged by the handlers below.
                recDemonRsponse(socketEvent.getMsg());
            } else if ("X6".equals(socketEvent.getCmId())) {
                recCoinRsponse(socketEvent.getMsg());
            } else if ("X16".equals(socketEvent.getCmId())) {
                recExchangeCoinsResponce(socketEvent);
            } else if ("M13".equals(socketEvent.getCmId())) {
                recCoinRsponse(socketEvent.getMsg());
            } else if ("M14".equals(socketEvent.getCmId())) {
                recDemonRsponse(socketEvent.getMsg());
            } else if ("L2".equals(socketEvent.getCmId())) {
                recCompleteMaterial(socketEvent.getStatusCode());
            } else if ("Z3".equals(socketEvent.getCmId())) {
                recRewardRsponse(socketEvent);
            } else if ("R1".equals(socketEvent.getCmId())) {
                recSignRsponse(socketEvent);
            } else if ("M35".equals(socketEvent.getCmId())) {
                // The hook runs first and the toast follows it, whether or not a subclass
                // overrides receviceBlack.
                receviceBlack(socketEvent);
                toast("已被对方加入黑名单！");
            } else if ("M36".equals(socketEvent.getCmId())) {
                onRecTonghua(socketEvent);
            } else if ("Y12".equals(socketEvent.getCmId())) {
                onRecY12Result(socketEvent);
            } else if ("M3".equals(socketEvent.getCmId())) {
                recviceMeiliChangeResponce(socketEvent);
            } else if ("M4".equals(socketEvent.getCmId())) {
                recviceCaifuChangeResponce(socketEvent);
            } else if ("L5".equals(socketEvent.getCmId())) {
                receviceLianghaoResponse(socketEvent);
            } else if ("L3".equals(socketEvent.getCmId())) {
                receviceUpdateLianghao(socketEvent);
            } else if ("L7".equals(socketEvent.getCmId())) {
                receviceClearUserId(socketEvent);
            } else if ("DU1".equals(socketEvent.getCmId())) {
                receviceLogout(socketEvent);
            } else if ("L6".equals(socketEvent.getCmId())) {
                receviceBuyLianghao(socketEvent);
            } else if ("L16".equals(socketEvent.getCmId())) {
                receviceBuyHeadFrame(socketEvent);
            } else if ("L8".equals(socketEvent.getCmId())) {
                receviceBuyCar(socketEvent);
            } else if ("L17".equals(socketEvent.getCmId())) {
                receviceAllHeadFrame(socketEvent);
            } else if ("L11".equals(socketEvent.getCmId())) {
                receviceAllCar(socketEvent);
            } else if ("L22".equals(socketEvent.getCmId())) {
                receviceCurrentFrame(socketEvent);
            } else if ("L18".equals(socketEvent.getCmId())) {
                receviceUpdateFrame(socketEvent);
            } else if ("L19".equals(socketEvent.getCmId())) {
                receviceDeleteFrame(socketEvent);
            } else if ("L9".equals(socketEvent.getCmId())) {
                receviceUpdateCar(socketEvent);
            } else if ("L10".equals(socketEvent.getCmId())) {
                receviceDeleteCar(socketEvent);
            } else if ("L20".equals(socketEvent.getCmId())) {
                receviceCurrentCar(socketEvent);
            } else if ("M31".equals(socketEvent.getCmId())) {
                receviceXun(socketEvent);
            } else if ("E0".equals(socketEvent.getCmId())) {
                receviceSendRedPkgResult(socketEvent);
            } else if ("E1".equals(socketEvent.getCmId())) {
                receviceChaiRedPkgResult(socketEvent);
            } else if ("E4".equals(socketEvent.getCmId())) {
                receviceRedPkgDetail(socketEvent);
            } else if ("E3".equals(socketEvent.getCmId())) {
                receviceRedSendPkgDetail(socketEvent);
            } else if ("W22".equals(socketEvent.getCmId())) {
                receviceGifPos(socketEvent);
            } else if ("E2".equals(socketEvent.getCmId())) {
                recevicePacket(socketEvent);
            } else if ("Y13".equals(socketEvent.getCmId())) {
                receviceZhiboPacket(socketEvent);
            } else if ("L23".equals(socketEvent.getCmId())) {
                receviceInviteData(socketEvent);
            } else if ("E7".equals(socketEvent.getCmId())) {
                recevicePayRedFee(socketEvent);
            } else if ("X91".equals(socketEvent.getCmId())) {
                receviceGetRechargeMoney(socketEvent);
            } else if ("R0".equals(socketEvent.getCmId())) {
                receviceTaskEvent(socketEvent);
            } else if ("BX06".equals(socketEvent.getCmId()) || "BX98".equals(socketEvent.getCmId())) {//BX06首冲
                // BX06 and BX98 share one handler, which chooses the dialog title from the command
                // id.
                receviceRechargeAward(socketEvent);
            } else if ("R4".equals(socketEvent.getCmId())) {
                receviceYinka(socketEvent);
            } else if ("R5".equals(socketEvent.getCmId())) {
                receviceJinka(socketEvent);
            } else if ("M46".equals(socketEvent.getCmId())) {
                checkEditStatus(socketEvent);
            } else if ("M29".equals(socketEvent.getCmId())) {
                receviceTaskReward(socketEvent);
            }
        } else if (socketEvent.getEventId() == -2) {
            // A parse failure is reported by toast only; no hook is called.
            toast("返回数据格式有误");
        } else if (socketEvent.getEventId() == 3) {
            chatroomConnectSuccess();
        } else if (socketEvent.getEventId() == 4) {
            chatroomconnectDisconnect();
        } else if (socketEvent.getEventId() == 5) {
            if ("L1".equals(socketEvent.getCmId())) {
                // Chat-room messages reuse several main-socket command ids with different
                // handlers. Here F4 goes to recRoomBagRsponse, while E0, E1, E2, E3 and Y13 go to
                // the live-room red-packet hooks.
                recChatRoomLoginMsg(socketEvent);
            } else if ("S4".equals(socketEvent.getCmId())) {
                joinChatRoom(socketEvent);
            } else if ("S7".equals(socketEvent.getCmId())) {
                exitChatRoomResponce(socketEvent);
            } else if ("S9".equals(socketEvent.getCmId())) {
                sendChatRoomResponce(socketEvent);
            } else if ("S5".equals(socketEvent.getCmId()) || "D1".equals(socketEvent.getCmId())) {
                recChatRoom(socketEvent);
            } else if ("S6".equals(socketEvent.getCmId())) {
                recChatRoomList(socketEvent);
            } else if ("S8".equals(socketEvent.getCmId())) {
                recJoinRoomRsponse(socketEvent);
            } else if ("T0".equals(socketEvent.getCmId())) {
                if ("777".equals(socketEvent.getStatusCode())) {
                    // The chat-room heartbeat reply uses the same frame format as the main socket.
                    // It is sent through ChatRoomSocketManger and resets no counter.
                    String heartBeat = "α" + "|" + SpUtils.get("user_ID", "") + "-0" + "|" + "T0" + "|" + "777" + "|" + "γ";
                    ChatRoomSocketManger.getInstance().send(heartBeat);
                } else if ("778".equals(socketEvent.getStatusCode())) {
                    // Same teardown as the main-socket 778 case, but without a toast.
                    NIMClient.getService(AuthService.class).logout();
                    SocketManger.getInstance().disconnect();
                    ChatRoomSocketManger.getInstance().disconnect();
                    CActivityManager.getInstance().clearAll();
                    NIMClient.getService(AuthService.class).logout();
                    startActivity(new Intent(BaseActivity.this, LoginActivity2.class));
                    finish();
                }
            } else if ("Y3".equals(socketEvent.getCmId())) {
                if ("999".equals(socketEvent.getStatusCode())) {
                    /**客户端本地处理*/
                    this.toast("关键字不合法");
                }
            } else if ("M13".equals(socketEvent.getCmId())) {
                recCoinRsponse(socketEvent.getMsg());
            } else if ("Z3".equals(socketEvent.getCmId())) {
                recRewardRsponse(socketEvent);
            } else if ("Y2".equals(socketEvent.getCmId())) {
                socketEvent.setStatusCode("1");
                recviceY2MsgResponce(socketEvent);
            } else if ("Y9".equals(socketEvent.getCmId())) {
                // Y9 不处理
            } else if ("Y11".equals(socketEvent.getCmId())) {
                socketEvent.setStatusCode("2");
                recviceAdminMsgResponce(socketEvent);
            } else if ("F4".equals(socketEvent.getCmId())) {
                recRoomBagRsponse(socketEvent);
            } else if ("S3".equals(socketEvent.getCmId())) {
                recRoomJiesanRsponse(socketEvent);
            } else if ("A7".equals(socketEvent.getCmId())) {
                recMicResponce(socketEvent);
            } else if ("A8".equals(socketEvent.getCmId())) {
                recPaiMicResponce(socketEvent);
            } else if ("A19".equals(socketEvent.getCmId())) {
                recMicDetail(socketEvent);
            } else if ("A10".equals(socketEvent.getCmId())) {
                recXiamic(socketEvent);
            } else if ("A6".equals(socketEvent.getCmId())) {
                recMicType(socketEvent);
            } else if ("A17".equals(socketEvent.getCmId())) {
                recSetLiveBg(socketEvent);
            } else if ("A34".equals(socketEvent.getCmId())) {
                onReceiveThreeRank(socketEvent);
            } else if ("A38".equals(socketEvent.getCmId()) || "A39".equals(socketEvent.getCmId()) || "A40".equals(socketEvent.getCmId())) {
                // A38, A39 and A40 all reach onReceiveOpenChat, so an override must read the
                // command id to tell them apart.
                onReceiveOpenChat(socketEvent);
            } else if ("A22".equals(socketEvent.getCmId())) {
                onReceiveInviteBaoMic(socketEvent);
            } else if ("A23".equals(socketEvent.getCmId())) {
                onReceiveBaoMic(socketEvent);
            } else if ("A24".equals(socketEvent.getCmId())) {
                onLockMicResponce(socketEvent);
            } else if ("A26".equals(socketEvent.getCmId())) {
                onRecLockMic(socketEvent);
            } else if ("A21".equals(socketEvent.getCmId())) {
                onForceMicResponce(socketEvent);
            } else if ("A25".equals(socketEvent.getCmId())) {
                onBlockMicResponce(socketEvent);
            } else if ("A27".equals(socketEvent.getCmId())) {
                onRecBlockMic(socketEvent);
            } else if ("A2".equals(socketEvent.getCmId())) {
                onRecRoomMangerList(socketEvent);
            } else if ("A4".equals(socketEvent.getCmId())) {
                onDelRoomMangerResponce(socketEvent);
            } else if ("A3".equals(socketEvent.getCmId())) {
                onSetRoomMangerResponce(socketEvent);
            } else if ("A5".equals(socketEvent.getCmId())) {
                onRecRoomMangeChange(socketEvent);
            } else if ("A13".equals(socketEvent.getCmId())) {
                onRecJinya(socketEvent);
            } else if ("A15".equals(socketEvent.getCmId())) {
                onRecTiExitRoom(socketEvent);
            } else if ("A20".equals(socketEvent.getCmId())) {
                onRecLiveCount(socketEvent);
            } else if ("A33".equals(socketEvent.getCmId())) {
                onRecMeili(socketEvent);
            } else if ("S2".equals(socketEvent.getCmId())) {
                recSendMsgResponce(socketEvent);
            } else if ("M3".equals(socketEvent.getCmId())) {
                recviceMeiliChangeResponce(socketEvent);
            } else if ("M4".equals(socketEvent.getCmId())) {
                recviceCaifuChangeResponce(socketEvent);
            } else if ("A1".equals(socketEvent.getCmId())) {
                recviceCreateRoomResponce(socketEvent);
            } else if ("M43".equals(socketEvent.getCmId())) {
                receviceSingleRoom(socketEvent);
            } else if ("M14".equals(socketEvent.getCmId())) {
                recDemonRsponse(socketEvent.getMsg());
            } else if ("A32".equals(socketEvent.getCmId())) {
                receviceMicType(socketEvent);
            } else if ("A42".equals(socketEvent.getCmId())) {
                receviceMicVoice(socketEvent);
            } else if ("A43".equals(socketEvent.getCmId())) {
                receviceMaxManagePeople(socketEvent);
            } else if ("Y13".equals(socketEvent.getCmId())) {
                receviceZhiboPacket(socketEvent);
            } else if ("E0".equals(socketEvent.getCmId())) {
                receviceZhiboCreatePacket(socketEvent);
            } else if ("E5".equals(socketEvent.getCmId())) {
                receviceQryPacResult(socketEvent);
            } else if ("E1".equals(socketEvent.getCmId())) {
                receviceZhiboChaiResult(socketEvent);
            } else if ("E6".equals(socketEvent.getCmId())) {
                receviceRedPacDetail(socketEvent);
            } else if ("E3".equals(socketEvent.getCmId())) {
                receviceZhiboRedSendPkgDetail(socketEvent);
            } else if ("N1".equals(socketEvent.getCmId())) {
                receviceCreateGameResponse(socketEvent);
            } else if ("N2".equals(socketEvent.getCmId())) {
                receviceOtherInviteResponse(socketEvent);
            } else if ("N3".equals(socketEvent.getCmId())) {
                receviceGameAgreeResponse(socketEvent);
            } else if ("N01".equals(socketEvent.getCmId())) {
                receviceGameState(socketEvent);
            } else if ("N20".equals(socketEvent.getCmId())) {
                receviceGameDetail(socketEvent);
            } else if ("N22".equals(socketEvent.getCmId())) {
                receviceInviteGameResponse(socketEvent);
            } else if ("E2".equals(socketEvent.getCmId())) {
                receviceChaiZhiboPacket(socketEvent);
            } else if ("N4".equals(socketEvent.getCmId())) {
                recevicePrepareGame(socketEvent);
            } else if ("N14".equals(socketEvent.getCmId())) {
                receviceTiGameResult(socketEvent);
            } else if ("N0".equals(socketEvent.getCmId())) {
                receviceGameBeginResult(socketEvent);
            } else if ("N5".equals(socketEvent.getCmId())) {
                // N5 and N66 both reach receviceYaoshaiziResult.
                receviceYaoshaiziResult(socketEvent);
            } else if ("N66".equals(socketEvent.getCmId())) {
                receviceYaoshaiziResult(socketEvent);
            } else if ("N13".equals(socketEvent.getCmId())) {
                receviceBeginjiao(socketEvent);
            } else if ("N12".equals(socketEvent.getCmId())) {
                receviceShaiziResult(socketEvent);
            } else if ("SN0".equals(socketEvent.getCmId())) {
                receviceListShaiziResult(socketEvent);
            } else if ("N6".equals(socketEvent.getCmId())) {
                receviceJiaoPaiResponce(socketEvent);
            } else if ("N77".equals(socketEvent.getCmId())) {
                receviceDelayJiaoPaiResponce(socketEvent);
            } else if ("N17".equals(socketEvent.getCmId())) {
                receviceToKaipai(socketEvent);
            } else if ("N7".equals(socketEvent.getCmId())) {
                receviceKaipaiResponce(socketEvent);
            } else if ("F7".equals(socketEvent.getCmId())) {
                receviceSomeoneKaipai(socketEvent);
            } else if ("N00".equals(socketEvent.getCmId())) {
                receviceGameResult(socketEvent);
            } else if ("N15".equals(socketEvent.getCmId())) {
                receviceDamaoxianResponce(socketEvent);
            } else if ("N21".equals(socketEvent.getCmId())) {
                receviceDamaoxianList(socketEvent);
            } else if ("N31".equals(socketEvent.getCmId())) {
                receviceFaileList(socketEvent);
            } else if ("N8".equals(socketEvent.getCmId())) {
                recevicePiResponce(socketEvent);
            } else if ("F8".equals(socketEvent.getCmId())) {
                receviceBeipi(socketEvent);
            } else if ("N9".equals(socketEvent.getCmId())) {
                receviceFanPiResponce(socketEvent);
            } else if ("N10".equals(socketEvent.getCmId())) {
                receviceAgreePiResponce(socketEvent);
            } else if ("F9".equals(socketEvent.getCmId())) {
                receviceBeiFanpi(socketEvent);
            } else if ("N11".equals(socketEvent.getCmId())) {
                receviceAgreeFanPiResponce(socketEvent);
            } else if ("Time".equals(socketEvent.getCmId())) {
                receviceServiceTime(socketEvent);
            } else if ("N30".equals(socketEvent.getCmId())) {
                receviceEndGameGift(socketEvent);
            } else if ("N32".equals(socketEvent.getCmId())) {
                receviceEndBaoxiang(socketEvent);
            } else if ("N33".equals(socketEvent.getCmId())) {
                receviceBaoxiangList(socketEvent);
            } else if ("BX02".equals(socketEvent.getCmId())) {
                receviceSendBaoxiang(socketEvent);
            } else if ("BX66".equals(socketEvent.getCmId())) {
                receviceOpenBaoxiang(socketEvent);
            } else if ("M52".equals(socketEvent.getCmId())) {
                receviceZhuboNotice(socketEvent);
            }
        }
    }

    /**
     * Empty hooks like this do nothing in this class; subclasses override the ones for the
     * commands they handle.
     */
    protected void connectDisconnect() {

    }

    protected void connectSuccess() {

    }

    /**
     * 聊天室连接成功
     */
    protected void chatroomConnectSuccess() {

    }

    /**
     * 聊天室连接断开
     */
    protected void chatroomconnectDisconnect() {

    }

    @Override
    public void checkEditStatus(SocketEvent socketEvent) {

    }

    protected void recCreatRoom(SocketEvent socketEvent) {

    }

    protected void recLoginMsg(SocketEvent event) {

    }

    protected void joinChatRoom(SocketEvent socketEvent) {

    }

    protected void exitChatRoomResponce(SocketEvent socketEvent) {

    }

    protected void sendChatRoomResponce(SocketEvent socketEvent) {

    }

    protected void recChatRoomLoginMsg(SocketEvent socketEvent) {

    }

    protected void recChatRoom(SocketEvent socketEvent) {

    }

    protected void recSendMsgResponce(SocketEvent socketEvent) {

    }

    protected void recBagSendMsgResponce(SocketEvent socketEvent) {
    }

    /**
     * 聊天室列表
     *
     * @param socketEvent
     */
    protected void recChatRoomList(SocketEvent socketEvent) {

    }

    /**
     * 强制关闭
     */
    protected void recForceClose() {
    }

    protected void recCompleteMaterial(String status) {
    }

    protected void recJoinRoomRsponse(SocketEvent socketEvent) {
    }

    //收到说话信息
    protected void recviceMsgResponce(SocketEvent socketEvent) {
    }

    /**
     * 收到公屏聊天信息，作为弹幕显示
     *
     * @param socketEvent
     */
    protected void recviceAllMsgResponce(SocketEvent socketEvent) {
        // Converts the event through CommonUtils.Y2ToBean and adds the result to the barrage when
        // both the bean and the barrage are non-null. Any exception is printed and not rethrown.
        try {
            MsgBean bean = CommonUtils.Y2ToBean(socketEvent);
            if (bean != null && barrageView!=null) {
                barrageView.addDanmu(bean);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    protected void recviceY8AllMsgResponce(SocketEvent socketEvent){
        // In a Y8 payload, the text between the first "[" and the first "]" is the head image
        // address and everything after that "]" is the content. For "[a.png]hello", start is 1 and
        // end is 6, giving headUrl "a.png" and content "hello". A payload without brackets makes
        // substring throw; the catch prints it and nothing is shown.
        try {
            String statuscode = socketEvent.getMsg();
            MsgBean bean = new MsgBean();
            int start = statuscode.indexOf("[") + 1;
            int end = statuscode.indexOf("]");
            String headUrl = statuscode.substring(start, end);
            String str = statuscode.substring(statuscode.indexOf("]") + 1);//需要输出的内容就是"]"后的内容
            bean.setHeadUrl(headUrl);
            bean.setContent(str);
            bean.setNewsType(8);
            if(barrageView!=null) {
                barrageView.addDanmu(bean);
            }
            // The same parsed bean also goes to recviceY8ToOthersAllMsgResponce so subclasses can
            // show it elsewhere. It is skipped when parsing threw.
            recviceY8ToOthersAllMsgResponce(bean);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Hook that receives the parsed Y8 bean after it was added to the barrage.
     */
    protected void recviceY8ToOthersAllMsgResponce(MsgBean msgBean) {

    }


    protected void recviceAdminMsgResponce(SocketEvent socketEvent) {

    }

    //收到撤回信息
    protected void recviceRevokeMsg(SocketEvent socketEvent) {

    }

    //收到自己发布的撤回信息
    protected void recviceSendRevokeResponce(SocketEvent socketEvent) {

    }

    protected void recviceExitAPPResponce(SocketEvent socketEvent) {
    }


    @Override
    public void recviceY2MsgResponce(SocketEvent socketEvent) {

    }

    @Override
    public void recviceCreateRoomResponce(SocketEvent socketEvent) {

    }


    @Override
    public void receviceAllHeadFrame(SocketEvent socketEvent) {

    }

    @Override
    public void receviceAllCar(SocketEvent socketEvent) {
    }


    @Override
    public void receviceCurrentFrame(SocketEvent socketEvent) {

    }


    @Override
    public void receviceUpdateFrame(SocketEvent socketEvent) {
    }


    @Override
    public void receviceDeleteFrame(SocketEvent socketEvent) {
    }


    @Override
    public void receviceUpdateCar(SocketEvent socketEvent) {
    }


    @Override
    public void receviceDeleteCar(SocketEvent socketEvent) {
    }


    @Override
    public void receviceCurrentCar(SocketEvent socketEvent) {
    }

    @Override
    public void receviceSingleRoom(SocketEvent socketEvent) {

    }

    /**
     * 保存金币余额并通知刷新
     */
    protected void recCoinRsponse(String goldTotal) {
        // The total is stored under goldTotal before CoinChange is posted, so subscribers that
        // read the preference on the event see the new value.
        SpUtils.put("goldTotal", goldTotal);
        EventBus.getDefault().post(new CoinChange());
    }

    protected void recDemonRsponse(String diamondTotal) {
        // Only the diamondTotal preference is updated; no change event is posted, unlike
        // recCoinRsponse.
        SpUtils.put("diamondTotal", diamondTotal);
    }


    protected void recConcernRsponse(SocketEvent event) {
    }

    protected void recLoginStateRsponse(SocketEvent event) {
    }


    protected void recLookPersonRsponse(SocketEvent event) {
    }

    protected void recBlackPersonRsponse(SocketEvent event) {
    }

    protected void recRoomJiesanRsponse(SocketEvent event) {
    }

    protected void recRoomBagRsponse(SocketEvent event) {
    }

    protected void recCancelConcernRsponse(SocketEvent socketEvent) {

    }

    protected void recCancelBlackPersonRsponse(SocketEvent socketEvent) {
    }


    protected void recSetChatFeeRsponse(SocketEvent event) {
    }

    protected void recExchangeCoinsResponce(SocketEvent event) {
    }

    protected void recRewardRsponse(SocketEvent event) {
    }

    protected void recSignRsponse(SocketEvent event) {
    }

    //版本更新要用的
    public void showNoticeDialog(final VersionEntity versionEntity) {
        // A new dialog is built for each version event and kept in versionDialog so onDestroy can
        // dismiss it.
        versionDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.version_dialog_layout);
        RotateTextView tv_versionCode = versionDialog.findViewById(R.id.tv_versionCode);
        Button tv_update = versionDialog.findViewById(R.id.tv_update);
        ContentLoadingProgressBar pb = versionDialog.findViewById(R.id.pb);
        ImageView tv_cancel = versionDialog.findViewById(R.id.tv_cancel);
        // versionEntity is dereferenced here and in the click handler, so the posted entity must
        // not be null.
        tv_versionCode.setText(versionEntity.getVersion());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel image finishes the whole activity, not only the dialog.
                finish();
            }
        });
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Update downloads the APK from the entity URL into AllenVersionPath under
                // external storage. The progress bar follows the reported progress, and the
                // downloaded file is passed to installApk on success.
                DownloadManager.downloadAPK(BaseActivity.this, versionEntity.getUrl(), Environment.getExternalStorageDirectory() +
                        "/AllenVersionPath", BaseActivity.class, new DownloadListener() {
                    @Override
                    public void onCheckerDownloading(int progress) {
                        pb.setProgress(progress);
                    }

                    @Override
                    public void onCheckerDownloadSuccess(File file) {
                        DownloadManager.installApk(BaseActivity.this, file);
                    }

                    @Override
                    public void onCheckerDownloadFail() {

                    }
                });
            }
        });
        // The dialog is shown only while this activity is not finishing and the dialog is not
        // already visible.
        if (!isFinishing() && versionDialog != null && !versionDialog.isShowing())
            versionDialog.show();
    }

    private Dialog versionDialog;

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate: views are unbound, the presenter detached and the version
        // dialog dismissed so its window does not outlive the activity. Then the network listener
        // and EventBus registration are removed.
        super.onDestroy();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (versionDialog != null) {
            versionDialog.dismiss();
            versionDialog = null;
        }
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        EventBus.getDefault().unregister(this);
    }

    public void goActivityForResult(Class<?> clazz, int requestCode) {
        // Every goActivity variant funnels into ScreenSwitch.switchActivity. The forms without a
        // result pass request code 0, and the one-argument form passes a null bundle.
        ScreenSwitch.switchActivity(this, clazz, null, requestCode);
    }

    public void goActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        ScreenSwitch.switchActivity(this, clazz, bundle, requestCode);
    }

    public void goActivity(Class<?> clazz, Bundle bundle) {
        goActivityForResult(clazz, bundle, 0);
    }

    public void goActivity(Class<?> clazz) {
        goActivity(clazz, null);
    }

    /**
     * fragment 切换
     *
     * @param fragment        切换的fragment
     * @param position        设置Fragment的tag
     * @param isCommit        是否需要提交
     */
    public void showFragment(BaseFragment fragment, int position, boolean isCommit) {
        // The fragment is added under tag "TAG"+position into fl_content only when it is not yet
        // added, no fragment holds that tag and isCommit is true; otherwise it is only shown.
        // Either way the previous fragment is hidden first. Example: the first showFragment(f, 2,
        // true) adds f as TAG2, and a later call with f and 2 hides the current fragment and shows
        // f.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (!fragment.isAdded() && getSupportFragmentManager().findFragmentByTag("TAG" + position) == null && isCommit) {
            if (showFragment != null) {
                fragmentTransaction.hide(showFragment).add(R.id.fl_content, fragment, "TAG" + position);
            } else {
                fragmentTransaction.add(R.id.fl_content, fragment, "TAG" + position);
            }
        } else {
            if (showFragment != null) {
                fragmentTransaction.hide(showFragment).show(fragment);
            } else {
                fragmentTransaction.show(fragment);
            }
        }
        // Recorded before the commit, so it is the fragment hidden on the next call even when this
        // commit is skipped because the activity is finishing.
        showFragment = fragment;
        if (!isFinishing()) {
            // commitAllowingStateLoss avoids the exception a plain commit throws after state is
            // saved. executePendingTransactions applies the change at once, so isAdded and the tag
            // lookup are up to date on the next call.
            fragmentTransaction.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onDisconnected() {
        // On network loss both socket clients are disconnected directly. Nothing reconnects them
        // here; onConnected only logs.
        Log.e("zs", "断网了");
        SocketManger.getInstance().getLocalSocketClient().disconnect();
        ChatRoomSocketManger.getInstance().getLocalSocketClient().disconnect();
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        AppLog.e("zs", "来网了");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The floating window is made visible when the app is in the foreground here, and hidden
        // in onStop once it no longer is.
        if (AppUtils.isAppForeground()) {
            WindowUtil.getInstance().visibleWindow();
        }
        // MobclickAgent receives paired resume and pause calls from onResume and onPause for page
        // analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!AppUtils.isAppForeground()) {
            WindowUtil.getInstance().hideWindow();
        }
    }

    /**
     * 绑定到Activity生命周期
     *
     * @param disposable disposable
     */
    public final void bindDisposable(final Disposable disposable) {
        // Adds the disposable to the observer that RxLifecycleCompositor keeps for this activity's
        // Lifecycle; removeDisposable below takes it out again.
        RxLifecycleCompositor.getLifecycleObserver(getLifecycle()).addDisposable(disposable);
    }

    /**
     * 解除绑定到Activity生命周期
     *
     * @param disposable disposable
     */
    public final void removeDisposable(Disposable disposable) {
        RxLifecycleCompositor.getLifecycleObserver(getLifecycle()).removeDisposable(disposable);
    }


    @Override
    public void onRecTiExitRoom(SocketEvent event) {

    }


    @Override
    public void onRecMeili(SocketEvent event) {
    }

    @Override
    public void onRecLiveCount(SocketEvent event) {
    }

    @Override
    public void onRecJinya(SocketEvent event) {
    }


    @Override
    public void onRecRoomMangeChange(SocketEvent event) {
    }

    @Override
    public void onSetRoomMangerResponce(SocketEvent event) {
    }


    @Override
    public void onLockMicResponce(SocketEvent event) {
    }

    @Override
    public void onRecLockMic(SocketEvent event) {
    }

    @Override
    public void onForceMicResponce(SocketEvent event) {
    }

    @Override
    public void onBlockMicResponce(SocketEvent event) {
    }

    @Override
    public void onRecBlockMic(SocketEvent event) {
    }


    @Override
    public void onDelRoomMangerResponce(SocketEvent event) {
    }

    @Override
    public void onRecRoomMangerList(SocketEvent event) {
    }

    @Override
    public void onReceiveZhuboStatus(SocketEvent event) {
    }

    @Override
    public void onReceiveApplyZhuboStatus(SocketEvent event) {
    }

    @Override
    public void onReceiveIsconcern(SocketEvent event) {
    }

    @Override
    public void onReceiveThreeRank(SocketEvent event) {
    }

    @Override
    public void onReceiveOpenChat(SocketEvent event) {
    }

    @Override
    public void onReceiveInviteBaoMic(SocketEvent event) {
    }

    @Override
    public void onReceiveBaoMic(SocketEvent event) {
    }


    @Override
    public void recPaiMicResponce(SocketEvent event) {
    }

    @Override
    public void recMicDetail(SocketEvent event) {
    }

    @Override
    public void recMicResponce(SocketEvent event) {
    }


    @Override
    public void recXiamic(SocketEvent event) {

    }


    @Override
    public void receviceChaiRedPkgResult(SocketEvent event) {

    }

    @Override
    public void receviceRedPkgDetail(SocketEvent event) {

    }

    @Override
    public void receviceRedSendPkgDetail(SocketEvent event) {

    }

    @Override
    public void receviceJinka(SocketEvent event) {

    }

    @Override
    public void receviceYinka(SocketEvent event) {

    }

    @Override
    public void recevicePacket(SocketEvent event) {

    }

    @Override
    public void receviceSendRedPkgResult(SocketEvent socketEvent) {

    }

    @Override
    public void receviceGifPos(SocketEvent event) {

    }


    @Override
    public void recMicType(SocketEvent event) {
    }

    @Override
    public void recSetLiveBg(SocketEvent event) {
    }


    @Override
    public void receviceMicType(SocketEvent event) {
    }

    @Override
    public void receviceMicVoice(SocketEvent event) {
    }

    @Override
    public void receviceMaxManagePeople(SocketEvent event) {
    }

    /**
     * M31：状态码为勋章id
     *
     * @param event
     */
    @Override
    public void receviceXun(SocketEvent event) {
        try {
            // M31's status code is the medal id. It is parsed to an int and looked up as one
            // UserMedalBean row, and the medal dialog opens only when a row is found. A
            // non-numeric code throws during parsing, which the empty catch swallows.
            int userMedalBeanId = Integer.parseInt(event.getStatusCode());
            UserMedalBean userMedalBean =
                    daoSession.getUserMedalBeanDao().queryBuilder().where(UserMedalBeanDao.Properties.Id.eq(userMedalBeanId)).build().unique();
            if (ObjectUtils.isNotEmpty(userMedalBean)) {
                showXunzhangResultDialog(userMedalBean);
            }
        } catch (Exception e) {

        }

    }


    @Override
    public void recviceMeiliChangeResponce(SocketEvent event) {
        // M3's status code is the new level. The single UserData row is read with unique(), and
        // only a level above the stored one is saved and announced. Example: with 5 stored, code
        // "6" saves 6 and shows the dialog, while a second "6" does nothing. A non-number or a
        // missing row ends in the catch, which prints it.
        if (event != null) {
            try {
                int total = Integer.parseInt(event.getStatusCode());
                UserData login = daoSession.getUserDataDao().queryBuilder().build().unique();
                if (total > login.getUser_charm_lev_number()) {
                    login.setUser_charm_lev_number(total);
                    daoSession.update(login);
                    CommonUtils.showLevelChangeDialog(this, "魅力升级", "恭喜您魅力升到" + event.getStatusCode() + "级");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void recviceCaifuChangeResponce(SocketEvent event) {
        if (event != null) {
            try {
                int total = Integer.parseInt(event.getStatusCode());
                UserData login = daoSession.getUserDataDao().queryBuilder().build().unique();
                // Same rule as the M3 handler, applied to the treasure level. Its dialog is
                // attached to the application's current activity rather than to this one.
                if (total > login.getUser_treasure_lev_number()) {
                    login.setUser_treasure_lev_number(total);
                    daoSession.update(login);
                    CommonUtils.showLevelChangeDialog(MyApp.getInstances().getCurrentActivity(), "财富升级", "恭喜您财富等级升到" + event.getStatusCode() + "级");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onRecY12Result(SocketEvent socketEvent) {

    }

    @Override
    public void onRecTonghua(SocketEvent socketEvent) {

    }

    @Override
    public void receviceInviteGameResponse(SocketEvent socketEvent) {

    }

    @Override
    public void receviceCreateGameResponse(SocketEvent socketEvent) {

    }

    @Override
    public void receviceGameDetail(SocketEvent socketEvent) {

    }

    @Override
    public void receviceGameState(SocketEvent socketEvent) {

    }

    @Override
    public void receviceGameAgreeResponse(SocketEvent socketEvent) {

    }

    @Override
    public void receviceOtherInviteResponse(SocketEvent socketEvent) {

    }

    @Override
    public void recevicePrepareGame(SocketEvent socketEvent) {

    }

    @Override
    public void receviceTiGameResult(SocketEvent socketEvent) {

    }

    @Override
    public void receviceGameBeginResult(SocketEvent socketEvent) {

    }

    @Override
    public void receviceYaoshaiziResult(SocketEvent socketEvent) {

    }


    @Override
    public void receviceFeeYaoshaiziResult(SocketEvent socketEvent) {

    }

    @Override
    public void receviceBeginjiao(SocketEvent socketEvent) {

    }

    @Override
    public void receviceShaiziResult(SocketEvent socketEvent) {

    }

    @Override
    public void receviceListShaiziResult(SocketEvent socketEvent) {

    }

    @Override
    public void receviceJiaoPaiResponce(SocketEvent event) {

    }

    @Override
    public void receviceDelayJiaoPaiResponce(SocketEvent event) {

    }

    @Override
    public void receviceToKaipai(SocketEvent socketEvent) {

    }

    @Override
    public void receviceKaipaiResponce(SocketEvent socketEvent) {

    }

    @Override
    public void receviceSomeoneKaipai(SocketEvent socketEvent) {

    }

    @Override
    public void receviceGameResult(SocketEvent socketEvent) {

    }

    @Override
    public void receviceDamaoxianResponce(SocketEvent socketEvent) {

    }

    @Override
    public void receviceDamaoxianList(SocketEvent socketEvent) {

    }

    @Override
    public void receviceFaileList(SocketEvent socketEvent) {

    }

    @Override
    public void recevicePiResponce(SocketEvent socketEvent) {

    }

    @Override
    public void receviceBeipi(SocketEvent socketEvent) {

    }

    @Override
    public void receviceFanPiResponce(SocketEvent socketEvent) {

    }

    @Override
    public void receviceAgreePiResponce(SocketEvent socketEvent) {

    }

    @Override
    public void receviceBeiFanpi(SocketEvent socketEvent) {

    }

    @Override
    public void receviceAgreeFanPiResponce(SocketEvent socketEvent) {

    }

    @Override
    public void receviceServiceTime(SocketEvent socketEvent) {

    }

    @Override
    public void receviceEndGameGift(SocketEvent socketEvent) {

    }

    @Override
    public void receviceEndBaoxiang(SocketEvent socketEvent) {

    }

    @Override
    public void receviceBaoxiangList(SocketEvent socketEvent) {

    }

    @Override
    public void receviceSendBaoxiang(SocketEvent socketEvent) {

    }

    @Override
    public void receviceOpenBaoxiang(SocketEvent socketEvent) {

    }

    @Override
    public void receviceZhuboNotice(SocketEvent socketEvent) {

    }

    @Override
    public void receviceChaiZhiboPacket(SocketEvent socketEvent) {
    }

    @Override
    public void recevicePayRedFee(SocketEvent socketEvent) {
    }

    @Override
    public void receviceZhiboRedSendPkgDetail(SocketEvent socketEvent) {
    }


    @Override
    public void receviceZhiboChaiResult(SocketEvent socketEvent) {
    }


    @Override
    public void receviceZhiboCreatePacket(SocketEvent socketEvent) {
    }

    @Override
    public void receviceQryPacResult(SocketEvent socketEvent) {
    }

    @Override
    public void receviceRedPacDetail(SocketEvent socketEvent) {
    }


    @Override
    public void receviceZhiboPacket(SocketEvent socketEvent) {
    }


    @Override
    public void receviceUpdateLianghao(SocketEvent socketEvent) {
    }


    @Override
    public void receviceClearUserId(SocketEvent socketEvent) {

    }

    @Override
    public void receviceBlack(SocketEvent socketEvent) {

    }

    @Override
    public void receviceLogout(SocketEvent socketEvent) {

    }

    @Override
    public void receviceInviteData(SocketEvent socketEvent) {
    }

    @Override
    public void receviceGetRechargeMoney(SocketEvent socketEvent) {
    }

    @Override
    public void receviceBuyLianghao(SocketEvent socketEvent) {
    }

    @Override
    public void receviceBuyHeadFrame(SocketEvent socketEvent) {
    }

    @Override
    public void receviceBuyCar(SocketEvent socketEvent) {
    }

    @Override
    public void receviceLianghaoResponse(SocketEvent socketEvent) {
    }

    @Override
    public void receviceTaskEvent(SocketEvent socketEvent) {
        // R0 with msg "2" or "3" opens the first-recharge task dialog on the current activity; any
        // other msg does nothing. "2" selects gift boxes with typeid 1 and the 6-yuan text, and
        // "3" selects typeid 2 and the 98-yuan text. Any exception in building the dialog is
        // swallowed by the empty catch.
        AppLog.e("receviceTaskEvent");
        try {
            if (socketEvent.getMsg().equals("2") || socketEvent.getMsg().equals("3")) {
                List<SysGfitBoxBean> allSysBox = new ArrayList<>();
                List<SysGfitBoxBean> sysGfitBoxBeen = daoSession.getSysGfitBoxBeanDao().loadAll();
                // Tapping iv_recharge opens RechargeActivity. Every click the dialog reports also
                // dismisses it.
                DialogPlus dialog = DialogUtils.getDialog40(MyApp.getInstances().getCurrentActivity(), R.layout.layout_view_task,
                        Gravity.CENTER, true, (dialog1, view) -> {
                            // 跳到充值页面
                            if (view.getId() == R.id.iv_recharge) {
                                ActivityUtils.startActivity(RechargeActivity.class);
                            }
                            dialog1.dismiss();
                        });
                View holderView = dialog.getHolderView();
                TextView tv_desc_task = holderView.findViewById(R.id.tv_desc_task);
                RecyclerView recyclerView = holderView.findViewById(R.id.recycle_view);
                String desc;
                if (socketEvent.getMsg().equals("2")) {//首充6元
                    desc = "首充6元领取2000金币大礼包";
                    for (SysGfitBoxBean sysGfitBoxBean : sysGfitBoxBeen) {
                        if (sysGfitBoxBean.getTypeid() == 1) {
                            allSysBox.add(sysGfitBoxBean);
                        }
                    }
                } else {
                    desc = "首充98元领取3500金币大礼包";
                    for (SysGfitBoxBean sysGfitBoxBean : sysGfitBoxBeen) {
                        if (sysGfitBoxBean.getTypeid() == 2) {
                            allSysBox.add(sysGfitBoxBean);
                        }
                    }
                }
                tv_desc_task.setText(desc);
                List<TaskGift> taskGift = getTaskGift(allSysBox);
                // When no box matches, the dialog is built but never shown.
                if (ObjectUtils.isEmpty(taskGift)) {
                    return;
                }
                recyclerView.setHasFixedSize(true);
                // Three columns with vertical scrolling turned off, so the grid lays out all items
                // at once inside the dialog.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                TaskScAdapter giftAdapter = new TaskScAdapter(taskGift);
                recyclerView.setAdapter(giftAdapter);
                giftAdapter.setNewData(taskGift);
                dialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Turns each gift box into one TaskGift according to typeint. 0 is coins with the amount as
     * text; 1 is a gift looked up by id across all gift groups; 2 is a shop avatar item; 3 is a
     * shop frame; 4 is membership id 108, 109 or 110; 5 is a special number shown as is. Every box
     * adds an entry, and when no lookup matches only giftType is set.
     */
    private List<TaskGift> getTaskGift(List<SysGfitBoxBean> allSysBox) {
        List<TaskGift> giftList = new ArrayList<>();
        for (int i = 0; i < allSysBox.size(); i++) {
            TaskGift taskGift = new TaskGift();
            SysGfitBoxBean sysGfitBoxBean = allSysBox.get(i);
            int typeint = sysGfitBoxBean.getTypeint();
            taskGift.setGiftType(typeint);
            switch (typeint) {
                case 0:
                    taskGift.setGiftResId(R.drawable.ic_gift_coin);
                    taskGift.setGiftDesc(sysGfitBoxBean.getGift_box_int());
                    break;
                case 1:
                    List<Gift> giftBeans = daoSession.getGiftDao().loadAll();
                    for (Gift giftBean : giftBeans) {
                        List<Gift.GiftValueBean> gift_value = giftBean.getGift_value();
                        for (Gift.GiftValueBean giftValueBean : gift_value) {
                            // Gift ids are compared as strings: gift_box_int against the numeric
                            // id turned into text. The expiry date goes into days and the gift
                            // picture into giftImg.
                            if (sysGfitBoxBean.getGift_box_int().equals(giftValueBean.getId() + "")) {
                                taskGift.setDays(sysGfitBoxBean.getGift_expiry_date());
                                taskGift.setGiftDesc(giftValueBean.getGift_name());
                                taskGift.setGiftImg(giftValueBean.getGfit_pic());
                                break;
                            }
                        }
                    }
                    break;
                case 2:
                    List<ShopUserResponse> allShopList = daoSession.getShopUserResponseDao().loadAll();
                    for (ShopUserResponse shopUserResponse : allShopList) {
                        // Shop items are matched by comparing gift_box_int with the item id
                        // string; the group name becomes the text and group_values the image.
                        if (sysGfitBoxBean.getGift_box_int().equals(shopUserResponse.getId())) {
                            taskGift.setDays(sysGfitBoxBean.getGift_expiry_date());
                            taskGift.setGiftDesc(shopUserResponse.getGroup_name());
                            taskGift.setGiftImg(shopUserResponse.getGroup_values());
                            break;
                        }
                    }
                    break;
                case 3:
                    List<ShopUserFrameResponse> allShopFrameList = daoSession.getShopUserFrameResponseDao().loadAll();
                    for (ShopUserFrameResponse shopUserFrameResponse : allShopFrameList) {
                        if (sysGfitBoxBean.getGift_box_int().equals(shopUserFrameResponse.getId())) {
                            taskGift.setDays(sysGfitBoxBean.getGift_expiry_date());
                            taskGift.setGiftDesc(shopUserFrameResponse.getGroup_name());
                            taskGift.setGiftImg(shopUserFrameResponse.getGroup_values());
                            break;
                        }
                    }
                    break;
                case 4:
                    // The membership ids 108, 109 and 110 map to three fixed names and drawables.
                    // Any other id leaves only giftType set on the entry.
                    if (sysGfitBoxBean.getGift_box_int().equals("108")) {
                        taskGift.setDays(sysGfitBoxBean.getGift_expiry_date());
                        taskGift.setGiftDesc("铂金会员");
                        taskGift.setGiftResId(R.drawable.ic_bojin);

                    } else if (sysGfitBoxBean.getGift_box_int().equals("109")) {
                        taskGift.setDays(sysGfitBoxBean.getGift_expiry_date());
                        taskGift.setGiftDesc("钻石会员");
                        taskGift.setGiftResId(R.drawable.ic_zuanshi);
                    } else if (sysGfitBoxBean.getGift_box_int().equals("110")) {
                        taskGift.setDays(sysGfitBoxBean.getGift_expiry_date());
                        taskGift.setGiftDesc("王者会员");
                        taskGift.setGiftResId(R.drawable.ic_wangzhe);
                    }

                    break;
                case 5://靓号
                    // A special number uses a fixed background drawable, with the number itself
                    // from gift_box_int as text.
                    taskGift.setGiftResId(R.drawable.ic_liang_bg);
                    taskGift.setGiftDesc(sysGfitBoxBean.getGift_box_int());
                    taskGift.setDays(sysGfitBoxBean.getGift_expiry_date());
                    break;
            }
            giftList.add(taskGift);
        }
        return giftList;
    }

    private void receviceRechargeAward(SocketEvent socketEvent) {
        // The BX06/BX98 payload is JSON parsed by Gson into RechargeAwardData. An empty result
        // returns early; otherwise the items are converted and shown. Malformed JSON throws from
        // fromJson, which this method does not catch.
        String msg = socketEvent.getMsg();
        Gson gson = new Gson();
        RechargeAwardData rechargeAwardData = gson.fromJson(msg, RechargeAwardData.class);
        if (ObjectUtils.isEmpty(rechargeAwardData)) {
            return;
        }
        List<TaskGift> awardGift = getAwardGift(rechargeAwardData);
        showAwardResultDialog(awardGift, socketEvent.getCmId());
    }

    private void showAwardResultDialog(List<TaskGift> taskGifts, String cmId) {
        try {
            // Dialog on the application's current activity, widened to the full display width and
            // laid out as a three-column grid. Tapping ll_view, touching outside or pressing back
            // closes it, and any exception during setup is swallowed.
            Dialog dialog = new Dialog(MyApp.getInstances().getCurrentActivity(), R.style.Theme_dialog);
            dialog.setContentView(R.layout.dialog_lottery_result);
            Display display = getWindowManager().getDefaultDisplay();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            lp.width = display.getWidth();  //宽度填满全屏
            dialog.getWindow().setAttributes(lp);
            RecyclerView recyclerView = dialog.findViewById(R.id.recycle_view);
            LinearLayout ll_view = dialog.findViewById(R.id.ll_view);
            TextView tv_title = dialog.findViewById(R.id.tv_title);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // BX06 gets the 6-yuan title; any other command id, in practice BX98, gets the 98-yuan
            // title.
            if (cmId.equals("BX06")) {
                tv_title.setText("您的首冲礼包6元礼盒礼品已到帐。\n包含以下物品：");
            } else {
                tv_title.setText("您的首冲礼包98元礼盒礼品已到帐。\n包含以下物品：");
            }
            recyclerView.setAdapter(new TaskScAdapter(taskGifts));
            ll_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {

        }
    }

    /*
     * Gift_all      礼物集合
     * Goos_tx_room  房间形象头像
     * Goos_pic_xg   形象框
     * Goos_vip_id   会员
     * Goos_login_id 靓号
     * jb_money      金币
     * */
    private List<TaskGift> getAwardGift(RechargeAwardData rechargeAwardData) {
        // Builds entries in a fixed order: coins, gifts, avatar items, frames, memberships,
        // special numbers. Coins are added only when jb_money is non-empty and not "0".
        List<TaskGift> taskGifts = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(rechargeAwardData.getJb_money()) && !rechargeAwardData.getJb_money().equals("0")) {
            TaskGift taskGift = new TaskGift();
            taskGift.setGiftType(0);
            taskGift.setGiftResId(R.drawable.ic_gift_coin);
            taskGift.setGiftDesc(rechargeAwardData.getJb_money());
            taskGifts.add(taskGift);
        }
        if (ObjectUtils.isNotEmpty(rechargeAwardData.getGift_all())) {//1礼物集合
            List<Gift> giftBeans = daoSession.getGiftDao().loadAll();
            for (Gift giftBean : giftBeans) {
                List<Gift.GiftValueBean> gift_value = giftBean.getGift_value();
                for (Gift.GiftValueBean giftValueBean : gift_value) {
                    for (int i = 0; i < rechargeAwardData.getGift_all().size(); i++) {
                        // Each award entry is checked against every gift in every group by the
                        // text form of the id. The gift count is stored in days for the adapter to
                        // show, and an id found in two groups adds two entries.
                        if ((rechargeAwardData.getGift_all().get(i).getGift_id() + "").equals(giftValueBean.getId() + "")) {
                            TaskGift taskGift = new TaskGift();
                            taskGift.setGiftType(1);
                            taskGift.setDays(rechargeAwardData.getGift_all().get(i).getGift_number() + "");
                            taskGift.setGiftDesc(giftValueBean.getGift_name());
                            taskGift.setGiftImg(giftValueBean.getGfit_pic());
                            taskGifts.add(taskGift);
                        }
                    }
                }
            }
        }

        if (ObjectUtils.isNotEmpty(rechargeAwardData.getGoos_tx_room())) {//2房间形象头像
            List<ShopUserResponse> allShopList = daoSession.getShopUserResponseDao().loadAll();
            for (ShopUserResponse shopUserResponse : allShopList) {
                for (int i = 0; i < rechargeAwardData.getGoos_tx_room().size(); i++) {
                    // Avatar awards match shop items whose id string equals goods_id; goods_day
                    // becomes days.
                    if ((rechargeAwardData.getGoos_tx_room().get(i).getGoods_id() + "").equals(shopUserResponse.getId())) {
                        TaskGift taskGift = new TaskGift();
                        taskGift.setGiftType(2);
                        taskGift.setDays(rechargeAwardData.getGoos_tx_room().get(i).getGoods_day() + "");
                        taskGift.setGiftDesc(shopUserResponse.getGroup_name());
                        taskGift.setGiftImg(shopUserResponse.getGroup_values());
                        taskGifts.add(taskGift);
                    }
                }
            }
        }

        if (ObjectUtils.isNotEmpty(rechargeAwardData.getGoos_pic_xg())) {//3房间形象框
            List<ShopUserFrameResponse> allShopFrameList = daoSession.getShopUserFrameResponseDao().loadAll();
            for (ShopUserFrameResponse shopUserFrameResponse : allShopFrameList) {
                for (int i = 0; i < rechargeAwardData.getGoos_pic_xg().size(); i++) {
                    // Frame awards match the frame table the same way and take goods_day directly
                    // as days.
                    if ((rechargeAwardData.getGoos_pic_xg().get(i).getGoods_id() + "").equals(shopUserFrameResponse.getId())) {
                        TaskGift taskGift = new TaskGift();
                        taskGift.setGiftType(3);
                        taskGift.setDays(rechargeAwardData.getGoos_pic_xg().get(i).getGoods_day());
                        taskGift.setGiftDesc(shopUserFrameResponse.getGroup_name());
                        taskGift.setGiftImg(shopUserFrameResponse.getGroup_values());
                        taskGifts.add(taskGift);
                    }
                }
            }
        }

        if (ObjectUtils.isNotEmpty(rechargeAwardData.getGoos_vip_id())) {//4会员
            for (int i = 0; i < rechargeAwardData.getGoos_vip_id().size(); i++) {
                // Only membership ids 108, 109 and 110 produce an entry here. Any other id is
                // skipped entirely, unlike getTaskGift, which still adds a bare entry.
                if (rechargeAwardData.getGoos_vip_id().get(i).getGoods_id().equals("108")) {
                    TaskGift taskGift = new TaskGift();
                    taskGift.setGiftType(4);
                    taskGift.setDays(rechargeAwardData.getGoos_vip_id().get(i).getGoods_day());
                    taskGift.setGiftDesc("铂金会员");
                    taskGift.setGiftResId(R.drawable.ic_bojin);
                    taskGifts.add(taskGift);

                } else if (rechargeAwardData.getGoos_vip_id().get(i).getGoods_id().equals("109")) {
                    TaskGift taskGift = new TaskGift();
                    taskGift.setGiftType(4);
                    taskGift.setDays(rechargeAwardData.getGoos_vip_id().get(i).getGoods_day());
                    taskGift.setGiftDesc("钻石会员");
                    taskGift.setGiftResId(R.drawable.ic_zuanshi);
                    taskGifts.add(taskGift);
                } else if (rechargeAwardData.getGoos_vip_id().get(i).getGoods_id().equals("110")) {
                    TaskGift taskGift = new TaskGift();
                    taskGift.setGiftType(4);
                    taskGift.setDays(rechargeAwardData.getGoos_vip_id().get(i).getGoods_day());
                    taskGift.setGiftDesc("王者会员");
                    taskGift.setGiftResId(R.drawable.ic_wangzhe);
                    taskGifts.add(taskGift);
                }
            }

        }
        if (ObjectUtils.isNotEmpty(rechargeAwardData.getGoos_login_id())) {//5靓号
            // Each special-number award is added without a lookup; goods_id becomes the shown text
            // and goods_day the days.
            for (int i = 0; i < rechargeAwardData.getGoos_login_id().size(); i++) {
                TaskGift taskGift = new TaskGift();
                taskGift.setGiftType(5);
                taskGift.setGiftResId(R.drawable.ic_liang_bg);
                taskGift.setGiftDesc(rechargeAwardData.getGoos_login_id().get(i).getGoods_id());
                taskGift.setDays(rechargeAwardData.getGoos_login_id().get(i).getGoods_day());
                taskGifts.add(taskGift);
            }
        }

        return taskGifts;
    }

    @Override
    public void receviceTaskReward(SocketEvent socketEvent) {
        // 礼物id:礼物数量，多个以逗号分隔
        String result = socketEvent.getMsg();
        // M29 msg lists giftId:count pairs separated by commas. For "12:3,15:1" the pairs are
        // ("12","3") and ("15","1"). Each matching gift yields an ActiDataBean with count,
        // picture, name and price. A pair without a colon throws when index 1 is read, and that is
        // not caught here.
        List<ActiDataBean> listData = new ArrayList<>();
        if (!result.contains(",")) {
            String[] split = result.split(":");
            String giftid = split[0];
            String number = split[1];
            List<Gift> giftBeans = daoSession.getGiftDao().loadAll();
            for (Gift giftBean : giftBeans) {
                List<Gift.GiftValueBean> gift_value = giftBean.getGift_value();
                for (Gift.GiftValueBean giftValueBean : gift_value) {
                    if (giftid.equals(giftValueBean.getId() + "")) {
                        ActiDataBean bean = new ActiDataBean();
                        bean.setNumber(number);
                        bean.setGfit_pic(giftValueBean.getGfit_pic());
                        bean.setName(giftValueBean.getGift_name());
                        bean.setMoneyall(giftValueBean.getGift_money());
                        listData.add(bean);
                    }
                }
            }
            // A BagChange of type 1 with the id and count is sent even when no local gift matched
            // the id.
            CommonUtils.changeBeg(new BagChange(1, giftid, number));
        } else {
            String[] split = result.split(",");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                String[] split1 = s.split(":");
                String giftid = split1[0];
                String number = split1[1];
                List<Gift> giftBeans = daoSession.getGiftDao().loadAll();
                for (Gift giftBean : giftBeans) {
                    List<Gift.GiftValueBean> gift_value = giftBean.getGift_value();
                    for (Gift.GiftValueBean giftValueBean : gift_value) {
                        if (giftid.equals(giftValueBean.getId() + "")) {
                            ActiDataBean bean = new ActiDataBean();
                            bean.setNumber(number);
                            bean.setGfit_pic(giftValueBean.getGfit_pic());
                            bean.setName(giftValueBean.getGift_name());
                            bean.setMoneyall(giftValueBean.getGift_money());
                            listData.add(bean);
                        }
                    }
                }
                // One bag change per pair, sent after that pair's lookup.
                CommonUtils.changeBeg(new BagChange(1, giftid, number));
            }
        }
        // The reward dialog is shown even when no pair matched and the list is empty.
        showTaskRewardResultDialog(listData);
    }

    private void showTaskRewardResultDialog(List<ActiDataBean> taskGifts) {
        try {
            // Same full-width dialog and layout as the recharge award dialog, but filled through
            // LotteryResultAdapter with a fixed title. Closing and error handling are the same.
            Dialog dialog = new Dialog(MyApp.getInstances().getCurrentActivity(), R.style.Theme_dialog);
            dialog.setContentView(R.layout.dialog_lottery_result);
            Display display = getWindowManager().getDefaultDisplay();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            lp.width = display.getWidth();  //宽度填满全屏
            dialog.getWindow().setAttributes(lp);
            RecyclerView recyclerView = dialog.findViewById(R.id.recycle_view);
            LinearLayout ll_view = dialog.findViewById(R.id.ll_view);
            TextView tv_title = dialog.findViewById(R.id.tv_title);
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = null;
            // The column count follows the list size: 1 item uses a single-column list, 2 or 4 use
            // 2 columns, 3, 5, 6 or 9 use 3, and 7, 8, 10, 11 or 12 use 4.
            if (taskGifts.size() == 1) {
                layoutManager = new LinearLayoutManager(MyApp.getInstances().getCurrentActivity());
            } else if (taskGifts.size() == 2 || taskGifts.size() == 4) {
                layoutManager = new GridLayoutManager(MyApp.getInstances().getCurrentActivity(), 2);
            } else if (taskGifts.size() == 3 || taskGifts.size() == 9 || taskGifts.size() == 6 || taskGifts.size() == 5) {
                layoutManager = new GridLayoutManager(MyApp.getInstances().getCurrentActivity(), 3);
            } else if (taskGifts.size() == 7 || taskGifts.size() == 11 || taskGifts.size() == 8 || taskGifts.size() == 12 || taskGifts.size() == 10) {
                layoutManager = new GridLayoutManager(MyApp.getInstances().getCurrentActivity(), 4);
            }
            recyclerView.setLayoutManager(layoutManager);
            tv_title.setText("恭喜你获得任务奖励");
            recyclerView.setAdapter(new LotteryResultAdapter(taskGifts));
            ll_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {

        }
    }

    private void showXunzhangResultDialog(UserMedalBean userMedalBean) {
        try {
            // Medal dialog on the current activity: a fixed title, the medal's group_name as its
            // name and group_values_two loaded through Glide as its image. Closing and error
            // handling match the other result dialogs.
            Dialog dialog = new Dialog(MyApp.getInstances().getCurrentActivity(), R.style.Theme_dialog);
            dialog.setContentView(R.layout.dialog_xunzhang_result);
            Display display = getWindowManager().getDefaultDisplay();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            lp.width = display.getWidth();  //宽度填满全屏
            dialog.getWindow().setAttributes(lp);
            LinearLayout ll_view = dialog.findViewById(R.id.ll_view);
            TextView tv_title = dialog.findViewById(R.id.tv_title);
            ImageView iv_xunzhang = dialog.findViewById(R.id.iv_xunzhang);
            TextView tv_xunzhang_name = dialog.findViewById(R.id.tv_xunzhang_name);

            tv_title.setText("恭喜你点亮勋章");
            tv_xunzhang_name.setText(userMedalBean.getGroup_name());
            GlideUtils.loadImg(this, userMedalBean.getGroup_values_two(), iv_xunzhang);
            ll_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Display model for the award grids built above. giftType is the 0–5 category, giftDesc the
     * text (name, coin amount or special number), giftImg a remote image, and giftResId a local
     * drawable used for coins, memberships and special numbers.
     */
    public static class TaskGift {
        /**
         * Holds expiry days for gift boxes and goods, but the item count for recharge-award gifts.
         */
        private String days;

        private String giftDesc;

        private String giftImg;

        private int giftType;

        /**
         * Left at 0 for gift, avatar and frame entries, which use giftImg instead.
         */
        private int giftResId;

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getGiftDesc() {
            return giftDesc;
        }

        public void setGiftDesc(String giftDesc) {
            this.giftDesc = giftDesc;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public void setGiftImg(String giftImg) {
            this.giftImg = giftImg;
        }

        public int getGiftType() {
            return giftType;
        }

        public void setGiftType(int giftType) {
            this.giftType = giftType;
        }

        public int getGiftResId() {
            return giftResId;
        }

        public void setGiftResId(int giftResId) {
            this.giftResId = giftResId;
        }
    }

}
