/*
 * Lists users linked to the signed-in user in one of two directions, and the type extra sets that
 * direction. The type picks the title, the HTTP call (fans or attention) and which id a tapped row
 * opens. initView builds the adapter over datas, initListener attaches the row tap to it, and
 * initData fills that same list from a signed request. Because initListener uses mAdapter, it has
 * to run after initView.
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
import com.elderix.tutuyue.bean.AttentionResponse;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.mine.adapter.AttentionAdapter;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The users I follow (extra "type" 1) or my fans (type 2), as MineFragment opens it. Tapping a row
 * opens that user's main page.
 */
public class AttentionActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_attention) ActivityTitle mTitle;
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;

    private AttentionAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so adapter positions match indices here;
     * onSuccess refills it and onItemClick reads from it.
     */
    private List<AttentionResponse> datas = new ArrayList<>();
    /**
     * 1: 关注, 2: 粉丝.
     */
    private int type = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Any value other than 2 takes the follow-list path everywhere below, including a missing
        // extra, which defaults to 1.
        type = getIntent().getIntExtra("type", 1);
        mTitle.setTitle(type == 2 ? "粉丝" : "关注");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AttentionAdapter(datas);
        // The empty view shows while datas has no rows, including before the request returns and
        // after a null result.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // When no user id is stored, an empty string is sent as userid.
        map.put("userid", SpUtils.getString("user_ID", ""));
        // The sign is computed from the map's contents at this moment, so any parameter added
        // after this line would not be covered.
        map.put("sign", CommonUtils.signAfterMd5(map));
        // Built once and shared by both branches, so the fans and attention results are handled
        // the same way.
        BaseObserver<List<AttentionResponse>> observer = new BaseObserver<List<AttentionResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<AttentionResponse> result) {
                        // Clearing before adding makes a repeated load replace the rows instead of
                        // appending duplicates; a null result leaves the list empty.
                        datas.clear();
                        if (result != null) {
                            datas.addAll(result);
                        }
                        mAdapter.setNewData(datas);
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {
                        // This is the only place the loading shown at the start of initData is
                        // hidden.
                        hideLoading();
                    }
                };
        if (type == 2) {
            Http.getHttpService()
                    .fans(map)
                    .compose(CommonTransformer.<List<AttentionResponse>>compose())
                    .subscribe(observer);
        } else {
            Http.getHttpService()
                    .attention(map)
                    .compose(CommonTransformer.<List<AttentionResponse>>compose())
                    .subscribe(observer);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions at or past the list size are ignored.
        if (position < datas.size()) {
            AttentionResponse item = datas.get(position);
            // In my follow list the other user is the one seen; in my fans list it is the one who
            // follows me.
            int other = type == 2 ? item.getUserid_see() : item.getSee_userid();
            CommonUtils.goPersonMain(this, String.valueOf(other));
        }
    }
}
