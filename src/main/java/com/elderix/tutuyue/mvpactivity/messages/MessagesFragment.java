/*
 * Shows the messages tab: a system-news entry and an order-news entry, each with its newest row
 * from the local database and an unread badge from SpUtils, above a list of recent private chats
 * read from RecentConnectNewsDao. Every refresh path (first visible load, resume, becoming visible
 * again, pull to refresh, a new private message) ends in refreshAll. EventBus tip events redraw
 * only the matching entry. Opening a chat clears that chat's unread count and takes it off the
 * stored total.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.bean.OrderNews;
import com.elderix.tutuyue.bean.RecentConnectNews;
import com.elderix.tutuyue.bean.SystemNews;
import com.elderix.tutuyue.bean.eventbus.OrderNewsTip;
import com.elderix.tutuyue.bean.eventbus.SystemNewsTip;
import com.elderix.tutuyue.mvpactivity.adapter.RecentNewsRecyAdapter;
import com.elderix.tutuyue.mvpactivity.mine.MyOrderListActivity;
import com.elderix.tutuyue.utils.AppContants;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.drop.DropFake;
import com.bralaren.gen.DaoSession;
import com.bralaren.gen.OrderNewsDao;
import com.bralaren.gen.RecentConnectNewsDao;
import com.bralaren.gen.SystemNewsDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息页：系统消息、订单消息两个入口（显示最新一条与未读数），以及最近私聊会话（RecentConnectNews）
 */
