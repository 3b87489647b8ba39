/*
 * Runs the account cancellation screen. A tap on tv_logout checks the agreement box, asks for
 * confirmation in a dialog, then shows a loading indicator and sends the request. The answer comes
 * back through receviceLogout, which hides the indicator. On status 200 it disconnects both socket
 * managers, calls clearAll on the activity manager, clears stored preferences and logs out of the
 * NIM auth service, then opens LoginActivity2.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.utils.CActivityManager;
import com.elderix.tutuyue.utils.ChatRoomSocketManger;
import com.elderix.tutuyue.utils.EasyAlertDialogHelper;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.utils.SocketManger;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

/**
 * Cancels the account. After the notice is agreed to and confirmed, the request goes over the
 * socket (DU1); on 200 the app logs out the way SettingActivity's quit does and shows the login
 * screen.
 */
public class LogoutActivity extends BaseActivity {

    @BindView(R.id.title_logout) ActivityTitle mTitle;
    @BindView(R.id.cb_agree) CheckBox cbAgree;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; the screen sends its request directly through SocketApi.
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("注销账号");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_logout})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_logout) {
            // An unchecked box stops here with a toast, so neither the dialog nor the request
            // happens.
            if (!cbAgree.isChecked()) {
                toast("请先阅读并同意注销须知");
                return;
            }
            EasyAlertDialogHelper.createOkCancelDiolag(this, "提示",
                    "注销后账号将无法恢复，确定注销吗？", "确定", "取消", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doCancelAction() {
                        }

                        @Override
                        public void doOkAction() {
                            // The indicator is shown before the request so it covers the wait;
                            // receviceLogout hides it on both the success and the failure branch.
                            showLoading();
                            SocketApi.logout();
                        }
                    }).show();
        }
    }

    @Override
    public void receviceLogout(SocketEvent socketEvent) {
        super.receviceLogout(socketEvent);
        hideLoading();
        // Only the exact string "200" counts as success; any other code, null included, gives the
        // failure toast and keeps the user logged in.
        if ("200".equals(socketEvent.getStatusCode())) {
            toast("账号已注销");
            // The success steps run in this order. LoginActivity2 is started only after clearAll
            // and SpUtils.clear, so neither of them acts on the new screen.
            SocketManger.getInstance().disconnect();
            ChatRoomSocketManger.getInstance().disconnect();
            CActivityManager.getInstance().clearAll();
            SpUtils.clear();
            NIMClient.getService(AuthService.class).logout();
            startActivity(new Intent(this, LoginActivity2.class));
        } else {
            toast("注销失败");
        }
    }
}
