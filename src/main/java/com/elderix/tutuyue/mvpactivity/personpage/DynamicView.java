/*
 * Shows a user's dynamic posts in a paged list with pull-to-refresh. initData seeds the list from
 * an already loaded profile and sets the next page to 2. After that, scrolling to the end calls
 * loadDatas for the next page, and a pull resets to page 1 and reloads. Every load goes through
 * loadDatas, whose reply appends to dynamicBeans and advances page, emptying the list first on a
 * refresh. Item taps open DynamicDetailActivity with the post's ids, and taps on a video frame go
 * to the supplied VideoClickListener.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.PersonInfoBean;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.DynamicAdapter;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.NetworkUtil;
import com.elderix.tutuyue.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicView extends LinearLayout implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private Activity activity;
    DynamicAdapter adapter;
    /**
     * Backing list for the adapter; the click handlers index it by adapter position, so it must
     * match what the adapter shows.
     */
    List<PersonInfoBean.UserDynamicBean> dynamicBeans = new ArrayList<>();
    private int userId;
    /**
     * Page number the next loadDatas call will request; it advances only when a non-empty page
     * arrives.
     */
    private int page = 1;
    /**
     * True while a load-more request is outstanding; reset when a non-empty page arrives or the
     * request fails, which shows the retry row. While it stays true after an empty page, further
     * load-more calls just end loading.
     */
    private boolean isLoadingMore = false;
    /**
     * May be null, in which case video taps are ignored.
     */
    private VideoClickListener mListener;

    public DynamicView(@NonNull Activity activity, VideoClickListener listener) {
        super(activity);
        this.activity = activity;
        this.mListener = listener;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dynamic_view, this);
        // Inflating with this view as root returns this view, so the bind call gets this view as
        // both target and source.
        ButterKnife.bind(contentView, this);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.color_activity_blue_bg);
        // Places the spinner's resting position 24dp from the top, converted to pixels for the
        // current screen density.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);
        recycleView.setHasFixedSize(true);
        recycleView.setLayoutManager(new LinearLayoutManager(activity));
        recycleView.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL, 7, R.color.dark_grayf8f8));
        adapter = new DynamicAdapter(dynamicBeans, activity);
        recycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the video frame child is handled; clicks on any other child id fall through
                // and do nothing.
                switch (view.getId()) {
                    case R.id.frm_video:
                        if (mListener != null) {
                            mListener.click(dynamicBeans.get(position));
                        }
                        break;
                }
            }
        });
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, DynamicDetailActivity.class);
                // Both ids are sent as strings by appending an empty string, while the zan flag
                // and the dySh value keep their own types.
                intent.putExtra("order_id", dynamicBeans.get(position).getOrder_id() + "");
                intent.putExtra("user_id", dynamicBeans.get(position).getUser_all_id() + "");
                intent.putExtra("zan", dynamicBeans.get(position).isIszan());
                intent.putExtra("dySh", dynamicBeans.get(position).getAudi_state());
                activity.startActivity(intent);

            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // If a request is already pending, the footer is ended instead of starting a
                // second request.
                if (!isLoadingMore) {
                    isLoadingMore = true;
                    loadDatas();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recycleView);
    }

    public void initData(PersonInfoBean mBean) {
        // The profile already carried the first page of posts, so paging continues at 2; for
        // example, the first scroll to the end asks for pageid 2 and, if that returns items, page
        // becomes 3.
        page = 2;
        userId = mBean.getUserid();
        if (mBean.getUser_dynamic() != null && mBean.getUser_dynamic().size() > 0) {
            // Appends to the current contents without clearing; a null or empty list in the
            // profile leaves the adapter with an empty list, which brings up the empty view.
            dynamicBeans.addAll(mBean.getUser_dynamic());
        }
        adapter.setNewData(dynamicBeans);
    }

    private void loadDatas() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", "" + userId);
        params.put("pageid", "" + page);
        // Signed over userid and pageid before the sign entry itself goes into the map.
        params.put("sign", CommonUtils.signAfterMd5(params));

        Http.getHttpService()
                .personaldynamic(params)
                .compose(CommonTransformer.<List<PersonInfoBean.UserDynamicBean>>compose())
                .subscribe(new BaseObserver<List<PersonInfoBean.UserDynamicBean>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<PersonInfoBean.UserDynamicBean> result) {
                        // A refresh replaces the list instead of appending: while the pull spinner
                        // shows and the network is up, the old posts are dropped before the new
                        // page is added. For example, after a refresh resets page to 1, a reply of
                        // 10 posts leaves exactly those 10 and sets page to 2.
                        if (mRefreshLayout.isRefreshing() && NetworkUtil.isNetworkAvailable(getContext())) {
                            dynamicBeans.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // An empty page does not advance page, so the next request asks for the
                        // same page number.
                        if (result.size() == 0) {
                            if (isLoadingMore) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            if (isLoadingMore) {
                                adapter.loadMoreComplete();
                                isLoadingMore = false;
                            }
                            dynamicBeans.addAll(result);
                            page++;
                            adapter.setNewData(dynamicBeans);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // A failed refresh leaves the list untouched; only a pending load-more is
                        // reported, through the retry footer.
                        if (isLoadingMore) {
                            adapter.loadMoreFail();
                            isLoadingMore = false;
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        if (isLoadingMore) {
                            adapter.loadMoreFail();
                            isLoadingMore = false;
                        }
                    }

                    @Override
                    protected void onFinish() {
                        try {
                            // Stops the pull spinner once the request finishes; mRefreshLayout is
                            // null if the binding has been cleared by unbind.
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Receives the post whose video frame was tapped.
     */
    public interface VideoClickListener {
        void click(PersonInfoBean.UserDynamicBean bean);
    }

    @Override
    public void onRefresh() {
        // Restarts paging from the first page; the reply handler clears the old list because the
        // spinner is showing when a pull calls this.
        page = 1;
        loadDatas();
    }
}
