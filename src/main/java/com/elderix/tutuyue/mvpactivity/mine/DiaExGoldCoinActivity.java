/*
 * Lets the user exchange diamonds for gold coins over the socket connection. On start it shows the
 * balance stored in preferences under diamondTotal. The confirm button checks the typed amount and
 * sends it with the stored user id through SocketApi.exchangeCoinsCmd, then shows a loading
 * indicator. The reply arrives through the recExchangeCoinsResponce override, which hides the
 * indicator and toasts by status code, and a new balance arrives through recDemonRsponse.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.EasyAlertDialogHelper;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.UiUtil;
import com.elderix.tutuyue.widget.ActivityTitle;

public class DiaExGoldCoinActivity extends BaseActivity {


    /**
     * Amount to exchange. The view binding fills it, and it is read only through getEditNum.
     */
    @BindView(R.id.edit_num)
    EditText mEtNum;
    @BindView(R.id.coin_title)
    ActivityTitle  mTitle;
    @BindView(R.id.tv_diamond_count)
    TextView          tvDiamondCount;

    @Override
    protected void initListener() {
        // The title bar's extra button opens ExchangeMoneyActivity.
        mTitle.setMoreListener(v -> goActivity(ExchangeMoneyActivity.class));
        // The watcher only logs edits; it neither filters nor reformats the amount.
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                AppLog.e("onTextChanged-----i = "+start+"  i1 = "+before+"  i2 = "+count);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppLog.e("afterTextChanged-------"+editable.toString());
            }
        });
    }

    @Override
    protected void initView() {
        initDiamond();
    }

    private void initDiamond() {
        // Shows the cached balance, or "0" when nothing is stored yet; recDemonRsponse overwrites
        // it when a fresh balance arrives.
        tvDiamondCount.setText("当前余额：" + SpUtils.getString("diamondTotal", "0"));
    }


    /**
     * One handler serves both clickable views and picks the action from the clicked view's id.
     */
    @OnClick({R.id.tv_sure, R.id.tv_tips})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_tips:
                // A one-button rules dialog whose button listener is empty, so the helper alone
                // decides what the button does.
                EasyAlertDialogHelper.showOneButtonDiolag(this, "兑换规则", UiUtil.getString(this, R.string
                        .exchange_gold_rule), "知道了", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            case R.id.tv_sure:
                //兑换
                if (TextUtils.isEmpty(getEditNum())) {
                    toast("兑换金币不能为空");
                    return;
                }
                // Inputs such as "0" or "000" parse to zero and are refused before anything is
                // sent.
                if (Long.parseLong(getEditNum()) == 0) {
                    toast("兑换金币不能为0");
                    return;
                }
                // The loading indicator stays up until recExchangeCoinsResponce hides it.
                showLoading();
                // The user id comes from preferences key user_ID and falls back to an empty
                // string.
                SocketApi.exchangeCoinsCmd(SpUtils.getString("user_ID", ""), Long.parseLong(getEditNum()));
                break;
        }
    }

    /**
     * Trimming makes input that is only spaces count as empty.
     */
    private String getEditNum() {
        return mEtNum.getText().toString().trim();
    }

    @Override
    protected void recExchangeCoinsResponce(SocketEvent socketEvent) {
        super.recExchangeCoinsResponce(socketEvent);
        // The indicator is hidden for every reply, whatever its status.
        hideLoading();
        // Status codes are compared as strings; 300, or any code outside the four listed, produces
        // no message.
        if (socketEvent.getStatusCode().equals("300")) {
            // no message for this status
        } else if (socketEvent.getStatusCode().equals("301")) {
            toast("格式错误");
        } else if (socketEvent.getStatusCode().equals("500")) {
            toast("兑换成功");
        } else if (socketEvent.getStatusCode().equals("501")) {
            toast("余额不足");
        }
    }

    @Override
    protected void recDemonRsponse(String balance) {
        super.recDemonRsponse(balance);
        // The balance string is shown exactly as received, with the same prefix initDiamond uses.
        tvDiamondCount.setText("当前余额：" + balance);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dia_exgold_coin;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter; this screen talks to SocketApi directly.
        return null;
    }
}
