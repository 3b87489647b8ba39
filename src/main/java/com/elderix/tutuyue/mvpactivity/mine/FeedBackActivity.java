/*
 * Sends user feedback to the server and offers a shortcut into a chat. Tapping the title bar's
 * more action checks that the content and contact fields are not blank. It then shows loading,
 * posts a signed map and, on success, toasts and closes the screen. The tv_chat click opens a
 * single chat through CommonUtils with fixed arguments.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.UiUtil;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.edit_content)
    EditText mEtContent;
    @BindView(R.id.edit_account)
    EditText mEtAccount;
    @BindView(R.id.feed_title)
    ActivityTitle title;

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initListener() {
        // The submit action lives on the title bar's more button rather than a separate button.
        title.setMoreListener(view -> {
            // Input is trimmed first, so text made only of spaces counts as empty. Each failed
            // check toasts and returns before any request or loading indicator.
            if(TextUtils.isEmpty(getEditContent())) {
                toast("反馈内容不能为空！");
                return;
            }
            if(TextUtils.isEmpty(getEditAccount())) {
                toast("联系方式不能为空");
                return;
            }
            // Loading is shown only once validation has passed; onFinish hides it.
            showLoading();
            Map<String, String> map = new HashMap<>();
            map.put("userid", SpUtils.getString("user_ID", ""));
            map.put("problem", getEditContent());
            map.put("contact", getEditAccount());
            // The sign is added last, over userid, problem and contact only.
            map.put("sign", CommonUtils.signAfterMd5(map));
            Http.getHttpService().feedBack(map)
                    .compose(CommonTransformer.compose())
                    .subscribe(new BaseObserver<Object>(MyApp.getAppContext()) {
                        @Override
                        protected void onSuccess(Object result) {
                            toast("提交成功，感谢您的反馈！");
                            // The activity closes only after a successful submission.
                            finish();
                        }

                        @Override
                        protected void onFinish() {
                            hideLoading();
                        }

                        // A failed submission leaves the screen open with the entered text, so the
                        // user can submit again.
                        @Override
                        protected void onError(ApiException e) {

                        }

                        @Override
                        protected void onFail(int code, String message) {

                        }
                    });
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Colors the more text, which acts as the submit control.
        title.setMoreTextColor(UiUtil.getColor(this, R.color.color_1D9AFF));
    }

    private String getEditContent() {
        // Reads the field fresh on every call, so the value sent matches the trimmed value that
        // passed validation.
        return mEtContent.getText().toString().trim();
    }

    private String getEditAccount() {
        return mEtAccount.getText().toString().trim();
    }

    @OnClick(R.id.tv_chat)
    public void onClickViewed(View v){
        // Opens a one-to-one chat with the fixed id, name and avatar passed here.
        CommonUtils.goSingleMessage(this, "10000", "客服", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574503023602&di=469ac913e61861a389e1c5ec06d8bbb4&imgtype=0&src=http%3A%2F%2Fpic.51yuansu.com%2Fpic3%2Fcover%2F03%2F48%2F03%2F5badeda127840_610.jpg");
    }
}
