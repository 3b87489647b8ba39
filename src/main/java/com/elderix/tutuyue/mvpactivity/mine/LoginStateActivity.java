/*
 * Lists the login states stored in the local database, checks the current one, and sends a tapped
 * state over the socket. The tapped bean waits in pending until recLoginStateRsponse runs. On 200
 * the check moves to that bean, it is posted and the screen closes; on anything else a toast shows
 * and the screen stays open.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.baseKey.LoginStateBean;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.mine.adapter.LoginStateListAdapter;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks the online state others see. The states are the stored base keys; the one named by the
 * "login_state" extra starts checked. A tap sends the state (G18); on 200 the chosen bean is
 * posted, which SettingActivity shows, and the screen closes.
 */
public class LoginStateActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_login_state) ActivityTitle mTitle;
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;

    private LoginStateListAdapter mAdapter;
    private List<LoginStateBean> datas = new ArrayList<>();
    /**
     * The bean sent last; each tap overwrites it.
     */
    private LoginStateBean pending;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_state;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("在线状态");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LoginStateListAdapter(datas);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        String current = getIntent().getStringExtra("login_state");
        // Read from the local DAO, not the network; an empty table shows the empty view.
        List<LoginStateBean> list = daoSession.getLoginStateBeanDao().loadAll();
        datas.clear();
        if (list != null) {
            for (LoginStateBean bean : list) {
                // Match by group_values: with the extra "1", only rows whose value is "1" are
                // checked, and a missing extra checks none.
                bean.setSelect(bean.getGroup_values() != null && bean.getGroup_values().equals(current));
                datas.add(bean);
            }
        }
        mAdapter.setNewData(datas);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < datas.size()) {
            pending = datas.get(position);
            showLoading();
            // Each tap shows loading and sends the command, even if the row is already checked.
            SocketApi.setLoginState(pending.getGroup_values());
        }
    }

    @Override
    protected void recLoginStateRsponse(SocketEvent event) {
        super.recLoginStateRsponse(event);
        // Hidden before the status check, so it goes away on success and on failure.
        hideLoading();
        // A 200 that arrives with no pending bean also goes to the failure toast.
        if ("200".equals(event.getStatusCode()) && pending != null) {
            for (LoginStateBean bean : datas) {
                // Compared by identity, so exactly the tapped object is checked.
                bean.setSelect(bean == pending);
            }
            mAdapter.notifyDataSetChanged();
            // The posted object is the same instance held in datas, not a copy.
            EventBus.getDefault().post(pending);
            finish();
        } else {
            toast("设置失败");
        }
    }
}
