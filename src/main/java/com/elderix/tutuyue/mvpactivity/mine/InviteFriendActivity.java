/*
 * Entry screen with two image buttons: iv_invite opens the poster pager in InviteActivity, and
 * iv_share opens ShareCenterActivity. No data is loaded, no presenter is used, and every lifecycle
 * hook is empty.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;

public class InviteFriendActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }



    @OnClick({R.id.iv_invite,R.id.iv_share})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_invite:
                // No extras are passed; InviteActivity loads its posters from the local database
                // on its own.
                ActivityUtils.startActivity(InviteActivity.class);
                break;
            case R.id.iv_share:
                ActivityUtils.startActivity(ShareCenterActivity.class);
                break;

        }
    }
}
