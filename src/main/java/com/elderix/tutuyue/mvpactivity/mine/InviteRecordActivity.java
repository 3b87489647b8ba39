/*
 * Lists the people the current user has invited. initView sets up a RecyclerView with an
 * empty-state view, shows the loading indicator and calls loadDatas. loadDatas sends the stored
 * user ID plus a signature to the invite-record endpoint. On success the results are appended to
 * mDataList and handed to the adapter, and onFinish hides the indicator.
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
import com.elderix.tutuyue.bean.InviteRecordData;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.mine.adapter.InviteRecordAdapter;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteRecordActivity extends BaseActivity {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    /**
     * The backing list is shared with the adapter and only grows, since each success appends to
     * it.
     */
    private List<InviteRecordData> mDataList = new ArrayList<>();
    private InviteRecordAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_record;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new InviteRecordAdapter(mDataList);
        // The adapter shows this view while the list is empty, including when the request brings
        // back nothing.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(mAdapter);
        showLoading();
        loadDatas();
    }

    private void loadDatas() {
        Map<String, String> params = new HashMap<>();
        // The stored user ID, or an empty string when none is saved.
        params.put("userid", SpUtils.getString("user_ID", ""));
        // The signature is computed over the map before "sign" is added, so it covers only userid;
        // any parameter put after this line would not be part of it.
        params.put("sign", CommonUtils.signAfterMd5(params));
        Http.getHttpService().getInviteRecordData(params)
                .compose(CommonTransformer.<List<InviteRecordData>>compose())
                .subscribe(new BaseObserver<List<InviteRecordData>>(MyApp.getAppContext()) {
                    // Errors and failures are silent; the empty view stays up and only onFinish
                    // clears the loading indicator.
                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onSuccess(List<InviteRecordData> datas) {
                        mDataList.addAll(datas);
                        // setNewData receives the same list the adapter was built with, so the
                        // adapter refreshes with the appended rows.
                        mAdapter.setNewData(mDataList);
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {
                        // Hides the loading indicator that initView showed before calling
                        // loadDatas.
                        hideLoading();
                    }
                });

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }
}
