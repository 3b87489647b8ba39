/*
 * Lists recent visitors to the current user's page: initData posts the stored user id, signed, to
 * the commbrow path and fills the list from the reply. datas is the single list shared with the
 * adapter, so each reply replaces its contents in place. Rows are read by position from datas when
 * tapped.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.BrowseResponse;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.mine.adapter.VisitorsAdapter;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.url.UrlHelper;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The users who visited my page lately, loaded once when the screen opens. Tapping a row opens
 * the visitor's main page.
 */
public class VisitorsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_visitors) ActivityTitle mTitle;
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;

    private VisitorsAdapter mAdapter;
    /**
     * Handed to the adapter in initView and again to setNewData, so the adapter and this class see
     * the same rows.
     */
    private List<BrowseResponse> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitors;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("最近访客");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VisitorsAdapter(datas);
        // view_empty1 shows while datas is empty, including before the reply arrives.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The loading shown here is hidden in onFinish.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID", ""));
        // The sign is computed before it is added, so it covers only the userid entry.
        map.put("sign", CommonUtils.signAfterMd5(map));
        // The path comes from UrlHelper and the host from the configured BASE_URL.
        String url = UrlHelper.BASE_URL + UrlHelper.commbrow.substring(UrlHelper.Url.length());
        // The observer holds the application context rather than this activity.
        Http.getHttpService()
                .commbrow(url, map)
                .compose(CommonTransformer.<List<BrowseResponse>>compose())
                .subscribe(new BaseObserver<List<BrowseResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<BrowseResponse> result) {
                        // Clearing first makes a repeat load replace the rows instead of adding to
                        // them; a null result leaves an empty list and the empty view.
                        datas.clear();
                        if (result != null) {
                            datas.addAll(result);
                        }
                        mAdapter.setNewData(datas);
                    }

                    // A failed request leaves the rows as they were.
                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Keeps get in range when the tapped position lies beyond the loaded rows.
        if (position < datas.size()) {
            // For a visitor row, userid_see is the user who looked at my page.
            CommonUtils.goPersonMain(this, String.valueOf(datas.get(position).getUserid_see()));
        }
    }
}
