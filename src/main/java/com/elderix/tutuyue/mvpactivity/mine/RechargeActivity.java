/*
 * Shows the cached gold total and a three-column grid of recharge amounts, keeps one amount
 * selected, and on pay creates an order over HTTP. initData fetches the panel and selects its
 * first entry; taps move the selection, and the adapter draws it by comparing each item with the
 * checked field. createOrder is shared with OpenVIPActivity: it signs userid, money and type,
 * posts them, and passes the returned order id to Billing.pay, whose listener reports back to the
 * calling screen. The gold text is refreshed from the cache on every CoinChange event.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.eventbus.CoinChange;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gold recharge. The panel of amounts comes from the shop panel path; paying makes a recharge
 * order over HTTP and hands it to {@link Billing}, which here never reports it paid.
 */
public class RechargeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_recharge) ActivityTitle mTitle;
    @BindView(R.id.tv_gold_count) TextView tvGoldCount;
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;

    /**
     * Shared by reference with mAdapter, so it is refilled in place.
     */
    private List<RechargeItem> datas = new ArrayList<>();
    private BaseQuickAdapter<RechargeItem, BaseViewHolder> mAdapter;
    /**
     * Either null or an element of datas. convert compares by identity, so the value must be taken
     * from datas.
     */
    private RechargeItem checked;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("充值");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new BaseQuickAdapter<RechargeItem, BaseViewHolder>(R.layout.item_recharge, datas) {
            @Override
            protected void convert(BaseViewHolder holder, RechargeItem item) {
                holder.setText(R.id.tv_gold, item.getGold() + "金币");
                holder.setText(R.id.tv_price, item.getMoney() + "元");
                // The identity check against checked picks the highlighted background; when
                // checked is null, nothing is highlighted.
                holder.setBackgroundRes(R.id.ll_bg, item == checked ? R.drawable.shape_recharge_item_checked : R.drawable.shape_recharge_item);
            }
        };
        // Shown while datas is empty, for example before the panel arrives or after it comes back
        // empty.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Shows the cached total at once; CoinChange events replace it later.
        tvGoldCount.setText(SpUtils.getString("goldTotal", "0"));
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID", ""));
        // type "0" asks for the gold panel, as in createOrder.
        map.put("type", "0");
        // Signs userid and type, which are put before it.
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService()
                .rechargeData(map)
                .compose(CommonTransformer.<List<RechargeItem>>compose())
                .subscribe(new BaseObserver<List<RechargeItem>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<RechargeItem> result) {
                        datas.clear();
                        if (result != null) {
                            datas.addAll(result);
                        }
                        // Each load resets the selection to the first amount, or to null when the
                        // panel is empty; the pay handler then refuses a null selection.
                        checked = datas.isEmpty() ? null : datas.get(0);
                        mAdapter.setNewData(datas);
                    }

                    @Override
                    protected void onFail(int code, String msg) {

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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores a position outside the list, where get would throw.
        if (position < datas.size()) {
            checked = datas.get(position);
            // Redraws everything, because both the old and the new selection change background.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinChange(CoinChange event) {
        // Skips the update once the views are unbound.
        if (tvGoldCount != null) {
            tvGoldCount.setText(SpUtils.getString("goldTotal", "0"));
        }
    }

    @OnClick({R.id.tv_pay})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_pay) {
            if (checked == null) {
                toast("请选择充值金额");
                return;
            }
            // Sends the selected amount's money text with type "0".
            createOrder(this, checked.getMoney(), "0", new Billing.PayListener() {
                @Override
                public void onPayResult(String orderId, boolean paid) {
                    if (paid) {
                        toast("充值成功");
                    } else {
                        toast("支付未完成，订单" + orderId + "未支付");
                    }
                }
            });
        }
    }

    /**
     * Makes a recharge order for money (yuan) over HTTP, then pays it through {@link Billing}.
     * type "0" is a gold recharge and "1" a VIP purchase.
     */
    static void createOrder(final BaseActivity activity, String money, String type, final Billing.PayListener listener) {
        // Static so that OpenVIPActivity can call it, passing its own activity for the loading
        // state and toasts.
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID", ""));
        map.put("money", money);
        map.put("type", type);
        // The sign covers userid, money and type, so it goes in last.
        map.put("sign", CommonUtils.signAfterMd5(map));
        activity.showLoading();
        Http.getHttpService()
                .payOrderID(map)
                .compose(CommonTransformer.<String>compose())
                .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(String orderId) {
                        // The order id from the server is passed on unchanged; the listener's
                        // result decides what the user is told.
                        Billing.pay(orderId, listener);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        // Shows the server's message when there is one; an empty message shows
                        // nothing.
                        if (!TextUtils.isEmpty(msg))
                            activity.toast(msg);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {
                        // Closes the loading state that was opened before the request on the same
                        // activity.
                        activity.hideLoading();
                    }
                });
    }

    /**
     * Stands in for the payment service, which this build does not have: every order is answered
     * as not paid.
     */
    static final class Billing {

        /**
         * Called once per pay, with the order id and whether payment went through.
         */
        interface PayListener {
            void onPayResult(String orderId, boolean paid);
        }

        /**
         * No instances; only the static pay is used.
         */
        private Billing() {
        }

        static void pay(String orderId, PayListener listener) {
            // Answers synchronously on the calling thread, before pay returns.
            listener.onPayResult(orderId, false);
        }
    }

    /**
     * One amount of the recharge panel: money in yuan and the gold it buys.
     */
    public static class RechargeItem {
        private String id;
        private String money;
        private String gold;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getGold() {
            return gold;
        }
    }
}
