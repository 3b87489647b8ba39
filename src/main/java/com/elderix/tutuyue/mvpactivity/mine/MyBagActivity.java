/*
 * Lists the rows of the local BegResponse table in a four-column grid, highest Gift_money first,
 * and shows an empty-state layout when the table has no rows. It reads only the local database,
 * uses no presenter, and leaves the listener and data hooks empty.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.mvpactivity.adapter.BagAdapter;
import com.bralaren.gen.BegResponseDao;

import java.util.List;

public class MyBagActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bag;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // daoSession is inherited from BaseActivity. The list is read once here when the view is
        // set up; nothing in this class reloads it.
        List<BegResponse> list = daoSession.getBegResponseDao().queryBuilder().orderDesc(BegResponseDao.Properties.Gift_money).list();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,4));
        BagAdapter bagAdapter = new BagAdapter(list);
        mRecyclerView.setAdapter(bagAdapter);
        // Inflated with a null parent, so layout params from the root of view_empty1 are not
        // applied. The adapter shows this view when the list is empty.
        bagAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1,null));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
