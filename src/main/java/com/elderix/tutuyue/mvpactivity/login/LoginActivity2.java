/*
 * Runs the phone-and-password login screen: a looping background video, a first-run privacy
 * dialog, and a login that travels over a socket rather than HTTP. Menu reserve data is either
 * handed in as the "data" extra or fetched over HTTP, then cached into DAO tables and preferences.
 * The register screen and the privacy links both need that data, so login and register clicks
 * fetch it first when it is missing. A login sends a LoginSendData string through SocketManger,
 * connecting first if needed; the reply arrives in recLoginMsg, and on success the user record is
 * loaded over HTTP before MainActivity opens. showSocketLoading and hideSocketLoading share the
 * mIsTimeOut flag, which arms and disarms a two-second timeout around every socket wait.
 */
package com.elderix.tutuyue.mvpactivity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.annotation.LayoutId;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.LoginSendData;
import com.elderix.tutuyue.bean.MenureserveResponse;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.web.LotteryActivity;
import com.elderix.tutuyue.mvpactivity.web.WebActivity2;
import com.elderix.tutuyue.service.CheckVersionService;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.url.UrlHelper;
import com.elderix.tutuyue.utils.AppContants;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.EasyAlertDialogHelper;
import com.elderix.tutuyue.utils.PhoneUtils;
import com.elderix.tutuyue.utils.SocketManger;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.CustomerVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * getLayoutId reads this annotation back at runtime, so it has to stay on the class.
 */
@LayoutId(id = R.layout.activity_login2)
public class LoginActivity2 extends BaseActivity {
    @BindView(R.id.video_view)
    CustomerVideoView videoView;
    @BindView(R.id.tv_login)
    TextView         tvLogin;
    @BindView(R.id.tv_jump)
    TextView         tvJump;
    @BindView(R.id.rl_login)
    RelativeLayout   rlLogin;
    @BindView(R.id.edit_phone_quick)
    EditText         editPhoneQuick;
    @BindView(R.id.et_code)
    EditText         editCode;
    @BindView(R.id.rg)
    RadioGroup       radioGroup;
    @BindView(R.id.rb_phone)
    RadioButton      rbPhone;
    @BindView(R.id.rb_psd)
    RadioButton      rbPsd;
    @BindView(R.id.view_line1)
    View             viewLine1;
    @BindView(R.id.view_line2)
    View             viewLine2;
    @BindView(R.id.edit_phone)
    EditText         mEditPhone;
    @BindView(R.id.et_psd)
    EditText         mEditPsd;
    @BindView(R.id.ll_phone)
    LinearLayout     llPhone;
    @BindView(R.id.ll_psd)
    LinearLayout     llPsd;

    /**
     * Login mode checked by connectSuccess. While it holds its initial 2, a completed socket
     * connect sends the password login; any other value only shows a toast.
     */
    private int curType = 2;
    /**
     * True while a socket reply is awaited. The timeout runnable acts only while this is still
     * true, and hideSocketLoading clears it when a connect, disconnect or login reply arrives
     * first.
     */
    boolean     mIsTimeOut;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity (the main thread). The timeout runnable may therefore touch views.
     */
    private final Handler mTimeOutHandler = new Handler();

    @Override
    protected void initData() {
        // Clears the stored login state id and name every time this screen sets up its data.
        SpUtils.put(AppContants.loginStateID, "");
        SpUtils.put(AppContants.loginStateName, "");
    }

    @Override
    protected void initView() {
        try {
            // Plays the bundled raw login clip. Looping is set on the MediaPlayer handed to the
            // prepared listener, since that is where the player is exposed.
            String uri = "android.resource://" + getPackageName() + "/" + R.raw.login;
            videoView.setVideoURI(Uri.parse(uri));
            videoView.start();
            videoView.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
            });

