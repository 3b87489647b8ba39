package com.elderix.tutuyue.mvpactivity.live;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.SocketFrame;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketManger;
import com.elderix.tutuyue.utils.SpUtils;

/**
 * 申请成为主播：填写申请说明后经主 socket 发送 A37（字段：申请说明），
 * 服务器回复 A37 状态码，200 表示申请已提交，之后 A36 查询到的状态为 1（审核中）
 */
public class ApplyZhuboActivity extends BaseActivity {
    @BindView(R.id.et_apply_reason)
    EditText etApplyReason;
    @BindView(R.id.tv_apply_count)
    TextView tvApplyCount;
    @BindView(R.id.btn_apply_submit)
    Button btnApplySubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_zhubo;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        etApplyReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvApplyCount.setText(s.length() + "/100");
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_apply_submit)
    public void onViewClicked(View view) {
        String reason = etApplyReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            toast("请填写申请说明");
            return;
        }
        if (CommonUtils.isFastClick()) {
            return;
        }
        String frame = SocketFrame.build(SpUtils.getString("user_ID", ""), "A37", reason);
        if (SocketManger.getInstance().send(frame) == null) {
            toast("socket已断开,正在重连中。。。");
            return;
        }
        btnApplySubmit.setEnabled(false);
        showLoading();
    }

    @Override
    public void onReceiveApplyZhuboStatus(SocketEvent event) {
        super.onReceiveApplyZhuboStatus(event);
        hideLoading();
        if (btnApplySubmit != null) {
            btnApplySubmit.setEnabled(true);
        }
        if ("200".equals(event.getStatusCode())) {
            toast("申请已提交，请耐心等待审核");
            finish();
        } else if ("1".equals(event.getStatusCode())) {
            toast("您已提交主播申请，正在审核中...");
            finish();
        } else {
            toast("申请失败，请稍后再试");
        }
    }
}
