/*
 * Lets the user pick one VIP term from a three-column grid and pay for it, with a four-column grid
 * of member rights below. initView must run before initListener, because initListener needs the
 * term adapter that initView creates. initData then fetches the terms over HTTP and fills the
 * rights through MyVipActivity.loadRights, using this screen's list and adapter. Selection lives
 * in each VipBean's check flag: onItemClick keeps it true on at most one term, and the pay handler
 * reads it back before passing the price to RechargeActivity.createOrder with type "1".
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.MemberRightsResponse;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.mine.adapter.MemberRightsAdapter;
import com.elderix.tutuyue.mvpactivity.mine.adapter.OpenVipAdapter;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Buying a VIP term: the terms come from the shop panel path (type "1"), the member rights are
 * shown below, and paying makes a VIP order that the billing stand-in leaves unpaid.
 */
public class OpenVIPActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_open_vip) ActivityTitle mTitle;
    @BindView(R.id.recycle_vip) RecyclerView mVipRecyclerView;
    @BindView(R.id.recycle_rights) RecyclerView mRightsRecyclerView;

    /**
     * Each adapter holds one of the list objects declared below, so those lists are refilled in
     * place rather than replaced.
     */
    private OpenVipAdapter mVipAdapter;
    private MemberRightsAdapter mRightsAdapter;
    private List<VipBean> vipBeans = new ArrayList<>();
    private List<MemberRightsResponse> rights = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("开通会员");
        mVipRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mVipAdapter = new OpenVipAdapter(vipBeans);
        mVipRecyclerView.setAdapter(mVipAdapter);
        mRightsRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRightsAdapter = new MemberRightsAdapter(rights);
        // Only the rights grid gets an empty view; the terms grid stays blank when no term is
        // loaded.
        mRightsAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mRightsRecyclerView.setAdapter(mRightsAdapter);
    }

    @Override
    protected void initListener() {
        // Uses mVipAdapter from initView; called before it, this would throw a
        // NullPointerException.
        mVipAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID", ""));
        map.put("type", "1");
        // The sign covers userid and type, the entries put before it.
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService()
                .vipData(map)
                .compose(CommonTransformer.<List<VipBean>>compose())
                .subscribe(new BaseObserver<List<VipBean>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<VipBean> result) {
                        // Clearing first makes a repeated load replace the terms instead of
                        // appending to them. A null result leaves the list empty with nothing
                        // checked.
                        vipBeans.clear();
                        if (result != null) {
                            vipBeans.addAll(result);
                        }
                        // The first term starts checked.
                        for (int i = 0; i < vipBeans.size(); i++) {
                            vipBeans.get(i).setCheck(i == 0);
                        }
                        mVipAdapter.setNewData(vipBeans);
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
        // Runs alongside the term request, not after it; the two fill separate lists.
        MyVipActivity.loadRights(this, rights, mRightsAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single choice: with three terms, tapping position 2 sets the flags to false, false,
        // true. Every item is redrawn because any of them may have been unchecked.
        for (int i = 0; i < vipBeans.size(); i++) {
            vipBeans.get(i).setCheck(i == position);
        }
        mVipAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_pay})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_pay) {
            VipBean checked = null;
            // Takes the last checked term. onItemClick and the initial load leave at most one
            // checked, so this is the selected term.
            for (VipBean bean : vipBeans) {
                if (bean.isCheck()) {
                    checked = bean;
                }
            }
            // Null when no term is loaded, for example after a failed request.
            if (checked == null) {
                toast("请选择开通时长");
                return;
            }
            // Passes the term's price text as the order money with type "1"; the outcome comes
            // back through the listener below.
            RechargeActivity.createOrder(this, checked.getPrice(), "1", new RechargeActivity.Billing.PayListener() {
                @Override
                public void onPayResult(String orderId, boolean paid) {
                    // When the order is not paid, the message includes the order id, so the unpaid
                    // order can be identified.
                    if (paid) {
                        toast("开通成功");
                    } else {
                        toast("支付未完成，订单" + orderId + "未支付");
                    }
                }
            });
        }
    }

    /**
     * One VIP term of the panel: its length as shown ("1个月"), its price in yuan, and whether it
     * is the checked one.
     */
    public static class VipBean {
        private String id;
        private String month;
        private String price;
        private boolean check;

        public String getId() {
            return id;
        }

        public String getMonth() {
            return month;
        }

        public String getPrice() {
            return price;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