            // On a playback error the video is hidden. Returning false lets VideoView go on to its
            // own error handling.
            videoView.setOnErrorListener((mp, what, extra) -> {
                videoView.setVisibility(View.GONE);
                return false;
            });

        } catch (Exception e) {
        }
        // A caller may hand over already fetched menu reserve data as the "data" parcelable.
        // Without it, the data is fetched now with type -1, which only caches it and opens no
        // screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mMenureserveResponse = bundle.getParcelable("data");
        }
        if (mMenureserveResponse == null)
            getMenuReserveData(-1);
        // The privacy dialog shows while "isFirst" is true, which is the default when the key is
        // absent. Only the dialog's confirm button switches it off.
        if (SPUtils.getInstance().getBoolean("isFirst", true))
            showRule();
        // Prefills the phone number saved by the last successful login. login2 blanks it at every
        // attempt, so after a failed attempt this field starts empty.
        String phone = SpUtils.getString("user_phone", "");
        mEditPhone.setText(phone);
    }

    @Override
    protected void initListener() {
    }

    /**
     * 版本更新
     */
    private void checkVersion() {
        // From API 26 a service started while the app may be in the background has to go through
        // startForegroundService; older versions use startService.
        Intent intent = new Intent(this, CheckVersionService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    private MenureserveResponse mMenureserveResponse;

    /**
     * @param type -1 不进入后续操作
     *             1  进入注册页面
     *             2  登陆
     */
    private void getMenuReserveData(final int type) {
        // The sign is computed over a map holding only channel and is added afterwards, so the
        // signature covers channel alone.
        Map<String, String> params = new HashMap<>();
        params.put("channel", "1007");
        String sign = CommonUtils.signAfterMd5(params);
        params.put("sign", sign);
        Http.getHttpService()
                .menuReserve(params)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<MenureserveResponse>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(MenureserveResponse data) {
                        // A null body stores nothing and leaves mMenureserveResponse null, so the
                        // next login or register click fetches again.
                        if (data == null) {
                            return;
                        }

                        // Each table is emptied before insertInTx so the local copy matches the
                        // latest response with no leftovers. Any exception in this block silently
                        // skips the remaining steps, including the navigation below.
                        try {
                            // 清空数据库，插入新数据
                            MyApp.getInstances().getDaoSession().getTypeBeanDao().deleteAll();
                            MyApp.getInstances().getDaoSession().getTypeBeanDao().insertInTx(data.getType());

                            SpUtils.put("chat_room_remote_ip", data.getChatip());
                            SpUtils.put("chat_room_remote_port", data.getChatprot());
                            SpUtils.put("chat_room_id", data.getChatid());
                            SPUtils.getInstance().put("user_protocol", data.getPrivacy_protocol());
                            SPUtils.getInstance().put("private_protocol", data.getUser_protocol());

                            // 下载图片到本地
                            CommonUtils.downPic(MyApp.getAppContext(), data.getPicUrl());

                            // 房间公告数据
                            daoSession.getRoomAdDao().deleteAll();
                            daoSession.getRoomAdDao().insertInTx(data.getRoom_ad());
                            // 房间类型
                            daoSession.getRoomTypeDao().deleteAll();
                            daoSession.getRoomTypeDao().insertInTx(data.getRoom_type());

                            // Cached before the type branch, so the register screen, the privacy
                            // dialog links and later login clicks all reuse it without another
                            // fetch.
                            mMenureserveResponse = data;
                            // Type 1 opens registration with the data, type 2 continues a pending
                            // login, and -1 stops after caching.
                            if (type == 1) {
                                Intent intent = new Intent(LoginActivity2.this, RegisterActivity.class);
                                intent.putExtra("data", mMenureserveResponse);
                                startActivity(intent);
                            } else if (type == 2) {
                                // When not yet connected, the login waits for the connect:
                                // showSocketLoading arms the timeout, and connectSuccess later
                                // calls login2.
                                if (SocketManger.getInstance().isConnect()) {
                                    login2();
                                } else {
                                    showSocketLoading();
                                    SocketManger.getInstance().connect();
                                }
                            }
                        } catch (Exception e) {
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
                        // Hides the loading indicator that the register click shows before
                        // starting this fetch.
                        hideLoading();
                    }
                });
    }

    @OnClick({R.id.rl_login, R.id.tv_forget_psd, R.id.tv_login, R.id.tv_jump})
    public void onClickViewed(View v) {
        switch (v.getId()) {
            // Tapping the overlay stops the video and removes the overlay, so the login form can
            // be used.
            case R.id.rl_login:
                if (videoView != null)
                    videoView.stopPlayback();
                rlLogin.setVisibility(View.GONE);
                break;
            case R.id.tv_forget_psd:
                startActivity(new Intent(this, ForgetPsdActivity.class));
                break;
            case R.id.tv_login:
                // isFastClick drops repeated taps. Validation runs in order (phone empty, phone
                // format, password empty); each failure shows a toast and returns before any
                // request.
                if (CommonUtils.isFastClick()) return;
                if (TextUtils.isEmpty(getEditPhone())) {
                    toast("手机号码不能为空！");
                    return;
                }
                if (!CommonUtils.isPhone(getEditPhone())) {
                    toast("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(getEditPsd())) {
                    toast("密码不能为空！");
                    return;
                }
                // Without menu data, the login is chained through the fetch with type 2 and
                // continues from its onSuccess.
                if (mMenureserveResponse == null)
                    getMenuReserveData(2);
                else
                    login2();
                break;
            case R.id.tv_jump:
                if (CommonUtils.isFastClick()) return;
                // Registration needs the menu data as an extra, so a missing copy is fetched with
                // type 1 behind a loading indicator.
                if (mMenureserveResponse == null) {
                    showLoading();
                    getMenuReserveData(1);
                } else {
                    Intent intent = new Intent(this, RegisterActivity.class);
                    intent.putExtra("data", mMenureserveResponse);
                    startActivity(intent);
                }
                break;
        }
    }

    private void login2() {
        // Saved credentials are blanked before each attempt and written again only by
        // loginSuccess.
        SpUtils.put("user_phone", "");
        SpUtils.put("user_psd", "");
        showSocketLoading();
        // The password goes out as the md5 of the trimmed text, along with the device id from
        // PhoneUtils and a fixed client version string. The toString form is what is sent over the
        // socket.
        LoginSendData loginSendData = new LoginSendData(getEditPhone(), CommonUtils.md5(getEditPsd()), PhoneUtils.getUniquePsuedoID(), "1.2.6");
        SocketManger.getInstance().send(loginSendData.toString());
    }

    @Override
    protected int getLayoutId() {
        // Reads the id from this class's @LayoutId. getAnnotation returns null if the annotation
        // is removed, and this line would then throw.
        return getClass().getAnnotation(LayoutId.class).id();
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter; this screen calls Http and SocketManger directly.
        return null;
    }

    @Override
    protected void connectSuccess() {
        // Called once the socket connects. The loading and timeout armed before connecting are
        // cleared first; login2 then arms a fresh timeout while sending.
        super.connectSuccess();
        hideSocketLoading();
        if (curType == 2) {
            login2();
        } else {
            toast("快捷方式登录");
        }
    }

    @Override
    protected void connectDisconnect() {
        // A disconnect ends any wait: the loading closes and the timeout is disarmed.
        super.connectDisconnect();
        hideSocketLoading();
    }

    @Override
    protected void recLoginMsg(SocketEvent event) {
        super.recLoginMsg(event);
        // Every reply disarms the timeout first. Codes 201 to 204 show the same wrong account or
        // password dialog and drop the connection. 205 to 207 only show a toast and keep it, 208
        // shows a toast and drops it, and 222 to 224 share one toast. 225 reports a cancelled
        // account and disconnects. Any unlisted code only hides the loading.
        hideSocketLoading();
        switch (event.getStatusCode()) {
            case "200":
                loginSuccess(event);
                break;
            case "201":
                EasyAlertDialogHelper.showOneButtonDiolag(LoginActivity2.this, "温馨提示", "账号或密码错误，请重新输入", "确定", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                SocketManger.getInstance().disconnect();
                break;
            case "202":
                EasyAlertDialogHelper.showOneButtonDiolag(LoginActivity2.this, "温馨提示", "账号或密码错误，请重新输入", "确定", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                SocketManger.getInstance().disconnect();
                break;
            case "203":
                EasyAlertDialogHelper.showOneButtonDiolag(LoginActivity2.this, "温馨提示", "账号或密码错误，请重新输入", "确定", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                SocketManger.getInstance().disconnect();
                break;
            case "204":
                EasyAlertDialogHelper.showOneButtonDiolag(LoginActivity2.this, "温馨提示", "账号或密码错误，请重新输入", "确定", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                SocketManger.getInstance().disconnect();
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
                toast("闲置时间过长，不登陆，强制退出");
                SocketManger.getInstance().disconnect();
                break;
            case "213":
                // For 213 the connection is dropped and login2 is called straight away, which arms
                // a new two-second timeout and sends the same credentials again.
                SocketManger.getInstance().disconnect();
                login2();
                break;
            case "222":
            case "223":
            case "224":
                ToastUtils.showShort("您因违规无法登录，请稍后再试！");
                break;
            case "225":
                EasyAlertDialogHelper.showOneButtonDiolag(LoginActivity2.this, "温馨提示", "您帐号已注销，无法恢复", "确定", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                SocketManger.getInstance().disconnect();
                break;
        }
    }

    // 登录成功
    private void loginSuccess(SocketEvent event) {
        // Stores the trimmed phone, the md5 of the trimmed password and the user id from the
        // reply, restoring what login2 blanked.
        SpUtils.put("user_phone", mEditPhone.getText().toString().trim());
        SpUtils.put("user_psd", CommonUtils.md5(mEditPsd.getText().toString().trim()));
        SpUtils.put("user_ID", event.getUseId());

        // getTypeInfo must not return null here. A value of "0" opens the profile completion
        // screen with the user id and menu data, dropping the socket before this screen closes.
        // Any other value loads the full user record first.
        if (event.getTypeInfo().equals("0")) {   // 未完善资料
            Bundle bundle = new Bundle();
            bundle.putString("userId", event.getUseId());
            bundle.putParcelable("data", mMenureserveResponse);
            goActivity(CompleteMaterialActivity.class, bundle);
            SocketManger.getInstance().disconnect();
            finish();
        } else {
            // The user data request is signed the same way as the menu fetch, with the sign
            // computed over userid only.
            Map<String, String> params = new HashMap<>();
            params.put("userid", event.getUseId());
            String sign = CommonUtils.signAfterMd5(params);
            params.put("sign", sign);
            showLoading();
            Http.getHttpService()
                    .getUseEditall(params)
                    .compose(CommonTransformer.compose())
                    .subscribe(new BaseObserver<UserData>(MyApp.getAppContext()) {
                        @Override
                        protected void onSuccess(UserData data) {
                            // 保存数据
                            MyApp.getInstances().getDaoSession().getUserDataDao().deleteAll();
                            MyApp.getInstances().getDaoSession().getUserDataDao().insert(data);
                            checkVersion();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("homeData", mMenureserveResponse);
                            goActivity(MainActivity.class, bundle);
                            finish();
                        }

                        @Override
                        protected void onError(ApiException e) {

                        }

                        @Override
                        protected void onFail(int code, String msg) {
                            // A failed profile fetch shows a toast and drops the socket, leaving
                            // the user on this screen.
                            toast("获取个人资料失败");
                            SocketManger.getInstance().disconnect();
                        }

                        @Override
                        protected void onFinish() {
                            hideLoading();
                        }
                    });
        }
    }


    /**
     * Each of these readers returns the trimmed field text, so surrounding spaces never reach
     * validation or a request.
     */
    private String getEditPhoneQuick() {
        return editPhoneQuick.getText().toString().trim();
    }

    private String getEditCode() {
        return editCode.getText().toString().trim();
    }

    private String getEditPhone() {
        return mEditPhone.getText().toString().trim();
    }

    private String getEditPsd() {
        return mEditPsd.getText().toString().trim();
    }

    private void showSocketLoading() {
        // Arms a two-second timeout; removing earlier posted callbacks first means only the latest
        // wait can fire. Example: a connect arms it at 0 ms and login2 re-arms it at 800 ms, so it
        // would fire at 2800 ms unless a reply clears mIsTimeOut before then.
        showLoading();
        mIsTimeOut = true;
        mTimeOutHandler.removeCallbacksAndMessages(null);
        mTimeOutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Acts only if no connect, disconnect or reply arrived within the two seconds; it
                // then gives up and disconnects.
                if (mIsTimeOut) {
                    hideLoading();
                    toast("登陆失败，请重试");
                    SocketManger.getInstance().disconnect();
                    mIsTimeOut = false;
                }
            }
        }, 2000);
    }

    private void hideSocketLoading() {
        // The posted runnable is left in the queue; clearing the flag turns it into a no-op when
        // it runs.
        hideLoading();
        mIsTimeOut = false;
    }

    private void showRule() {
        TextView cancel, sure, tvContent;
        View inflate;
        // The agreement links read their urls from mMenureserveResponse, so a link tapped before
        // the fetch completes only shows a failure toast.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Custom_Progress);
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_rule_private, null);
        builder.setView(inflate);
        AlertDialog dialogDetail = builder.create();
        cancel = inflate.findViewById(R.id.tv_cancel);
        sure = inflate.findViewById(R.id.tv_sure);
        tvContent = inflate.findViewById(R.id.tv_content);
        // Declining closes the whole screen. Accepting writes isFirst false so the dialog never
        // returns, and also calls disconnect on the socket.
        cancel.setOnClickListener(v -> {
            dialogDetail.dismiss();
            finish();
        });
        sure.setOnClickListener(v -> {
            SocketManger.getInstance().disconnect();
            SPUtils.getInstance().put("isFirst", false);
            dialogDetail.dismiss();
        });
        // In SpanUtils, each setForegroundColor, setFontSize and setClickSpan styles the text of
        // the append just before it, and create() puts the finished text into tvContent.
        SpanUtils.with(tvContent)
                .append("欢迎登陆PP电竞\n我们重视与保障您的个人隐私，我们依据最新的法律法规和监管要求更新了PP电竞的")
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .setFontSize(13, true)
                .append("《用户协议》")
                .setForegroundColor(ColorUtils.getColor(R.color.color_1D9AFF))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The null and empty checks come before isFastClick, so a quick second tap
                        // still shows the failure toast while data is missing.
                        if (mMenureserveResponse == null || TextUtils.isEmpty(mMenureserveResponse.getPrivacy_protocol())) {
                            toast("获取失败");
                            return;
                        }
                        if (!CommonUtils.isFastClick()) {
                            Intent intent = new Intent(LoginActivity2.this, WebActivity2.class);
                            intent.putExtra("web_url", mMenureserveResponse.getPrivacy_protocol());
                            LoginActivity2.this.startActivity(intent);
                        }
                    }
                })
                .setFontSize(13, true)
                .append("和")
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .setFontSize(13, true)
                .append("《隐私政策》")
                .setForegroundColor(ColorUtils.getColor(R.color.color_1D9AFF))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (mMenureserveResponse == null || TextUtils.isEmpty(mMenureserveResponse.getUser_protocol())) {
                            toast("获取失败");
                            return;
                        }
                        if (!CommonUtils.isFastClick()) {
                            Intent intent = new Intent(LoginActivity2.this, WebActivity2.class);
                            intent.putExtra("web_url", mMenureserveResponse.getUser_protocol());
                            LoginActivity2.this.startActivity(intent);
                        }
                    }
                })
                .setFontSize(13, true)
                .append("，特向您说明如下：\n\n")
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .setFontSize(13, true)
                .append("1.为了帮助您发现更多有趣的内容，会根据您的使用习惯推荐更好的优质内容；\n2.为了更好地体验部分功能，您可以自行选择开启所需的权限，您可以在")
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .setFontSize(13, true)
                .append("《权限说明》")
                .setForegroundColor(ColorUtils.getColor(R.color.color_1D9AFF))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (CommonUtils.isFastClick()) return;
                        // The permissions page url carries the current time as its t parameter, so
                        // every tap requests a distinct url.
                        String url = UrlHelper.BASE_URL + "Api/Advertis/9.html?t=" + System.currentTimeMillis();
                        Bundle bundle = new Bundle();
                        bundle.putString("web_url", url);
                        bundle.putBoolean("showTitle", true);
                        goActivity(LotteryActivity.class, bundle);
                    }
                })
                .setFontSize(13, true)
                .append("中了解到权限的详细说明；\n3.您可以灵活设置发布个人动态内容；\n4.未经过您的同意，我们不会从第三方获取、共享或者向其他人提供您的信息；\n5.您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道；\n我们非常重视您的个人信息保护，关于个人信息收集和使用的详细信息，您可以点击PP电竞的")
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .setFontSize(13, true)
                .append("《用户协议》")
                .setForegroundColor(ColorUtils.getColor(R.color.color_1D9AFF))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (mMenureserveResponse == null || TextUtils.isEmpty(mMenureserveResponse.getPrivacy_protocol())) {
                            toast("获取失败");
                            return;
                        }
                        if (!CommonUtils.isFastClick()) {
                            Intent intent = new Intent(LoginActivity2.this, WebActivity2.class);
                            intent.putExtra("web_url", mMenureserveResponse.getPrivacy_protocol());
                            LoginActivity2.this.startActivity(intent);
                        }
                    }
                })
                .setFontSize(13, true)
                .append("和")
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .setFontSize(13, true)
                .append("《隐私政策》")
                .setForegroundColor(ColorUtils.getColor(R.color.color_1D9AFF))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (mMenureserveResponse == null || TextUtils.isEmpty(mMenureserveResponse.getUser_protocol())) {
                            toast("获取失败");
                            return;
                        }
                        if (!CommonUtils.isFastClick()) {
                            Intent intent = new Intent(LoginActivity2.this, WebActivity2.class);
                            intent.putExtra("web_url", mMenureserveResponse.getUser_protocol());
                            LoginActivity2.this.startActivity(intent);
                        }
                    }
                })      // 隐私政策
                .setFontSize(13, true)
                .append("进行了解。")
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .setFontSize(13, true)
                .create();
        // Neither the back key nor an outside touch closes the dialog, so one of its two buttons
        // must be used.
        dialogDetail.setCanceledOnTouchOutside(false);
        dialogDetail.setCancelable(false);
        dialogDetail.show();
    }

    @Override
    protected void onPause() {
        // Pausing here and resuming in onResume keeps the clip from playing while another screen
        // covers this one.
        if (videoView != null)
            videoView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (videoView != null)
            videoView.resume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // videoView is set to null after stopping, and the null checks in the click handler and
        // lifecycle methods rely on that after destruction.
        if (videoView != null) {
            videoView.stopPlayback();
            videoView = null;
        }
        super.onDestroy();
    }
}
