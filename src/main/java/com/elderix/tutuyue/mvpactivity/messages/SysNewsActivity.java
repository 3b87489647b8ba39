/*
 * Shows the signed-in user's system messages in a swipe-to-refresh list, reading them page by page
 * from the local SystemNews table. initView creates the adapter and wires refresh and load-more,
 * initData loads the first page, and initListener needs that adapter to open an order's details
 * when an item's bottom area is tapped. Pull-to-refresh, a SystemNewsTip event and load-more all
 * go through loadDatas. It uses the shared page counter and isLoadingMore flag to decide whether
 * to replace or extend datas. Opening the screen also resets the stored recent-notice count to
 * zero.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.annotation.LayoutId;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.SystemNews;
import com.elderix.tutuyue.bean.eventbus.SystemNewsTip;
import com.elderix.tutuyue.mvpactivity.adapter.SysNewsRecyAdapter;
import com.elderix.tutuyue.mvpactivity.mine.OrderDetailActivity;
import com.elderix.tutuyue.utils.AppContants;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.UiUtil;
import com.elderix.tutuyue.widget.RecycleViewDivider;
import com.elderix.tutuyue.widget.TitleLayout;
import com.bralaren.gen.SystemNewsDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//系统消息
@LayoutId(id = R.layout.guanfangnews_activity)
public class SysNewsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in initView and null before then, which is why the event handler checks it.
     */
    SysNewsRecyAdapter adapter;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    /**
     * The 1-based number of the next page to read; loadDatas advances it after each non-empty
     * page, and refresh paths set it back to 1.
     */
    int page = 1;
    int pageSize = 20;
    /**
     * The single list handed to the adapter; pages accumulate here and setNewData is given this
     * same list each time.
     */
    private List<SystemNews> datas = new ArrayList<SystemNews>();
    /**
     * True while a load-more read is being served; a second request during that time ends loading
     * instead of starting another read.
     */
    private boolean isLoadingMore = false;

    @Override
    protected void initData() {
        loadDatas();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.lin_bottom) {
                    // the adapter shows every loaded page, so read the clicked item from it
                    SystemNews news = (SystemNews) baseQuickAdapter.getItem(position);
                    // Items whose cmd is "M16" (post notices) open nothing. Every other item opens its order using
                    // skipId.
                    if (!news.getCmd().equals("M16")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderId", news.getSkipId());
                        goActivity(OrderDetailActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {


        titleLayout.setBackgroundColor(UiUtil.getColor(this, R.color.white));
        titleLayout.setTitleBarDividerColor(R.color.dark_grayf8f8).setTitle("系统消息").setTitleTextColor(R.color.dark_gray333333).setLeftTextAndClick(R.string.empty, R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.color_activity_blue_bg);
        // The refresh spinner travels from offset 0 to 24dp below the top, and the 24dp is
        // converted to pixels for the screen density.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);
        //添加一个分极线
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 10, R.color.dark_grayf8f8));

        adapter = new SysNewsRecyAdapter(datas, this);
        // Shown in place of the list while datas is empty.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(adapter);
        // Opening the list clears the stored count of unseen system notices.
        SpUtils.put(AppContants.recentGuanfangTipCount, 0);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isLoadingMore) {
                    isLoadingMore = true;
                    loadDatas();
                } else {
                    // A request that arrives while one is pending tells the adapter there is
                    // nothing more to load.
                    adapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);

    }


    @Override
    protected int getLayoutId() {
        // The layout comes from the class's LayoutId annotation, here guanfangnews_activity.
        LayoutId id = this.getClass().getAnnotation(LayoutId.class);
        return id.id();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSystemNewsTipEvent(SystemNewsTip systemNewsTip) {
        // Events that arrive before initView has created the adapter are ignored. Others reload
        // from the newest page.
        if (adapter != null) {
            page = 1;
            loadDatas();
        }
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter: this screen reads the database itself.
        return null;
    }

    @Override
    public void onRefresh() {
        // Refresh starts again from the newest page, and loadDatas clears datas because page is 1.
        page = 1;
        loadDatas();
    }

    private void loadDatas() {
        // Selects rows whose UserId equals the stored user_ID, newest Time first. For page 3 it
        // skips (3 - 1) * 20 = 40 rows and returns at most 20.
        List<SystemNews> pageNews = daoSession.getSystemNewsDao().queryBuilder().where(SystemNewsDao.Properties.UserId.eq((String) SpUtils.get("user_ID", ""))).orderDesc(SystemNewsDao.Properties.Time).limit(pageSize).offset((page - 1) * pageSize).list();
        // An empty page during load-more ends loading. An empty first page leaves datas and page
        // unchanged, so a refresh then keeps the old items on screen.
        if (pageNews.size() == 0) {
            if (isLoadingMore) adapter.loadMoreEnd();
        } else {
            if (isLoadingMore) {
                adapter.loadMoreComplete();
                isLoadingMore = false;
            }
            // The first page starts the list again; later pages are appended to it.
            if (page == 1) datas.clear();
            datas.addAll(pageNews);
            // The counter advances only after a non-empty page, so an empty read tries the same
            // offset next time.
            page++;
            adapter.setNewData(datas);
        }
        try {
            // The spinner is stopped after every load, whether or not any rows came back.
            if (mRefreshLayout != null) {
                if (mRefreshLayout.isRefreshing()) mRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {

        }


    }
}
