/*
 * Loads the page from the "web_url" extra into a WebView with JavaScript and DOM storage enabled.
 * A progress bar tracks loading and hides when progress reaches 100. The title bar appears only
 * when the "showTitle" extra is true, and its text follows the page title. Links open in the same
 * WebView. The back key moves back through page history before it leaves the screen, and the
 * WebView is destroyed along with the screen.
 */
package com.elderix.tutuyue.mvpactivity.web;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.widget.ActivityTitle;

/**
 * 活动/抽奖网页：打开 web_url，showTitle 为 true 时显示标题栏（标题取网页标题）
 */
public class LotteryActivity extends BaseActivity {
    @BindView(R.id.lottery_title)
    ActivityTitle mTitle;
    @BindView(R.id.progress_lottery)
    ProgressBar mProgressBar;
    @BindView(R.id.lottery_web_view)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // A missing Intent or missing extra counts as false, so the title bar is hidden by
        // default.
        boolean showTitle = getIntent() != null && getIntent().getBooleanExtra("showTitle", false);
        mTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    protected void initListener() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every navigation inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar == null) {
                    return;
                }
                // Example: progress 40 shows the bar at 40, and progress 100 hides it.
                if (newProgress >= 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles that begin with "http" are skipped, so the bar keeps its earlier text
                // instead of showing an address.
                if (mTitle != null && !TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    mTitle.setTitle(title);
                }
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent() == null ? null : getIntent().getStringExtra("web_url");
        // A null or empty url shows a toast and leaves the WebView blank.
        if (TextUtils.isEmpty(url)) {
            toast("获取失败");
            return;
        }
        mWebView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While there is an earlier page, back returns to it; only when there is none does the key
        // reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading is stopped and the WebView destroyed before the base class finishes tearing
            // down the screen.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
