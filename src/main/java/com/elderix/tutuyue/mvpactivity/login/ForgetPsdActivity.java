/*
 * Resets a forgotten password using a phone verification code, calling the HTTP service directly
 * because no presenter is used. A tap on the get-code view checks the phone number, sends a signed
 * mobile/deviceId map to verifyCode, and on success starts CommonUtils.startTimer on that same
 * view. A tap on the submit view checks all four inputs in a fixed order and sends the phone, the
 * code, the MD5 of the new password and a signature to findPassword. On success it closes the
 * screen. The EditText fields must be filled by ForgetPsdActivity_ViewBinding before any click
 * arrives, and every read goes through a trimming getter.
 */
package com.elderix.tutuyue.mvpactivity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.PhoneUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * toast is not declared here, so it comes from the BaseActivity chain, as do the layout, presenter
 * and init hooks overridden below.
 */
public class ForgetPsdActivity extends BaseActivity {
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.edit_phone)
    EditText mEtPhone;
    @BindView(R.id.et_psd)
    EditText mEtPsd;
    @BindView(R.id.et_sure_psd)
    EditText mEtPsdSure;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;


    /**
     * The layout must contain every id that ForgetPsdActivity_ViewBinding looks up, because its
     * findRequiredView calls fail when an id is missing.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_psd;
    }

    /**
     * A null presenter is returned because both requests are built and subscribed inline in
     * onClickViewed.
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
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

    /**
     * Both ids reach this method through the DebouncingOnClickListener that the binding class
     * attaches, so the switch on the view id selects the action.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_register})
    public void onClickViewed(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                // The empty check runs before the format check so that blank input gets its own
                // message instead of the invalid-number one.
                if (TextUtils.isEmpty(getEditPhone())) {
                    toast("手机号码不能为空！");
                    return;
                }
                if (!CommonUtils.isPhone(getEditPhone())) {
                    toast("请填写正确的手机号码");
                    return;
                }
                // The sign is computed while the map still holds only mobile and deviceId, because
                // the argument is evaluated before put, so the sign entry never signs itself.
                Map<String, String> map = new HashMap<>();
                map.put("mobile", getEditPhone());
                map.put("deviceId", PhoneUtils.getUniquePsuedoID());
                map.put("sign", CommonUtils.signAfterMd5(map));
                // The observer gets the application context, not this activity, and the response
                // body is typed as Object because only success or failure matters here.
                Http.getHttpService()
                        .verifyCode(map)
                        .compose(CommonTransformer.<Object>compose())
                        .subscribe(new BaseObserver<Object>(MyApp.getAppContext()) {
                            @Override
                            protected void onSuccess(Object response) {
                                toast("发送成功");
                                // The view is passed in a WeakReference, so the timer's reference
                                // does not by itself keep the view alive after the screen goes
                                // away.
                                CommonUtils.startTimer(ForgetPsdActivity.this, new WeakReference<>(mTvGetCode), "发送验证码", 60, 1);
                            }

                            @Override
                            protected void onFail(int code, String message) {
                                // Failures and errors are only logged, and the user sees no toast
                                // from these callbacks.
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
                // The checks run in the order phone, code, password, confirmation, match and phone
                // format, and the first one that fails shows a toast and returns before any
                // request is built.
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
                if (TextUtils.isEmpty(getEditPsdSure())) {
                    toast("密码不能为空！");
                    return;
                }
                // Both values are trimmed, so "abc " and "abc" count as equal.
                if (!getEditPsd().equals(getEditPsdSure())) {
                    toast("两次密码不一致，请重新输入！");
                    return;
                }
                if (!CommonUtils.isPhone(getEditPhone())) {
                    toast("请填写正确的手机号码");
                    return;
                }
                Map<String, String> findPsdParams = new HashMap<>();
                findPsdParams.put("mobile", getEditPhone());
                findPsdParams.put("verifycode", getEditCode());
                // Only the MD5 hash of the password is sent, and the sign covers mobile,
                // verifycode and that hash.
                findPsdParams.put("password", CommonUtils.md5(getEditPsd()));
                findPsdParams.put("sign", CommonUtils.signAfterMd5(findPsdParams));
                Http.getHttpService()
                        .findPassword(findPsdParams)
                        .compose(CommonTransformer.<Object>compose())
                        .subscribe(new BaseObserver<Object>(MyApp.getAppContext()) {
                            @Override
                            protected void onSuccess(Object response) {
                                toast("修改成功！");
                                // finish runs only on success, so the screen stays open after a
                                // failure and the input can be corrected.
                                finish();

                            }

                            @Override
                            protected void onFail(int code, String message) {
                            }

                            @Override
                            protected void onError(ApiException e) {
                            }

                            @Override
                            protected void onFinish() {

                            }
                        });
                break;

        }
    }


    /**
     * Each getter reads the field again on every call and trims it, so input of only spaces is
     * treated as empty by TextUtils.isEmpty.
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

    private String getEditPsdSure() {
        return mEtPsdSure.getText().toString().trim();
    }
}
