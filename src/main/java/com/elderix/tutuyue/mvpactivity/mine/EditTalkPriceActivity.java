/*
 * Edits one price, sends it over the socket, and waits for the answer in recSetChatFeeRsponse. The
 * price text is saved in a field when sent, because the answer handler needs it for the EditPrice
 * event. The loading shown before sending is hidden when any answer comes back.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.PrivacBean;
import com.elderix.tutuyue.bean.eventbus.EditPrice;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.widget.ActivityTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the price others pay to send me a message. It starts from the price in the "privacBean"
 * extra; tv_sure sends the new one (G17), and on 200 posts EditPrice for SettingActivity.
 */
public class EditTalkPriceActivity extends BaseActivity {

    @BindView(R.id.title_talk_price) ActivityTitle mTitle;
    @BindView(R.id.edit_price) EditText mEtPrice;

    /**
     * The last price sent; only the answer handler reads it.
     */
    private String price;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_talk_price;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("私信价格");
        PrivacBean privacBean = (PrivacBean) getIntent().getSerializableExtra("privacBean");
        // The field is prefilled only when the extra is present and its price is non-empty;
        // otherwise it starts blank.
        if (privacBean != null && !TextUtils.isEmpty(privacBean.getUser_message_money())) {
            mEtPrice.setText(privacBean.getUser_message_money());
            // Puts the cursor after the prefilled text.
            mEtPrice.setSelection(mEtPrice.getText().length());
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_sure})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_sure) {
            price = mEtPrice.getText().toString().trim();
            // Empty or blank input is rejected before loading shows, so no request is sent.
            if (TextUtils.isEmpty(price)) {
                toast("请输入价格");
                return;
            }
            showLoading();
            SocketApi.setChatFee(price);
        }
    }

    @Override
    protected void recSetChatFeeRsponse(SocketEvent event) {
        super.recSetChatFeeRsponse(event);
        // Hidden before the status check, so it goes away on success and on failure.
        hideLoading();
        if ("200".equals(event.getStatusCode())) {
            EventBus.getDefault().post(new EditPrice(price));
            toast("设置成功");
            finish();
        } else {
            toast("设置失败");
        }
    }
}
