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
 * 协议/网页页面：web_url 是网址时加载网页，否则把它当作协议正文显示
 */
public class WebActivity2 extends BaseActivity {
    @BindView(R.id.web_title)
    ActivityTitle mTitle;
    @BindView(R.id.progress_web)
    ProgressBar mProgressBar;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Stays empty when the extra is missing, and initData treats empty as failure.
     */
    private String webUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web2;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Sets UTF-8 as the fallback encoding for content that does not declare its own.
        settings.setDefaultTextEncodingName("utf-8");
    }

    @Override
    protected void initListener() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
                if (newProgress >= 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mTitle != null && !TextUtils.isEmpty(title) && !isUrl(title)) {
                    mTitle.setTitle(title);
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (getIntent() != null && getIntent().getStringExtra("web_url") != null) {
            webUrl = getIntent().getStringExtra("web_url").trim();
        }
        if (TextUtils.isEmpty(webUrl)) {
            toast("获取失败");
            return;
        }
        if (isUrl(webUrl)) {
            mWebView.loadUrl(webUrl);
        } else {
            // 协议正文：按 html 显示，纯文本的换行保留
            String body = webUrl.contains("<") ? webUrl : webUrl.replace("\n", "<br/>");
            // Passes null for the base URL and history URL, so only this string is shown.
            mWebView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private static boolean isUrl(String text) {
        return text.startsWith("http://") || text.startsWith("https://") || text.startsWith("file://");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While there is an earlier page, back returns to it; only when there is none does the key
        // leave the screen.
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
