/*
 * Shows the signed-in user's exchange records as a list that grows one page at a time. initView
 * builds the adapter over the shared datas list and registers the load-more listener, and initData
 * shows the loading indicator and asks for the first page. Each request is signed, sent through
 * the HTTP service, and handled by one observer. That observer appends non-empty pages, advances
 * pageid and completes, ends or fails the adapter's load-more footer depending on isLoadingMore.
 * The callbacks use mAdapter, so initView has to have run before any response arrives.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.ExchangeMoneyResponse;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.mine.adapter.ExchangeMoneyAdapter;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeMoneyActivity extends BaseActivity {
    @BindView(R.id.record_title)
    ActivityTitle mTitlt;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ExchangeMoneyAdapter mAdapter;
    /**
     * Next page to request, starting at 1. It only advances after a page with rows, so after a
     * failure the same page is requested again.
     */
    private int pageid = 1;
    /**
     * Set by the load-more trigger and cleared by a non-empty page or a failure. An empty page
     * leaves it set, so later triggers only end the footer. The first load never sets it, so that
     * result never touches the footer.
     */
    private boolean isLoadingMore = false;
    /**
     * Backing list for the adapter; each page is appended here rather than replacing earlier rows.
     */
    private List<ExchangeMoneyResponse> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_money;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        showLoading();
        // The loading indicator shown here is hidden in the observer's onFinish.
        loadDatas(pageid);
    }

    private void loadDatas(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID", ""));
        map.put("pageid", String.valueOf(page));
        // The sign is put last, so the map handed to signAfterMd5 holds only userid and pageid and
        // not the sign itself.
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService().exchangemoney(map)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<ExchangeMoneyResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<ExchangeMoneyResponse> list) {
                        // During load-more, an empty page tells the adapter there is no more data.
                        // On the first load nothing is added and the empty view set in initView
                        // stays visible.
                        if (list.size() == 0) {
                            if (isLoadingMore) {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            if (isLoadingMore) {
                                mAdapter.loadMoreComplete();
                                isLoadingMore = false;
                            }
                            // For example, page 1 returning 10 rows leaves datas at 10 and pageid
                            // at 2, so the next trigger asks for page 2.
                            datas.addAll(list);
                            pageid++;
                            mAdapter.setNewData(datas);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Routes API errors through onFail so both failure paths reset the footer
                        // the same way.
                        onFail(e.code, e.message);
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        // Only a load-more failure changes the footer. A failed first load leaves
                        // the list empty and the flag false.
                        if (isLoadingMore) {
                            mAdapter.loadMoreFail();
                            isLoadingMore = false;
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        mTitlt.setTitle("兑换记录");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExchangeMoneyAdapter(datas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        // While the flag is still set, because a request is running or the last page was empty, a
        // trigger ends load-more instead of starting a second request.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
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
    protected BasePresenter loadPresenter() {
        // Returns no presenter; this screen makes its requests directly.
        return null;
    }
}
