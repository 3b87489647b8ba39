/*
 * Registers a new account and then logs it in over a socket connection. Clicks drive the flow: the
 * code request, field validation, the agreement toggle, and opening protocol pages whose URLs come
 * from the MenureserveResponse passed as the "data" intent extra. After a successful registration
 * it stores the phone, the hashed password and the user id with SpUtils and closes LoginActivity2.
 * It then sends the login data right away if the socket is connected, or connects first and leaves
 * the send to connectSuccess. When recLoginMsg receives status "200" it opens
 * CompleteMaterialActivity with the user id and the response object, then finishes.
 */
package com.elderix.tutuyue.mvpactivity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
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
import com.elderix.tutuyue.bean.RegisterResponse;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.web.WebActivity2;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.PhoneUtils;
import com.elderix.tutuyue.utils.SocketManger;
import com.elderix.tutuyue.utils.SpUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * getLayoutId reads this annotation through reflection, and without it getAnnotation returns null
 * and getLayoutId throws a NullPointerException.
 */
@LayoutId(id = R.layout.activity_register)
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.edit_phone)
    EditText mEtPhone;
    @BindView(R.id.et_psd)
    EditText mEtPsd;
    @BindView(R.id.et_sure_psd)
    EditText mEtSurePsd;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;

    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.iv_check)
    ImageView ivCheck;

    /**
     * It starts as true, so the agreement counts as accepted until the user taps iv_check, and
     * each tap changes both the flag and the check image.
     */
    private boolean isChecked = true;
    /**
     * It stays null until a registration succeeds, and it is the value recLoginMsg passes on to
     * CompleteMaterialActivity.
     */
    private String userId;
    /**
     * It stays null when the intent lacks the extra, so the protocol branches check for null,
     * while recLoginMsg passes it on as it is.
     */
    private MenureserveResponse menureserveResponse;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            menureserveResponse = intent.getParcelableExtra("data");
        }
    }

    @Override
    protected int getLayoutId() {
        LayoutId layoutId = getClass().getAnnotation(LayoutId.class);
        return layoutId.id();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * The five ids share this handler, and the view id picks the branch.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_register, R.id.tv_html_user, R.id.tv_html_private,
            R.id.iv_check})
    public void onClickViewed(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(getEditPhone())) {
                    toast("手机号码不能为空！");
                    return;
                }
                if (!CommonUtils.isPhone(getEditPhone())) {
                    toast("请填写正确的手机号码");
                    return;
                }
                // The rapid-tap filter runs only after validation passes, so invalid input still
                // shows its toast on every tap.
                if (CommonUtils.isFastClick()) return;
                Map<String, String> map = new HashMap<>();
                map.put("mobile", getEditPhone());
                map.put("deviceId", PhoneUtils.getUniquePsuedoID());
                // The sign is computed over mobile and deviceId before its own key is added.
                map.put("sign", CommonUtils.signAfterMd5(map));
                Http.getHttpService()
                        .verifyCode(map)
                        .compose(CommonTransformer.<Object>compose())
                        .subscribe(new BaseObserver<Object>(MyApp.getAppContext()) {
                            @Override
                            protected void onSuccess(Object response) {
                                // The countdown starts only after the server accepts the request,
                                // and unlike the forgot-password screen no success toast is shown.
                                CommonUtils.startTimer(RegisterActivity.this, new WeakReference<>(mTvGetCode), "发送验证码", 60, 1);
                            }

                            @Override
                            protected void onFail(int code, String message) {
                                AppLog.e("onFail", message);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                AppLog.e("onError", e.message);
                            }

                            @Override
                            protected void onFinish() {

                            }
                        });

                break;
            case R.id.tv_register:
                // The checks run in order, and the first one that fails shows a toast and returns
                // before loading is shown or any request is built.
                if (TextUtils.isEmpty(getEditPhone())) {
                    toast("手机号码不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(getEditCode())) {
                    toast("验证码不能为空！");
                    return;
                }

                if (TextUtils.isEmpty(getEditPsd())) {
                    toast("密码不能为空！");
                    return;
                }

                if (TextUtils.isEmpty(getEditPsd())) {
                    toast("密码不能为空！");
                    return;
                }

                // Trimmed values are compared, so "abc " matches "abc".
                if (!getEditPsd().equals(getEditSurePsd())) {
                    toast("两次密码不一致，请重新输入！");
                    return;
                }
                if (!CommonUtils.isPhone(getEditPhone())) {
                    toast("请填写正确的手机号码");
                    return;
                }
                // The agreement check runs last, so input errors are reported before it.
                if (!isChecked) {
                    ToastUtils.showShort("请先阅读并同意用户、隐私等协议");
                    return;
                }
                // In this class the loading indicator is hidden only in onFinish below.
                showLoading();
                Map<String, String> registerParams = new HashMap<>();
                // The fixed channelid is part of the signed map, so changing it also changes the
                // sign.
                registerParams.put("channelid", "1007");
                registerParams.put("mobile", getEditPhone());
                registerParams.put("verifycode", getEditCode());
                // Only the MD5 hash of the password leaves the device, and login2 hashes it again
                // the same way.
                registerParams.put("password", CommonUtils.md5(getEditPsd()));
                registerParams.put("devicetoken", PhoneUtils.getUniquePsuedoID());
                registerParams.put("sign", CommonUtils.signAfterMd5(registerParams));
                Http.getHttpService()
                        .register(registerParams)
                        .compose(CommonTransformer.<RegisterResponse>compose())
                        .subscribe(new BaseObserver<RegisterResponse>(MyApp.getAppContext()) {
                            @Override
                            protected void onSuccess(RegisterResponse response) {
                                // The stored user_psd is the hashed password, matching the value
                                // login2 sends.
                                userId = response.getUserid();
                                SpUtils.put("user_phone", getEditPhone());
                                SpUtils.put("user_psd", CommonUtils.md5(getEditPsd()));
                                SpUtils.put("user_ID", userId);
                                // Any open LoginActivity2 is closed before the automatic login
                                // starts.
                                ActivityUtils.finishActivity(LoginActivity2.class);

                                // If the socket is already connected, login2 runs now, otherwise
                                // connect() is started and the login is left to the connectSuccess
                                // override below.
                                if (SocketManger.getInstance().isConnect()) {
                                    login2();
                                } else {
                                    SocketManger.getInstance().connect();
                                }
                            }

                            @Override
                            protected void onFail(int code, String message) {
                            }

                            @Override
                            protected void onError(ApiException e) {
                            }

                            @Override
                            protected void onFinish() {
                                hideLoading();
                            }
                        });
                break;
            case R.id.iv_check:
                // The image and the flag change together, so the image always shows the current
                // value of isChecked.
                if (isChecked) {
                    ivCheck.setImageResource(R.drawable.blue_no_ok);
                    isChecked = false;
                } else {
                    isChecked = true;
                    ivCheck.setImageResource(R.drawable.blue_ok);
                }

                break;
            case R.id.tv_html_user:
                // The page opens only if the response and its URL are present, and it is passed to
                // WebActivity2 under the key web_url.
                if (menureserveResponse == null || TextUtils.isEmpty(menureserveResponse.getPrivacy_protocol())) {
                    toast("获取失败");
                    return;
                }
                if (!CommonUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", menureserveResponse.getPrivacy_protocol());
                    ActivityUtils.startActivity(bundle, WebActivity2.class);
                }

                break;
            case R.id.tv_html_private:
                if (menureserveResponse == null || TextUtils.isEmpty(menureserveResponse.getUser_protocol())) {
                    toast("获取失败");
                    return;
                }
                if (!CommonUtils.isFastClick()) {

                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", menureserveResponse.getUser_protocol());
                    ActivityUtils.startActivity(bundle, WebActivity2.class);
                }
                break;
        }
    }

    /**
     * 第二次请求
     */
    private void login2() {
        // The phone and password are checked again here because this method also runs from
        // connectSuccess, outside the click validation.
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

        // The login message is built from the phone, the MD5 password, the device id and a fixed
        // version string, and it is sent as the text returned by toString.
        LoginSendData data = new LoginSendData(getEditPhone(),
                CommonUtils.md5(getEditPsd()), PhoneUtils.getUniquePsuedoID(),
                "1.2.6");
        Object result = SocketManger.getInstance().send(data.toString());
        // A null result from send is treated as a broken connection, and only then is the user
        // told that a reconnect is in progress.
        if (result == null) {
            toast("socket已断开,正在重连中。。。");
        }
    }


    /**
     * Each getter reads the field again on every call and trims it, so input of only spaces counts
     * as empty.
     */
    private String getEditPhone() {
        return mEtPhone.getText().toString().trim();
    }

    private String getEditCode() {
        return mEtCode.getText().toString().trim();
    }

    private String getEditPsd() {
        return mEtPsd.getText().toString().trim();
    }

    private String getEditSurePsd() {
        return mEtSurePsd.getText().toString().trim();
    }


    @Override
    protected void connectSuccess() {
        super.connectSuccess();
        login2();
    }

    @Override
    protected void recLoginMsg(SocketEvent event) {
        super.recLoginMsg(event);
        switch (event.getStatusCode()) {
            case "200":
                // 登录成功 跳转完善资料页面
                Bundle bundle = new Bundle();
                // userId is null if no registration has succeeded on this screen yet.
                bundle.putString("userId", userId);
                bundle.putParcelable("data", menureserveResponse);
                goActivity(CompleteMaterialActivity.class, bundle);
                finish();
                break;

            default:
                break;
        }
    }

}
