/*
 * Shows the signed-in user's income records, loaded one page at a time into a RecyclerView.
 * initView creates the adapter over datas and sets a lambda load-more trigger, and initData shows
 * the loading indicator and fetches page 1. The observer adds non-empty pages to datas, moves
 * pageid on and resolves the footer according to isLoadingMore. Because the callbacks use
 * mAdapter, view setup must finish before a response is handled.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.IncomeRecordResponse;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeRecordActivity extends BaseActivity {
    @BindView(R.id.record_title)
    ActivityTitle mTitlt;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private IncomeRecordAdapter mAdapter;
    /**
     * Next page to fetch. It stays put on an empty or failed page and goes up by one after each
     * page with rows.
     */
    private int pageid = 1;
    /**
     * Set when a load-more call starts. A page with rows or a failed call clears it; an empty page
     * leaves it set, so further triggers finish the list.
     */
    private boolean isLoadingMore = false;
    /**
     * All rows received so far; new pages are appended, and the adapter is refreshed with this
     * list.
     */
    private List<IncomeRecordResponse> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Shares the exchange screen's layout, which has the record_title and recyclerView ids
        // used here.
        return R.layout.activity_exchange_money;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        showLoading();
        // The indicator is hidden again in onFinish.
        loadDatas(pageid);
    }

    private void loadDatas(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID", ""));
        map.put("pageid", String.valueOf(page));
        // The sign is put in last, so it covers only the userid and pageid entries.
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService().incomeRecord(map)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<IncomeRecordResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<IncomeRecordResponse> list) {
                        // An empty reply on the first load keeps the empty view. During load-more
                        // it ends the footer and leaves the flag set.
                        if (list.size() == 0) {
                            if (isLoadingMore) {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            if (isLoadingMore) {
                                mAdapter.loadMoreComplete();
                                isLoadingMore = false;
                            }
                            // For example, if page 2 brings 15 rows onto 10, datas holds 25 and
                            // pageid becomes 3.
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
                        // API errors take the same route as other failures.
                        onFail(e.code, e.message);
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        // Nothing changes after a failed first load; a failed load-more shows the
                        // retry footer and clears the flag.
                        if (isLoadingMore) {
                            mAdapter.loadMoreFail();
                            isLoadingMore = false;
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        mTitlt.setTitle("收益记录");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IncomeRecordAdapter(datas);
        mRecyclerView.setAdapter(mAdapter);
        // Shown whenever the adapter has no rows.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mAdapter.setOnLoadMoreListener(() -> {
            // A trigger while the flag is set ends load-more instead of sending another request.
            if (!isLoadingMore) {
                isLoadingMore = true;
                loadDatas(pageid);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, mRecyclerView);
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }
}
