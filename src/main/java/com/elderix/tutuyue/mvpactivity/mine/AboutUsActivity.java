/*
 * Shows the app's label and the installed version name under a title bar. Both values come from
 * the package manager when the view is set up. A failed lookup shows the version label with
 * nothing after it.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.widget.ActivityTitle;

/**
 * The app's name and the version installed.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.title_about) ActivityTitle mTitle;
    @BindView(R.id.tv_app_name) TextView tvAppName;
    @BindView(R.id.tv_version) TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("关于我们");
        // The label comes from the application info, the same name the launcher shows.
        tvAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        String version = "";
        try {
            // If the package lookup fails, version stays "" and the text reads only the prefix.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        tvVersion.setText("版本号：" + version);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
