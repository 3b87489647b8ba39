/*
 * Lists the signed-in user's expense records page by page, using the same flow as the other record
 * screens. initData shows the loading indicator and requests page 1, and initView wires the
 * adapter and the load-more trigger to the shared datas list. Each response goes to one observer
 * that appends rows, advances pageid and settles the load-more footer. The observer reads
 * mAdapter, so the view setup must come before any response is handled.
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
import com.elderix.tutuyue.bean.ExpensesRecordResponse;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.mine.adapter.ExpensesRecordAdapter;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpensesRecordActivity extends BaseActivity {
    @BindView(R.id.record_title)
    ActivityTitle mTitlt;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ExpensesRecordAdapter mAdapter;
    /**
     * Page number sent with the next request. It rises only when a page brings rows, so a failed
     * page is asked for again on the next trigger.
     */
    private int pageid = 1;
    /**
     * True while a load-more call is outstanding. A page with rows or a failed call clears it; an
     * empty page leaves the list finished.
     */
    private boolean isLoadingMore = false;
    /**
     * Rows from every page received so far; the adapter is built on this list and refreshed with
     * it after each page.
     */
    private List<ExpensesRecordResponse> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Reuses the exchange layout, which supplies the record_title and recyclerView ids bound
        // above.
        return R.layout.activity_exchange_money;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        showLoading();
        // Starts from page 1; onFinish hides the indicator whether the call succeeds or not.
        loadDatas(pageid);
    }

    private void loadDatas(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID", ""));
        map.put("pageid", String.valueOf(page));
        // The sign is added only after userid and pageid, so it is computed without itself in the
        // map.
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService().consumptionMoney(map)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<ExpensesRecordResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<ExpensesRecordResponse> list) {
                        // An empty first page adds nothing and leaves the empty view showing. An
                        // empty load-more page marks the footer as finished.
                        if (list.size() == 0) {
                            if (isLoadingMore) {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            if (isLoadingMore) {
                                mAdapter.loadMoreComplete();
                                isLoadingMore = false;
                            }
                            // For example, with 20 rows held, a page of 10 gives 30 rows and moves
                            // pageid from, say, 3 to 4.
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
                        // Sends API errors into the same path as other failures.
                        onFail(e.code, e.message);
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        // Marks the footer failed so the user can retry, and clears the flag so
                        // the retry sends a new request for the unchanged pageid.
                        if (isLoadingMore) {
                            mAdapter.loadMoreFail();
                            isLoadingMore = false;
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        mTitlt.setTitle("消费记录");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExpensesRecordAdapter(datas);
        mRecyclerView.setAdapter(mAdapter);
        // Shown while datas holds no rows.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A second trigger while the flag is set ends load-more instead of sending an
                // overlapping request.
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
        return null;
    }
}
