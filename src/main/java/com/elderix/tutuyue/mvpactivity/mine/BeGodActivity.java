/*
 * Gathers a skill, a price and a description, then sends them as a signed skillAdd request.
 * onActivityResult fills in the skill label and id. submit checks the three values in order and
 * stops with a toast at the first one missing. On success the screen closes. On a fail answer a
 * non-empty server message is shown and the screen stays open.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.content.Intent;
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
import com.elderix.tutuyue.mvpactivity.publish.ServiceSkillActivity;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.HashMap;
import java.util.Map;

/**
 * Becoming a companion: choose the skill (ServiceSkillActivity hands back "skillType" and
 * "skillTypeBaseId", as it does for PublishVoiceActivity), set the price per 30 minutes and a
 * description, and submit the skill for review.
 */
public class BeGodActivity extends BaseActivity {

    /**
     * Request code that ties the ServiceSkillActivity launch to its result in onActivityResult.
     */
    private static final int REQUEST_SKILL = 1;

    @BindView(R.id.title_be_god) ActivityTitle mTitle;
    @BindView(R.id.tv_skill_type) TextView tvSkillType;
    @BindView(R.id.edit_price) EditText mEtPrice;
    @BindView(R.id.edit_desc) EditText mEtDesc;

    /**
     * Null until a skill is picked; submit treats null or empty as no choice.
     */
    private String skillTypeBaseId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_be_god;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("成为大神");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold, so a cancelled pick or any other result code keeps the
        // earlier choice.
        if (requestCode == REQUEST_SKILL && resultCode == ServiceSkillActivity.RESULT_SKILL && data != null) {
            tvSkillType.setText(data.getStringExtra("skillType"));
            skillTypeBaseId = data.getStringExtra("skillTypeBaseId");
        }
    }

    /**
     * Both views share this handler, and the view id picks the action.
     */
    @OnClick({R.id.tv_skill_type, R.id.tv_submit})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_skill_type:
                startActivityForResult(new Intent(this, ServiceSkillActivity.class), REQUEST_SKILL);
                break;
            case R.id.tv_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Trimming means a field that holds only spaces counts as empty.
        String price = mEtPrice.getText().toString().trim();
        String desc = mEtDesc.getText().toString().trim();
        // The checks run skill, then price, then description, so only the first missing value is
        // reported.
        if (TextUtils.isEmpty(skillTypeBaseId)) {
            toast("请选择技能");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            toast("请输入价格");
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            toast("请填写技能介绍");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID", ""));
        map.put("skill_base_id", skillTypeBaseId);
        // The price is sent as the trimmed text; nothing here parses it as a number.
        map.put("skill_price", price);
        map.put("skill_body", desc);
        // sign is added after every other parameter so it is computed over all four.
        map.put("sign", CommonUtils.signAfterMd5(map));
        showLoading();
        Http.getHttpService()
                .skillAdd(map)
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(Object result) {
                        toast("提交成功，请耐心等待审核");
                        // The screen closes only here, after a successful answer.
                        finish();
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        if (!TextUtils.isEmpty(msg))
                            toast(msg);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }
}
