/*
 * Collects payout account details for a financial verification request and submits them to the
 * server. The radio group switches the form between two modes. In bank-card mode the account and
 * branch address are both typed in; in the radioAlipay mode the address is fixed and locked. On
 * success it rewrites the locally stored user record with the bank audit flag set, then closes the
 * screen.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class CaiwuRZActivity extends BaseActivity {

    @BindView(R.id.edit_account) EditText mEtAccount;
    @BindView(R.id.edit_address) EditText mEtAddress;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.radio_bank) RadioButton radioBank;
    @BindView(R.id.radio_alipay) RadioButton radioAlipay;
    @BindView(R.id.rg) RadioGroup rg;

    /**
     * Loaded from the local database in initView and written back after a successful submit.
     */
    private UserData mUserData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_caiwu_renzheng;
    }

    @Override
    protected void initListener() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if(checkedId==R.id.radio_bank){
                    mEtAccount.setHint("请填写您的银行卡号");
                    mEtAddress.setHint("请填写您的开户行地址");
                    // Clears the fixed text that the radioAlipay branch may have put in, and turns
                    // typing back on.
                    mEtAddress.setText("");
                    mEtAddress.setEnabled(true);
                }else if(checkedId==R.id.radio_alipay){
                    mEtAccount.setHint("请填写您的支付宝账号");
                    // Filling the address field with a fixed value lets the non-empty check in
                    // onClickViewed pass without any user input.
                    mEtAddress.setText("支付宝");
                    mEtAddress.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // greenDAO's unique() expects at most one stored user row; the real name comes from that
        // row and cannot be edited on this screen.
        mUserData = MyApp.getInstances().getDaoSession().getUserDataDao().queryBuilder().unique();
        tvName.setText(mUserData.getUser_true_name());
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @OnClick({R.id.tv_submit})
    public void onClickViewed(View v) {
        if (v.getId() == R.id.tv_submit) {
            // Both checks run on trimmed text, so input made only of spaces is rejected.
            if (TextUtils.isEmpty(getEditAccount())) {
                toast("账号不能为空！");
                return;
            }
            if (TextUtils.isEmpty(getEditAddress())) {
                toast("开户行地址不能为空！");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("userid", SpUtils.getString("user_ID",""));
            map.put("cardnumber", getEditAccount());
            map.put("backaddress", getEditAddress());
            // The sign is computed last so that it covers the three fields already in the map.
            map.put("sign", CommonUtils.signAfterMd5(map));
            showLoading();
            Http.getHttpService()
                    .financial(map)
                    .compose(CommonTransformer.compose())
                    .subscribe(new BaseObserver<Object>(MyApp.getAppContext()) {
                        @Override
                        protected void onError(ApiException e) {

                        }

                        @Override
                        protected void onSuccess(Object result) {
                            toast("提交成功，请耐心等待审核");
                            // The table is cleared and the updated record inserted again, which
                            // leaves a single user row for later unique() queries.
                            MyApp.getInstances().getDaoSession().getUserDataDao().deleteAll();
                            mUserData.setAudi_bank(1);
                            MyApp.getInstances().getDaoSession().getUserDataDao().insert(mUserData);
                            finish();
                        }

                        @Override
                        protected void onFail(int failCode, String msg) {
                            // Only non-empty server messages are shown; a blank one fails with no
                            // toast.
                            if(!TextUtils.isEmpty(msg))
                                toast(msg);
                        }

                        @Override
                        protected void onFinish() {
                            hideLoading();
                        }
                    });
        }
    }

    private String getEditAddress() {
        return mEtAddress.getText().toString().trim();
    }

    private String getEditAccount() {
        return mEtAccount.getText().toString().trim();
    }
}
