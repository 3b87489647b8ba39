/*
 * Shows the user's settings screen. Each time it resumes it fetches the privacy settings over
 * HTTP, caches them in privacBean and mirrors them into the switches. A user tap on a
 * server-backed switch only sends a socket command. The matching SocketEvent reply then either
 * flips the confirmed boolean or snaps the switch back to it. The small-window switch is kept only
 * in local preferences. Clicks open related screens and hand them the cached bean. The exit dialog
 * tears down both sockets, the instant-messaging login and the stored preferences before opening
 * the login screen.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.PrivacBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.baseKey.LoginStateBean;
import com.elderix.tutuyue.bean.eventbus.EditPrice;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.LocationCmd;
import com.elderix.tutuyue.bean.socket.MessageCloseCmd;
import com.elderix.tutuyue.bean.socket.OrderRecCloseCmd;
import com.elderix.tutuyue.bean.socket.TalkFeeCloseCmd;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CActivityManager;
import com.elderix.tutuyue.utils.ChatRoomSocketManger;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.EasyAlertDialogHelper;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.utils.SocketManger;
import com.elderix.tutuyue.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_feed_back)
    TextView tvFeedBack;
    @BindView(R.id.tv_online_state)
    TextView tvOnlineState;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.tv_hmd)
    TextView tvHmd;
    @BindView(R.id.switch_order)
    Switch switchOrder;
    @BindView(R.id.switch_message)
    Switch switchMessage;
    @BindView(R.id.switch_location)
    Switch switchLocation;
    @BindView(R.id.switch_message_fee)
    Switch switchMessageFee;
    @BindView(R.id.btn_exit_app)
    TextView btnExitApp;
    @BindView(R.id.switch_message_send)
    Switch switchMessageSend;
    @BindView(R.id.switch_small_window)
    Switch switchSmallWindow;

    /**
     * Last state the server confirmed for each switch (messageSendChecked is the push bit). A
     * success reply flips one of these; any other reply resets the switch to it.
     */
    private boolean messageChecked;
    private boolean locationChecked;
    private boolean orderChecked;
    private boolean messageFeeChecked;
    private boolean messageSendChecked;
    /**
     * Last bean returned by getPrivac, passed to the privacy, price and login-state screens. It is
     * null until the first successful fetch, and the EventBus handlers patch it in place between
     * fetches.
     */
    PrivacBean privacBean;
    /**
     * Single locally stored user row, read in initView. It supplies and persists the push bit,
     * which the server bean does not carry.
     */
    private UserData mUserData;

    /**
     * Loading stays visible until the request ends. Success replaces the cache and refreshes the
     * switches, while failure or error closes the screen, so the switches are never shown with
     * unloaded values.
     */
    private void getPrivac() {
        showLoading();
        String userid = (String) SpUtils.get("user_ID", "");
        Map<String, String> map = new HashMap<>();
        map.put("userid", userid);
        // The signature is computed over the map while it holds only userid, and is added
        // afterwards so it does not sign itself.
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService()
                .userprivateset(map)
                .compose(CommonTransformer.<PrivacBean>compose())
                .subscribe(new BaseObserver<PrivacBean>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(PrivacBean privacBean) {
                        hideLoading();
                        if (privacBean != null) {
                            // Stored before refreshing so later clicks forward the newest values.
                            // A null body leaves the previous cache and switches untouched.
                            SettingActivity.this.privacBean = privacBean;
                            reFreshData(privacBean);
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        hideLoading();
                        finish();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                        finish();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * If any step throws, the remaining updates are skipped. Fields assigned before the throw keep
     * their new values. messageSendChecked comes from the local mUserData row set in initView, not
     * from the server bean.
     */
    private void reFreshData(PrivacBean privacBean) {
        try {
            messageChecked = privacBean.isUser_close_message();
            locationChecked = privacBean.isSend_location_addres();
            orderChecked = privacBean.isUser_service_state();
            messageFeeChecked = privacBean.isUser_message_send_money();
            messageSendChecked = mUserData.getUser_push_bit();
            tvOnlineState.setText(privacBean.getUser_login_state());
            switchMessage.setChecked(messageChecked);
            switchLocation.setChecked(locationChecked);
            switchOrder.setChecked(orderChecked);
            switchMessageFee.setChecked(messageFeeChecked);
            switchMessageSend.setChecked(messageSendChecked);
        } catch (Exception e) {

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initListener() {
        // Every server-backed switch follows one pattern. The tap sends a command, the Switch
        // already shows the requested state, and the confirmed field is left alone until
        // onReceviceSwitch gets the reply.
        switchMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked calls from reFreshData and onReceviceSwitch also fire this listener.
                // Only a real press sends a command, which keeps programmatic resets from echoing
                // back to the server.
                if (!buttonView.isPressed()) {
                    return;
                }
                String userid = (String) SpUtils.get("user_ID", "");
                MessageCloseCmd messageCloseCmd = new MessageCloseCmd(userid, isChecked);
                SocketApi.setMessageCloseCmd(messageCloseCmd);
            }
        });
        switchOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                String userid = (String) SpUtils.get("user_ID", "");
                OrderRecCloseCmd orderRecCloseCmd = new OrderRecCloseCmd(userid, isChecked);
                SocketApi.setOrderRecCloseCmd(orderRecCloseCmd);

            }
        });
        switchLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                String userid = (String) SpUtils.get("user_ID", "");
                LocationCmd locationCmd = new LocationCmd(userid, isChecked);
                SocketApi.setLocationCmd(locationCmd);

            }
        });
        switchMessageFee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                String userid = (String) SpUtils.get("user_ID", "");
                TalkFeeCloseCmd talkFeeCloseCmd = new TalkFeeCloseCmd(userid, isChecked);
                SocketApi.setFeeCmd(talkFeeCloseCmd);
            }
        });
        switchMessageSend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                // Unlike the other commands this one carries no user id, only the requested state,
                // and its reply arrives as G20.
                SocketApi.setMessageSend(isChecked);
            }
        });
        switchSmallWindow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                // Saved locally right away, with no server round trip or confirmed field, so this
                // switch is never reset.
                SpUtils.put("smallwindow", isChecked);
            }
        });

    }

    @Override
    protected void initView() {
        // unique() expects at most one stored user row.
        mUserData = daoSession.getUserDataDao().queryBuilder().build().unique();
        // A user who has never touched the switch sees it on, because the default is true.
        boolean smallWindow = SpUtils.getBoolean(SettingActivity.this, "smallwindow", true);
        switchSmallWindow.setChecked(smallWindow);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_yinsi, R.id.ll_fee, R.id.tv_hmd, R.id.tv_feed_back, R.id.tv_about, R.id.btn_exit_app, R.id.tv_online_state, R.id.tv_zhuxiao})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_yinsi:
                Bundle bundle = new Bundle();
                // The bean is passed as-is, so opening this screen before getPrivac succeeds hands
                // over null.
                bundle.putSerializable("privacBean", privacBean);
                goActivity(PrivacyAndPrivilegesActivity.class, bundle);
                break;
            case R.id.ll_fee:
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("privacBean", privacBean);
                goActivity(EditTalkPriceActivity.class, bundle2);

                break;
            case R.id.tv_online_state:
                Bundle bundle1 = new Bundle();
                // Before getPrivac has succeeded no state is passed, so none starts checked.
                bundle1.putString("login_state", privacBean == null ? null : privacBean.getUser_login_state());
                goActivity(LoginStateActivity.class, bundle1);
                break;
            case R.id.tv_hmd:
                goActivity(BlackListActivity.class);
                break;
            case R.id.tv_feed_back:
                goActivity(FeedBackActivity.class);
                break;
            case R.id.tv_about:
                goActivity(AboutUsActivity.class);
                break;
            case R.id.btn_exit_app:
                showQuitDialog();
                break;
            case R.id.tv_zhuxiao:
                goActivity(LogoutActivity.class);
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateEvent(LoginStateBean event) {
        // Keeps the cache and the label in step with a state chosen elsewhere, so the next
        // tv_online_state click passes the new value. The label check covers events that arrive
        // after the views are unbound.
        if (privacBean != null) {
            privacBean.setUser_login_state(event.getGroup_values());
        }
        if (tvOnlineState != null) {
            tvOnlineState.setText(event.getGroup_values());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditPriceEvent(EditPrice event) {
        // Only the cached bean changes, so EditTalkPriceActivity sees the new price on its next
        // open. The next getPrivac replaces this value with the server's.
        if (privacBean != null) {
            privacBean.setUser_message_money(event.getPrice());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceviceSwitch(SocketEvent event) {
        try {
            hideLoading();
            // A reply with an empty status code leaves every switch as it is.
            if (!TextUtils.isEmpty(event.getStatusCode())) {
                switch (event.getStatusCode()) {
                    // A "200" reply flips the confirmed field to match the tap. Example:
                    // orderChecked is false, the user taps switchOrder on, and a G14 "200" reply
                    // sets orderChecked to true with the switch staying on. Command ids not listed
                    // here are ignored.
                    case "200":
                        switch (event.getCmId()) {
                            case "G14":
                                orderChecked = !orderChecked;
                                switchOrder.setChecked(orderChecked);
                                break;
                            case "G15":
                                messageChecked = !messageChecked;
                                switchMessage.setChecked(messageChecked);
                                break;
                            case "G16":
                                locationChecked = !locationChecked;
                                switchLocation.setChecked(locationChecked);
                                break;
                            case "G19":
                                messageFeeChecked = !messageFeeChecked;
                                switchMessageFee.setChecked(messageFeeChecked);
                                break;
                            case "G20":
                                messageSendChecked = !messageSendChecked;
                                // The push bit is also written back to the local user row, so the
                                // next reFreshData reads the confirmed value.
                                mUserData.setUser_push_bit(messageSendChecked);
                                daoSession.getUserDataDao().update(mUserData);
                                switchMessageSend.setChecked(messageSendChecked);
                                break;

                        }
                        break;
                    // Any other status restores the last confirmed state. In the example above, a
                    // G14 reply with another code sets switchOrder back to off.
                    default:
                        switch (event.getCmId()) {
                            case "G14":
                                switchOrder.setChecked(orderChecked);
                                break;
                            case "G15":
                                switchMessage.setChecked(messageChecked);
                                break;
                            case "G16":
                                switchLocation.setChecked(locationChecked);
                                break;
                            case "G19":
                                switchMessageFee.setChecked(messageFeeChecked);
                                break;
                            case "G20":
                                switchMessageSend.setChecked(messageSendChecked);
                                break;
                        }
                        break;
                }
            }
        } catch (Exception e) {

        }

    }


    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than initData refreshes the settings every time the user
        // returns from a child screen.
        getPrivac();
    }

    private void showQuitDialog() {
        EasyAlertDialogHelper.createOkCancelDiolag(SettingActivity.this, "提示",
                "确定退出登录吗？", "确定", "取消", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {
                    }

                    @Override
                    public void doOkAction() {
                        // Both sockets are closed and the open screens are cleared before the
                        // credentials go.
                        SocketManger.getInstance().disconnect();
                        ChatRoomSocketManger.getInstance().disconnect();
                        CActivityManager.getInstance().clearAll();
                        SpUtils.put("user_phone", "");
                        SpUtils.put("user_psd", "");
                        // clear() wipes every stored preference, including user_ID and
                        // smallwindow, so the login screen starts from defaults.
                        SpUtils.clear();
                        NIMClient.getService(AuthService.class).logout();
                        startActivity(new Intent(SettingActivity.this, LoginActivity2.class));
                    }
                }).show();
    }

}
