package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.url.UrlHelper;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

/**
 * The task centre: the first-recharge task (tab tv_first_pay) and the month-card task (tab
 * tv_yueka), each the server's page for the logged-in user. The daily sign-in stays with
 * MainActivity's sign dialog.
 */
public class TaskCenterActivity extends BaseActivity {

    @BindView(R.id.title_task) ActivityTitle mTitle;
    @BindView(R.id.tv_first_pay) TextView tvFirstPay;
    @BindView(R.id.tv_yueka) TextView tvYueka;
    @BindView(R.id.web_view) WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("任务中心");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        showTask(0);
    }

    /**
     * 0 loads the first-recharge page, 1 the month-card page. Both UrlHelper paths end in "?", so
     * the user id is appended as the query.
     */
    private void showTask(int index) {
        tvFirstPay.setSelected(index == 0);
        tvYueka.setSelected(index == 1);
        String path = index == 0 ? UrlHelper.taskShouChong : UrlHelper.taskYueka;
        mWebView.loadUrl(UrlHelper.BASE_URL + path.substring(UrlHelper.Url.length())
                + "userid=" + SpUtils.getString("user_ID", ""));
    }

    @OnClick({R.id.tv_first_pay, R.id.tv_yueka})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_first_pay:
                showTask(0);
                break;
            case R.id.tv_yueka:
                showTask(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
