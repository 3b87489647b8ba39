/*
 * Runs the main screen behind a five-item bottom bar. It creates four content fragments only when
 * their tab is first needed, and the middle item opens a publish-menu dialog instead of a page.
 * Startup data arrives as the "homeData" parcelable extra: initView builds the home fragment from
 * it, and initData logs into NIM, then either shows an update dialog when the server version is
 * higher or requests this week's sign-in data for the sign-in dialog. Socket callbacks from the
 * base class and EventBus events are routed to the home, live and messages fragments and drive the
 * unread badge at bar position 3. initListener keeps the NIM online-status observer in a field so
 * that onDestroy can unregister that same instance.
 */
package com.elderix.tutuyue.mvpactivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.annotation.LayoutId;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.MenureserveResponse;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.MySignBean;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.bean.SysSignData;
import com.elderix.tutuyue.bean.eventbus.OrderNewsTip;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.eventbus.SystemNewsTip;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.live.LiveFragment;
import com.elderix.tutuyue.mvpactivity.live.LivePlayActivity;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.mvpactivity.main.HomeFragment;
import com.elderix.tutuyue.mvpactivity.messages.MessagesFragment;
import com.elderix.tutuyue.mvpactivity.mine.MineFragment;
import com.elderix.tutuyue.mvpactivity.mine.adapter.SignDialogAdapter;
import com.elderix.tutuyue.mvpactivity.publish.PublishPictureActivity;
import com.elderix.tutuyue.mvpactivity.publish.PublishVideoActivity;
import com.elderix.tutuyue.mvpactivity.publish.PublishVoiceActivity;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.CActivityManager;
import com.elderix.tutuyue.utils.ChatRoomSocketManger;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.DownloadManager;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.utils.SocketManger;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.TimeUtil;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowService;
import com.elderix.tutuyue.utils.stopdownload.DownLoadObserver;
import com.elderix.tutuyue.utils.stopdownload.DownloadInfo;
import com.elderix.tutuyue.utils.stopdownload.DownloadManagerNew;
import com.elderix.tutuyue.widget.BaseDialog;
import com.elderix.tutuyue.widget.RotateTextView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout id given here is read back at runtime by getLayoutId.
 */
@LayoutId(id = R.layout.activity_main)
public class MainActivity extends BaseActivity implements BottomBarLayout.OnItemSelectedListener {

    /**
     * Bar positions 0 to 4 are the five items; position 3 carries the messages badge set by
     * notifyMsg and the news-tip events.
     */
    @BindView(R.id.bbl)
    BottomBarLayout bbl;
    /**
     * Set to the tapped position only for the home, messages and mine tabs.
     */
    private int lastPos;

    /**
     * Each fragment stays null until its tab is first selected, except home, which initView may
     * build earlier. Once built, a fragment is reused, so its state survives tab switches.
     */
    HomeFragment homeFragment;
    LiveFragment liveFragment;
    MessagesFragment messagesFragment;
    MineFragment mineFragment;
    @BindView(R.id.bar_item1)
    BottomBarItem barItem1;
    @BindView(R.id.bar_item2)
    BottomBarItem barItem2;
    @BindView(R.id.bar_item3)
    BottomBarItem barItem3;
    @BindView(R.id.bar_item4)
    BottomBarItem barItem4;
    @BindView(R.id.bar_item5)
    BottomBarItem barItem5;
    @BindView(R.id.lin_bottom)
    LinearLayout lin_bottom;
    /**
     * Startup payload from the "homeData" extra, supplying home fragment lists and update fields;
     * stays null when the activity starts without extras.
     */
    private MenureserveResponse mMenureserveResponse;
    /**
     * Held so onDestroy can pass the same instance with false to stop observing.
     */
    private Observer<StatusCode> onlineStatusObserver;