public class MessagesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_sys_news_content)
    TextView tvSysNewsContent;
    @BindView(R.id.tv_sys_news_count)
    DropFake tvSysNewsCount;
    @BindView(R.id.tv_order_news_content)
    TextView tvOrderNewsContent;
    @BindView(R.id.tv_order_news_count)
    DropFake tvOrderNewsCount;
    @BindView(R.id.refresh_messages)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_messages)
    RecyclerView mRecyclerView;

    /**
     * The same list object is given to the adapter, and loadConversations refills it in place.
     */
    private final List<RecentConnectNews> datas = new ArrayList<>();
    private RecentNewsRecyAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lives from onCreate to onDestroy, so tip events arrive even while the views
        // are unbound; the handlers therefore check adapter and the entry methods check their
        // TextViews.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_messages;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initWidget(View root) {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecentNewsRecyAdapter(datas, getContext());
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        // The position check guards against a stale click after the list has been reloaded, and
        // isFastClick drops quick repeat taps.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (position >= datas.size() || CommonUtils.isFastClick()) {
                return;
            }
            RecentConnectNews news = datas.get(position);
            // Clears the unread state before opening the chat so the badge is already gone when
            // the user comes back.
            clearUnread(news);
            CommonUtils.goSingleMessage(getActivity(), plainUserId(news.getUserSendId()), news.getUserName(), news.getHeadUrl());
        });
    }

    @Override
    protected void lazyLoad() {
        // First visible load; initWidget has created the adapter by then, which loadConversations
        // needs.
        refreshAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is null until initWidget runs, so resume and visibility changes before that do
        // nothing.
        if (adapter != null) {
            refreshAll();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && adapter != null) {
            refreshAll();
        }
    }

    @Override
    public void onRefresh() {
        refreshAll();
    }

    /**
     * 收到私聊消息（已由 MessageJob 存库）后刷新会话列表
     */
    public void recMsgResponce() {
        // Only reloads from the database; the message has to be stored already for it to appear.
        if (adapter != null) {
            refreshAll();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSystemNewsTipEvent(SystemNewsTip tip) {
        // Redraws just the system entry, re-reading its newest row and the badge count from
        // SpUtils.
        if (adapter != null) {
            showSystemEntry();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveOrderNewsTipEvent(OrderNewsTip tip) {
        if (adapter != null) {
            showOrderEntry();
        }
    }

    @OnClick({R.id.ll_sys_news, R.id.ll_order_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sys_news:
                // Resets the stored count to 0 and redraws the entry, which hides the badge before
                // the list screen opens.
                SpUtils.put(AppContants.recentGuanfangTipCount, 0);
                showSystemEntry();
                goActivity(SysNewsActivity.class);
                break;
            case R.id.ll_order_news:
                SpUtils.put(AppContants.recentOrdersTipCount, 0);
                showOrderEntry();
                goActivity(MyOrderListActivity.class);
                break;
        }
    }

    private void refreshAll() {
        showSystemEntry();
        showOrderEntry();
        loadConversations();
    }

    private void loadConversations() {
        DaoSession daoSession = MyApp.getInstances().getDaoSession();
        // Only conversations for the user id stored in SpUtils, newest LatestSendMillsecs first;
        // with no stored id the query matches the empty string.
        List<RecentConnectNews> list = daoSession.getRecentConnectNewsDao().queryBuilder()
                .where(RecentConnectNewsDao.Properties.CurrentUserId.eq(SpUtils.getString("user_ID", "")))
                .orderDesc(RecentConnectNewsDao.Properties.LatestSendMillsecs)
                .list();
        // Clear and refill the shared list rather than replacing it, so the adapter keeps showing
        // the same list object.
        datas.clear();
        datas.addAll(list);
        adapter.setNewData(datas);
        // Stops the pull-to-refresh spinner here because this is the last step of every refresh.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    private void showSystemEntry() {
        // Returns early once the view is unbound, since event handlers can call this after the
        // views are gone.
        if (tvSysNewsContent == null) {
            return;
        }
        // Loads at most one row: the newest system news for the current user.
        List<SystemNews> list = MyApp.getInstances().getDaoSession().getSystemNewsDao().queryBuilder()
                .where(SystemNewsDao.Properties.UserId.eq(SpUtils.getString("user_ID", "")))
                .orderDesc(SystemNewsDao.Properties.Time).limit(1).list();
        if (list.isEmpty()) {
            tvSysNewsContent.setText(R.string.messages_no_news);
        } else {
            SystemNews news = list.get(0);
            // A title, when present, goes before the content with a full-width colon; with no
            // title only the content is shown.
            tvSysNewsContent.setText(TextUtils.isEmpty(news.getTitle()) ? news.getContent() : news.getTitle() + "：" + news.getContent());
        }
        showCount(tvSysNewsCount, SpUtils.get(AppContants.recentGuanfangTipCount, 0));
    }

    private void showOrderEntry() {
        if (tvOrderNewsContent == null) {
            return;
        }
        List<OrderNews> list = MyApp.getInstances().getDaoSession().getOrderNewsDao().queryBuilder()
                .where(OrderNewsDao.Properties.UserId.eq(SpUtils.getString("user_ID", "")))
                .orderDesc(OrderNewsDao.Properties.Time).limit(1).list();
        if (list.isEmpty()) {
            tvOrderNewsContent.setText(R.string.messages_no_news);
        } else {
            OrderNews news = list.get(0);
            // The order status is wrapped in 【】 and placed before the content; an empty status
            // adds nothing.
            String status = TextUtils.isEmpty(news.getOrderStatus()) ? "" : "【" + news.getOrderStatus() + "】";
            tvOrderNewsContent.setText(status + CommonUtils.isNull(news.getContent()));
        }
        showCount(tvOrderNewsCount, SpUtils.get(AppContants.recentOrdersTipCount, 0));
    }

    private void showCount(DropFake view, Object value) {
        // SpUtils.get returns an Object, so anything that is not an Integer counts as 0.
        int count = value instanceof Integer ? (Integer) value : 0;
        if (count <= 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // Zero or negative hides the badge; counts above 99 are capped in the text, so 120
            // displays "99+" and 7 displays "7".
            view.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    /**
     * 进入会话时清掉这条会话的未读数，并从总未读数里减去
     */
    private void clearUnread(RecentConnectNews news) {
        int unread = news.getUnReadCount();
        // Nothing to clear when the chat has no unread messages, so no database write or total
        // update happens.
        if (unread <= 0) {
            return;
        }
        news.setUnReadCount(0);
        MyApp.getInstances().getDaoSession().getRecentConnectNewsDao().update(news);
        Object total = SpUtils.get("secret_news_unread_count", 0);
        // Subtracts this chat's unread count from the stored total and never lets it drop below 0;
        // for example a total of 7 minus 3 stores 4, and a total of 2 minus 3 stores 0.
        int left = (total instanceof Integer ? (Integer) total : 0) - unread;
        SpUtils.put("secret_news_unread_count", Math.max(left, 0));
        // The row object in datas was changed in place, so a full notify is enough to redraw its
        // badge.
        adapter.notifyDataSetChanged();
    }

    /**
     * 会话里存的是 socket 回复中的用户段（可能带 "-0"），私聊页用纯用户 id
     */
    private static String plainUserId(String userSendId) {
        if (TextUtils.isEmpty(userSendId)) {
            return "";
        }
        // Keeps the part before the first "-", so "123-0" becomes "123" and "123" stays "123".
        return userSendId.split("-")[0];
    }
}
