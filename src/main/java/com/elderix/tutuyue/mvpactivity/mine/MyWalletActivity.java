/*
 * Shows the cached gold and diamond totals and sends taps on the wallet's entries either to other
 * screens or to a diamond withdrawal request. initData sends a socket query for the coin total.
 * showBalance re-reads the cached values on resume, on every CoinChange event and after the base
 * class handles recDemonRsponse. The withdrawal reads the amount field, signs the parameters and
 * posts them over HTTP, with a loading state open until the call finishes.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.eventbus.CoinChange;
import com.elderix.tutuyue.bean.socket.GetCoinCmd;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The wallet: gold and diamond balances as cached under "goldTotal" and "diamondTotal", and the
 * ways in to recharge, exchange, income, records and withdrawal.
 */
public class MyWalletActivity extends BaseActivity {

    /**
     * Bound by MyWalletActivity_ViewBinding, and set back to null when that binding is unbound.
     * onCoinChange guards against that null.
     */
    @BindView(R.id.title_wallet) ActivityTitle mTitle;
    @BindView(R.id.tv_gold_count) TextView tvGoldCount;
    @BindView(R.id.tv_diamond_count) TextView tvDiamondCount;
    @BindView(R.id.edit_money) EditText mEtMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("我的钱包");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The gold balance answer (X6) is stored by BaseActivity, which then posts CoinChange.
        SocketApi.getCoinCmd(new GetCoinCmd(SpUtils.getString("user_ID", ""), "0"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showBalance();
    }

    /**
     * Reads the cache, not a response, so each refresh shows whatever was stored last. A missing
     * key shows "0".
     */
    private void showBalance() {
        tvGoldCount.setText(SpUtils.getString("goldTotal", "0"));
        tvDiamondCount.setText(SpUtils.getString("diamondTotal", "0"));
    }

    /**
     * Can arrive after the views are unbound, when tvGoldCount is null. The check then skips the
     * refresh instead of throwing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinChange(CoinChange event) {
        if (tvGoldCount != null) {
            showBalance();
        }
    }

    /**
     * The base handling runs first and the redraw from the cache runs after it, so anything the
     * base stores is what gets shown.
     */
    @Override
    protected void recDemonRsponse(String goldTotal) {
        super.recDemonRsponse(goldTotal);
        showBalance();
    }

    /**
     * One handler serves all seven bound views. The switch on the view id sends six of them to
     * their screens through goActivity and the withdraw view to withdraw().
     */
    @OnClick({R.id.tv_recharge, R.id.tv_exchange_gold, R.id.tv_my_income, R.id.tv_income_record,
            R.id.tv_expenses_record, R.id.tv_caiwu, R.id.tv_withdraw})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                goActivity(RechargeActivity.class);
                break;
            case R.id.tv_exchange_gold:
                goActivity(DiaExGoldCoinActivity.class);
                break;
            case R.id.tv_my_income:
                goActivity(MyIncomeActivity.class);
                break;
            case R.id.tv_income_record:
                goActivity(IncomeRecordActivity.class);
                break;
            case R.id.tv_expenses_record:
                goActivity(ExpensesRecordActivity.class);
                break;
            case R.id.tv_caiwu:
                goActivity(CaiwuRZActivity.class);
                break;
            case R.id.tv_withdraw:
                withdraw();
                break;
            default:
                break;
        }
    }

    /**
     * Asks to withdraw the typed number of diamonds to the account given in the finance check.
     */
    private void withdraw() {
        // Only emptiness after trimming is checked. "  " is refused with a toast and no request,
        // while any other text, numeric or not, is sent as typed minus its outer spaces.
        String money = mEtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            toast("请输入提现数量");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID", ""));
        map.put("money", money);
        // The sign is computed over the two entries already in the map, so it goes in last; a
        // parameter added after this line would not be covered by it.
        map.put("sign", CommonUtils.signAfterMd5(map));
        // Paired with hideLoading in onFinish below.
        showLoading();
        Http.getHttpService()
                .withdraw(map)
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(Object result) {
                        toast("提现申请已提交");
                        // Clearing the field means a second tap on withdraw meets the empty-input
                        // check instead of resending the same amount.
                        mEtMoney.setText("");
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        // An empty server message shows no toast.
                        if (!TextUtils.isEmpty(msg))
                            toast(msg);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }
}
