/*
 * Shows the user's invite count and invite earnings. initData asks for them over the socket, and
 * the reply is parsed in receviceInviteData. Two clickable views open the invite record and the
 * share screens.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.SocketApi;

public class ShareCenterActivity extends BaseActivity {
    @BindView(R.id.tv_invite_number)
    TextView tvInviteNumber;
    @BindView(R.id.tv_invite_money)
    TextView tvInviteMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_center;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        SocketApi.getInviteData();
    }

    @OnClick({R.id.ll_record, R.id.tv_share})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.ll_record:
                goActivity(InviteRecordActivity.class);
                break;
            case R.id.tv_share:
                goActivity(InviteActivity.class);
                break;
        }
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void receviceInviteData(SocketEvent event) {
        try {
            String msg = event.getMsg();
            String[] split = msg.split("-");
            tvInviteNumber.setText(split[1]);
            tvInviteMoney.setText(split[2]);
        } catch (Exception e) {

        }
    }
}
