/*
 * Shows a page from the server in a WebView: it is loaded in initData, and the view is destroyed
 * when the activity is destroyed.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.url.UrlHelper;
import com.elderix.tutuyue.widget.ActivityTitle;

/**
 * The page that lists the user's privacy rights and privileges (UrlHelper.permissionUrl), on the
 * configured server.
 */
public class PrivacyAndPrivilegesActivity extends BaseActivity {

    @BindView(R.id.title_privacy) ActivityTitle mTitle;
    @BindView(R.id.web_view) WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_privileges;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("隐私与特权");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Drops the first UrlHelper.Url.length() characters of permissionUrl and puts BASE_URL in
        // front; a 10-character Url removes the first 10 characters. If permissionUrl is shorter
        // than Url, substring throws.
        mWebView.loadUrl(UrlHelper.BASE_URL + UrlHelper.permissionUrl.substring(UrlHelper.Url.length()));
    }

    @Override
    protected void onDestroy() {
        // The binding's unbind sets this field to null, hence the check before destroy.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
