/*
 * Income screen that inflates its layout and gives the bound list a vertical LinearLayoutManager.
 * It has no presenter, no data loading and no listeners, and no adapter is attached in this class.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;

public class MyIncomeActivity extends BaseActivity {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_income;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // A RecyclerView measures and lays out no items without a layout manager, so this must be
        // set before any adapter is given to the list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