    @Override
    protected int getLayoutId() {
        // Reads the @LayoutId annotation on the runtime class instead of a hard-coded resource.
        LayoutId id = getClass().getAnnotation(LayoutId.class);
        int layoutId = id.id();
        return layoutId;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    protected void initView() {
        try {
            // When extras exist but "homeData" is absent, getTop throws and the empty catch leaves
            // no fragment shown.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                mMenureserveResponse = extras.getParcelable("homeData");
                homeFragment = new HomeFragment();
                Bundle b = new Bundle();
                // The keys "topData", "TypeData" and "adData" must match those used when
                // onItemSelected rebuilds the home tab.
                b.putParcelableArrayList("topData", mMenureserveResponse.getTop());
                b.putParcelableArrayList("TypeData", mMenureserveResponse.getType());
                b.putParcelableArrayList("adData", mMenureserveResponse.getAd());
                homeFragment.setArguments(b);
                if (homeFragment != null) {
                    // true is passed only for a newly created fragment; later reselection passes
                    // false with the same instance.
                    showFragment(homeFragment, 0, true);
                }
            }
        }catch (Exception e){

        }

    }

    @Override
    protected void initData() {
        // Credentials come from shared preferences and are empty strings when nothing is stored.
        String user_id = SpUtils.getString("user_ID", "");
        String user_token = SpUtils.getString("user_token", "");
        LoginInfo loginInfo = new LoginInfo(user_id, user_token, "YOUR_NIM_APP_KEY");
        // The login outcome is only logged, and exceptions are ignored. The rest of initData runs
        // at once without waiting for this callback.
        SocketApi.loginWangyi(loginInfo, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                LogE("网易云通信 登录成功");
            }

            @Override
            public void onFailed(int i) {
                LogE("网易云通信 登录失败:" + i);
            }

            @Override
            public void onException(Throwable throwable) {

            }
        });

        try {
            //当前版本号
            int current_ver = 10029;
            // The server string is compared numerically. For example, "10030" parses to 10030, and
            // 10029 < 10030 opens the update dialog and skips the sign-in request, while "10029"
            // or lower goes to requestSignData. A null payload or a non-numeric version throws and
            // is printed, and then neither dialog appears.
            int  ver_audi= Integer.valueOf(mMenureserveResponse.getVer_audi());
            if (current_ver < ver_audi) {//如果有新版本
                    showUpdateDialog(mMenureserveResponse.isMandatory(), mMenureserveResponse.getDownAddress(), mMenureserveResponse.getDescribe(), mMenureserveResponse.getVer_audi());
            } else {
                requestSignData();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * When mandatory is true the cancel icon is hidden, and because back presses are consumed
     * below, the dialog has no control that closes it.
     */
    private void showUpdateDialog(boolean mandatory /*forceUpdate*/, String downAddress, String describe, String ver_audi) {
        BaseDialog updateDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.version_dialog_layout);
        RotateTextView textView = updateDialog.findViewById(R.id.tv_versionCode);
        Button update = updateDialog.findViewById(R.id.tv_update);
        final ContentLoadingProgressBar pb = updateDialog.findViewById(R.id.pb);
        ImageView cancel = updateDialog.findViewById(R.id.tv_cancel);
        if (mandatory) {
            cancel.setVisibility(View.GONE);
        }
        textView.setText(ver_audi);
        TextView desc = updateDialog.findViewById(R.id.text_desc);
        desc.setText(describe);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null address makes the update button do nothing.
                if (downAddress == null) {
                    return;
                }
                // The cache name is the MD5 of the URL, under giftResourcezip on external storage.
                // Any earlier file at that path is deleted so the download starts fresh.
                String key = String.format("%s", CommonUtils.md5(downAddress));
                String file = Environment.getExternalStorageDirectory() + "/" + "giftResourcezip" + "/" + key;

                File localFile = new File(file);
                FileUtils.delete(localFile);
                DownloadManagerNew.getInstance().download(downAddress, new DownLoadObserver() {
                    @Override
                    public void onNext(DownloadInfo loadInfo) {
                        super.onNext(loadInfo);
                        // Progress and total are truncated to int before the ratio is taken: 512
                        // of 2048 gives 0.25 * 100 = 25 percent.
                        int percent = (int) ((int) loadInfo.getProgress() * 1.0 / (int) loadInfo.getTotal() * 100.0);
                        pb.setProgress(percent);

                    }

                    @Override
                    public void onComplete() {
                        // downloadInfo is not declared here, so it comes from DownLoadObserver.
                        // The installed file is found in the same directory by that object's file
                        // name, not by the MD5 key built above.
                        if (downloadInfo != null) {
                            String downloadFile = Environment.getExternalStorageDirectory() + "/" + "giftResourcezip" + "/" + downloadInfo.getFileName();
                            File file1 = new File(downloadFile);
                            DownloadManager.installApk(MainActivity.this, file1);
                        }
                    }
                });
            }
        });
        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back-key event is consumed, so back never dismisses the dialog;
                // repeat events return false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The dialog is not shown on a finishing activity, and isShowing prevents showing this
        // instance twice.
        if (!isFinishing()) {
            if (!updateDialog.isShowing()) {
                updateDialog.show();
            }
        }
    }

    @Override
    protected void initListener() {
        // Tab taps arrive in onItemSelected below.
        bbl.setOnItemSelectedListener(this);

        /**
         * 网易云信:监听在线状态
         */
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode statusCode) {
                LogE("网易登录状态：" + statusCode.name());
            }
        }, true);
    }

    @Override
    public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
        // Positions 0 to 4 map to home, live, publish, messages and mine; any other position does
        // nothing.
        switch (currentPosition) {
            case 0://首页
                lastPos = currentPosition;
                // Rebuilding the home tab reads mMenureserveResponse, so it depends on the startup
                // payload being present.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    Bundle b = new Bundle();
                    b.putParcelableArrayList("topData", mMenureserveResponse.getTop());
                    b.putParcelableArrayList("TypeData", mMenureserveResponse.getType());
                    b.putParcelableArrayList("adData", mMenureserveResponse.getAd());
                    homeFragment.setArguments(b);
                    showFragment(homeFragment, 0, true);
                } else {
                    showFragment(homeFragment, 0, false);
                }
                break;
            case 1://直播
                if (liveFragment == null) {
                    liveFragment = new LiveFragment();
                    showFragment(liveFragment, 1, true);
                } else {
                    showFragment(liveFragment, 1, false);
                }
                break;
            case 2://发布
                // Publish never swaps the visible fragment or updates lastPos; it only opens the
                // menu dialog.
                showFabuDialog();
                break;
            case 3://消息
                lastPos = currentPosition;
                // The stored unread count is cleared to 0 before notifyMsg runs, so opening
                // messages hides the badge at once.
                SpUtils.put("secret_news_unread_count",0);
                notifyMsg();
                if (messagesFragment == null) {
                    messagesFragment = new MessagesFragment();
                    showFragment(messagesFragment, 3, true);
                } else {
                    showFragment(messagesFragment, 3, false);
                }
                break;
            case 4://我的
                lastPos = currentPosition;
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    showFragment(mineFragment, 4, true);
                } else {
                    showFragment(mineFragment, 4, false);
                }
                break;
        }
    }

    private void showFabuDialog() {
        // Every click in the bottom dialog dismisses it, including back, after any publish screen
        // has been started.
        DialogPlus dialog = DialogUtils.getDialog(this, R.layout.dialog_fabu, Gravity.BOTTOM, false, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                switch (view.getId()) {
                    case R.id.image_voice:
                        startActivity(new Intent(MainActivity.this, PublishVoiceActivity.class));
                        break;
                    case R.id.img_picture:
                        startActivity(new Intent(MainActivity.this, PublishPictureActivity.class));
                        break;
                    case R.id.img_video:
                        startActivity(new Intent(MainActivity.this, PublishVideoActivity.class));
                        break;
                    case R.id.img_back:
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.getHolderView();

        dialog.show();
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is skipped for back, so the activity does not start its default finish
        // and exit() alone decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Two presses within 2000 ms exit. A press at t=0 shows the hint; a press at t=1500 gives
        // 1500, which is not over 2000, so both sockets disconnect, NIM logs out and all tracked
        // activities are cleared. A press at t=2500 would only show the hint again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            toast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            SocketManger.getInstance().disconnect();
            ChatRoomSocketManger.getInstance().disconnect();
            NIMClient.getService(AuthService.class).logout();
            CActivityManager.getInstance().clearAll();
        }
    }

    /**
     * Extra key under which logout stores the kick-out flag.
     */
    private static final String EXTRA_APP_QUIT = "APP_QUIT";

    @Override
    protected void recForceClose() {
        // On a forced close, both sockets disconnect and tracked activities are cleared before the
        // login screen is started.
        super.recForceClose();
        SocketManger.getInstance().disconnect();
        ChatRoomSocketManger.getInstance().disconnect();
        CActivityManager.getInstance().clearAll();
        startActivity(new Intent(this, LoginActivity2.class));
    }

    @Override
    protected void recviceMsgResponce(SocketEvent s) {
        super.recviceMsgResponce(s);
        // The badge is refreshed before the messages fragment, if it has been created, is told
        // about the new message.
        notifyMsg();
        if (messagesFragment != null){
            messagesFragment.recMsgResponce();
        }
    }

    public void notifyMsg() {
        // Read from "secret_news_unread_count", the same key reset to 0 when the messages tab
        // opens.
        Integer unreadCount = (Integer) SpUtils.get("secret_news_unread_count", 0);
        if (bbl != null) {
            // Zero hides the position-3 badge. Any other value shows a message badge with empty
            // text, not the number itself.
            if (unreadCount == 0) {
                bbl.setUnread(3, 0);
                bbl.hideNotify(3);
            } else {
                bbl.setMsg(3, "");
            }
        }
    }

    /**
     * Both news-tip events show the position-3 badge without changing the stored unread count that
     * notifyMsg reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSystemNewsTipEvent(SystemNewsTip tip) {
        bbl.setMsg(3,"");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveOrderNewsTipEvent(OrderNewsTip tip) {
        bbl.setMsg(3,"");
    }
    /**
     * A RoomListResponse posted on EventBus opens LivePlayActivity with that response stored under
     * "data"; the handler runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGotoRoom(RoomListResponse r) {
        Bundle bundle =new Bundle();
        bundle.putSerializable("data",r);
        goActivity(LivePlayActivity.class,bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge each time this screen returns to the foreground, picking up counts
        // changed while it was hidden.
        notifyMsg();
    }

    @Override
    protected void recviceAdminMsgResponce(final SocketEvent socketEvent) {
        try {
            // The Handler binds to the calling thread's Looper. The homeFragment null check runs
            // when the 2-second delay ends, so a fragment created in the meantime still receives
            // the event.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (homeFragment != null) {
                        homeFragment.recviceAdminMsgResponce(socketEvent);
                    }
                }
            }, 2000);
        }catch (Exception e){

        }
    }
    @Override
    protected void recviceY8ToOthersAllMsgResponce(MsgBean bean) {
        // Unlike the admin, all-message and Y2 handlers, this one forwards to the home fragment at
        // once, without a delay.
        super.recviceY8ToOthersAllMsgResponce(bean);
        try{
            if (homeFragment != null) {
                homeFragment.recviceY8ToOthersAllMsgResponce(bean);
            }
        }catch (Exception e){

        }

    }

    @Override
    protected void recviceAllMsgResponce(final SocketEvent socketEvent) {
        super.recviceAllMsgResponce(socketEvent);
        try{
            // After 2000 ms this forwards to the home fragment's admin handler, the same target
            // used by recviceAdminMsgResponce.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (homeFragment != null) {
                        homeFragment.recviceAdminMsgResponce(socketEvent);
                    }
                }
            }, 2000);
        }catch (Exception e){

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void recviceY2MsgResponce(final SocketEvent socketEvent) {
        super.recviceY2MsgResponce(socketEvent);
        try{
            // Same 2-second delayed forward, but to the home fragment's Y2 handler.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (homeFragment != null) {
                        homeFragment.recviceY2MsgResponce(socketEvent);
                    }
                }
            }, 2000);
        }catch (Exception e){

        }

    }

    /**
     * 退出登录
     *
     * @param context
     * @param isKickOut 是否是被踢出的
     */
    public static void logout(Context context, boolean isKickOut) {
        // Reopens this activity with APP_QUIT set to isKickOut, using the flags that start
        // applies.
        Intent extra = new Intent();
        extra.putExtra(EXTRA_APP_QUIT, isKickOut);
        start(context, extra);
    }

    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in the task and
        // finishes any activities above it, instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With null extras, the intent is started with nothing attached.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }


    /**
     * 请求签到数据
     */
    private void requestSignData() {
        Map<String, String> map = new HashMap<>();
        // The sign value is computed from a map that holds only userid, and is then added to that
        // map.
        map.put("userid", SpUtils.getString("user_ID", ""));
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService()
                .usersigndata(map)
                .compose(CommonTransformer.<MySignBean>compose())
                .subscribe(new BaseObserver<MySignBean>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(final MySignBean mySignBean) {
                        // Only a non-null success opens the dialog. The error, fail and finish
                        // callbacks are empty, so a failed request shows nothing.
                        if (mySignBean != null) {
                            try {
                                showSignDialog(mySignBean);
                            } catch (Exception e) {

                            }

                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void showSignDialog(MySignBean mySignBean) {
        // Day rows come from the local DAO; a null or empty table means no dialog is shown.
        List<SysSignData> sysSignDataList = MyApp.getInstances().getDaoSession().getSysSignDataDao().loadAll();
        if (sysSignDataList == null || sysSignDataList.size() == 0) {
            return;
        }
        final DialogPlus dialog = DialogPlus.newDialog(MainActivity.this)
                .setBackgroundColorResId(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(R.layout.sign_dialog))
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .create();

        View holderView = dialog.getHolderView();
        RecyclerView recyclerView = holderView.findViewById(R.id.recycle_view);
        Button btn = holderView.findViewById(R.id.btn_sign);
        TextView tvSignday = holderView.findViewById(R.id.tv_sig_day);

        // Day of the week numbered 1 to 7, matched below against list index + 1.
        final int currWeek = TimeUtil.getWeekOfCount(); //'1234567'
        int signDays = 0;
        // Example with currWeek 3 and conditions one=1, two=0, three=0: day 1 gets type 1 and
        // signDays becomes 1, and day 2 gets type 2 as missed. Day 3 is selected but unsigned and
        // not earlier than today, so it keeps its type, and the text reads 1 day.
        for (int i = 0; i < sysSignDataList.size(); i++) {
            if (currWeek == (i + 1)) {
                sysSignDataList.get(i).setSelect(true);
            } else {
                sysSignDataList.get(i).setSelect(false);
            }
            // Indices 0 to 6 map to condition_one through condition_seven; rows past index 6 only
            // receive the select flag.
            switch (i) {
                case 0:
                    if (mySignBean.getCondition_one() == 1) {//已签到
                        sysSignDataList.get(0).setSignType(1);
                        signDays += 1;
                        // If today's row is already signed, the method returns before the dialog
                        // is built further or shown.
                        if ((i + 1) == currWeek) {
                            return;
                        }
                    } else {
                        if ((i + 1) < currWeek) {//之前天数断签
                            sysSignDataList.get(i).setSignType(2);
                        }
                    }
                    break;
                case 1:
                    if (mySignBean.getCondition_two() == 1) {//已签到
                        sysSignDataList.get(1).setSignType(1);
                        signDays += 1;
                        if ((i + 1) == currWeek) {
                            return;
                        }
                    } else {
                        if ((i + 1) < currWeek) {//之前天数断签
                            sysSignDataList.get(i).setSignType(2);
                        }
                    }
                    break;
                case 2:
                    if (mySignBean.getCondition_three() == 1) {//已签到
                        sysSignDataList.get(2).setSignType(1);
                        signDays += 1;
                        if ((i + 1) == currWeek) {
                            return;
                        }
                    } else {
                        if ((i + 1) < currWeek) {//之前天数断签
                            sysSignDataList.get(i).setSignType(2);
                        }
                    }
                    break;
                case 3:
                    if (mySignBean.getCondition_four() == 1) {//已签到
                        sysSignDataList.get(3).setSignType(1);
                        signDays += 1;
                        if ((i + 1) == currWeek) {
                            return;
                        }
                    } else {
                        if ((i + 1) < currWeek) {//之前天数断签
                            sysSignDataList.get(i).setSignType(2);
                        }
                    }
                    break;
                case 4:
                    if (mySignBean.getCondition_five() == 1) {//已签到
                        sysSignDataList.get(4).setSignType(1);
                        signDays += 1;
                        if ((i + 1) == currWeek) {
                            return;
                        }
                    } else {
                        if ((i + 1) < currWeek) {//之前天数断签
                            sysSignDataList.get(i).setSignType(2);
                        }
                    }
                    break;
                case 5:
                    if (mySignBean.getCondition_six() == 1) {//已签到
                        sysSignDataList.get(5).setSignType(1);
                        signDays += 1;
                        if ((i + 1) == currWeek) {
                            return;
                        }
                    } else {
                        if ((i + 1) < currWeek) {//之前天数断签
                            sysSignDataList.get(i).setSignType(2);
                        }
                    }
                    break;
                case 6:
                    if (mySignBean.getCondition_seven() == 1) {//已签到
                        sysSignDataList.get(6).setSignType(1);
                        signDays += 1;
                        if ((i + 1) == currWeek) {
                            return;
                        }
                    } else {
                        if ((i + 1) < currWeek) {//之前天数断签
                            sysSignDataList.get(i).setSignType(2);
                        }
                    }
                    break;
            }
        }
        // signDays counts every day whose condition is 1, including later days, regardless of gaps
        // between them.
        tvSignday.setText("您已经连续签到" + signDays + "天");
        // Four columns, so seven day rows fill two lines: 4 + 3.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(new SignDialogAdapter(sysSignDataList));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userID = (String) SpUtils.get("user_ID", "");
                // The sign request goes over the socket with today's number as a string, and the
                // dialog closes without waiting. The outcome arrives later in recSignRsponse.
                SocketApi.sendSign(userID, currWeek + "");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void recSignRsponse(SocketEvent s) {
        super.recSignRsponse(s);
        // Known status codes map to toasts; any other code is ignored.
        switch (s.getStatusCode()) {
            case "300":
                toast("签到成功");
                break;
            case "301":
                toast("签到时间格式不对");
                break;
            case "501":
                toast("已签到");
                break;
            case "502":
                toast("签到时间不对");
                break;
        }
    }

    @Override
    public void onReceiveZhuboStatus(SocketEvent s) {
        super.onReceiveZhuboStatus(s);
        // Forwarded only if the live tab has been opened at least once.
        if (liveFragment != null){
            liveFragment.onReceiveZhuboStatus(s);
        }
    }


    @Override
    public void onRecTonghua(SocketEvent s) {
        super.onRecTonghua(s);
        AppLog.e("收到了领取免费通话次数机会"+s.getMsg());
        // The message text is treated as an image URL to display.
        showTonghuaDialog(s.getMsg());
    }
    private void showTonghuaDialog(String message) {
        try {
            final DialogPlus tonghuaDialog = DialogPlus.newDialog(MainActivity.this)
                    .setBackgroundColorResId(R.color.transparent)
                    .setOverlayBackgroundResource(R.color.transparent_40)
                    .setContentHolder(new ViewHolder(R.layout.dialog_img))
                    .setGravity(Gravity.CENTER)
                    .setCancelable(true)
                    .create();
            View holderView = tonghuaDialog.getHolderView();
            ImageView iv = holderView.findViewById(R.id.iv);

            // The dialog is shown only for a non-empty message ending in .png or .jpg. For other
            // messages it stays hidden, though the click handler is still attached.
            if (iv != null){
                if (!TextUtils.isEmpty(message)) {
                    if (message.endsWith(".png")||message.endsWith(".jpg")){
                        GlideUtils.loadImg(this, message, iv);
                        tonghuaDialog.show();

                    }
                }
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the image sends the claim request over the socket and closes the
                        // dialog.
                        SocketApi.receiveTonghua();
                        tonghuaDialog.dismiss();
                    }
                });
            }

        }catch (Exception e){

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing false removes the observer that initListener registered with true.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
        Intent intent =new Intent(this,FloatWindowService.class);
        // The floating-window service is stopped together with this screen.
        stopService(intent);
    }
}
