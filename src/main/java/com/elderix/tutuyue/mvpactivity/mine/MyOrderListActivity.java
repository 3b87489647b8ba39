/*
 * Shows the user's orders in pages fetched over HTTP. initData loads the first page under a
 * loading indicator, and the adapter's load-more callback asks for the next one. Every non-empty
 * answer is appended to datas and advances pageid, so pageid names the page still to fetch. An
 * empty answer during load-more ends paging. Tapping a row passes its order id to
 * OrderDetailActivity.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.OrderListResponse;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.mine.adapter.MyOrderListAdapter;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My orders, page by page, placed and received alike. Tapping one opens its detail.
 */
public class MyOrderListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_order) ActivityTitle mTitle;
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;

    private MyOrderListAdapter mAdapter;
    private List<OrderListResponse> datas = new ArrayList<>();
    /**
     * The next page to request, starting at 1. It grows by one only after a non-empty page is
     * appended, so an empty or failed request does not skip a page.
     */
    private int pageid = 1;
    /**
     * Set while a load-more request is pending, as in ExchangeMoneyActivity.
     */
    private boolean isLoadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("订单中心");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyOrderListAdapter(datas);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only one load-more request runs at a time. A call while one is pending ends the
                // load-more state instead of sending another request.
                if (!isLoadingMore) {
                    isLoadingMore = true;
                    loadDatas(pageid);
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        showLoading();
        loadDatas(pageid);
    }

    private void loadDatas(int page) {
        Map<String, String> map = new HashMap<>();
        // The sign is computed from the map while it holds only userid and pageid, then added to
        // it.
        map.put("userid", SpUtils.getString("user_ID", ""));
        map.put("pageid", String.valueOf(page));
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService()
                .orderlist(map)
                .compose(CommonTransformer.<List<OrderListResponse>>compose())
                .subscribe(new BaseObserver<List<OrderListResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<OrderListResponse> list) {
                        // A null or empty first page leaves the list empty, so the empty view
                        // shows. During load-more it marks the end of data, and isLoadingMore
                        // stays set, so later load-more calls only end the footer again.
                        if (list == null || list.size() == 0) {
                            if (isLoadingMore) {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            if (isLoadingMore) {
                                // The footer is released and the flag cleared before appending, so
                                // the next scroll to the end can ask for another page.
                                mAdapter.loadMoreComplete();
                                isLoadingMore = false;
                            }
                            datas.addAll(list);
                            pageid++;
                            // The adapter gets the same datas list it was built with, now holding
                            // the new page at its end.
                            mAdapter.setNewData(datas);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {
                        // Hides the loading indicator shown by initData.
                        hideLoading();
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bound check ignores a position past the loaded orders.
        if (position < datas.size()) {
            Bundle bundle = new Bundle();
            // The same extra SysNewsActivity passes.
            bundle.putSerializable("orderId", datas.get(position).getOrder_id());
            goActivity(OrderDetailActivity.class, bundle);
        }
    }
}
