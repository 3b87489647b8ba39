/*
 * Fills the membership screen from two sources. initData fills the header straight from the stored
 * user, and loadRights fills the rights grid from an HTTP request. loadRights is static and takes
 * the activity, the list and the adapter as arguments, so it works with any BaseActivity. It shows
 * that activity's loading indicator before the request and hides it in onFinish.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.MemberRightsResponse;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.mine.adapter.MemberRightsAdapter;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My membership: my head, nickname and VIP badge from the stored user, and the member rights with
 * those I hold lit. tv_open leads to OpenVIPActivity.
 */
public class MyVipActivity extends BaseActivity {

    @BindView(R.id.title_vip) ActivityTitle mTitle;
    @BindView(R.id.iv_head) ImageView ivHead;
    @BindView(R.id.tv_nick) TextView tvNick;
    @BindView(R.id.iv_vip_lev) ImageView ivVipLev;
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;

    private MemberRightsAdapter mAdapter;
    /**
     * Filled in place by loadRights and shared with mAdapter.
     */
    private List<MemberRightsResponse> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vip;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("会员中心");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new MemberRightsAdapter(datas);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        UserData userData = getUser_2();
        // With no stored user the header views keep their layout defaults, but the rights are
        // still requested.
        if (userData != null) {
            GlideUtils.loadCircleImg(this, userData.getUser_pic(), ivHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
            tvNick.setText(userData.getName_nike());
            // A null or empty badge address hides the VIP badge instead of leaving an empty image.
            if (TextUtils.isEmpty(userData.getUser_vip_pic_addres())) {
                ivVipLev.setVisibility(View.GONE);
            } else {
                ivVipLev.setVisibility(View.VISIBLE);
                GlideUtils.loadImg(this, userData.getUser_vip_pic_addres(), ivVipLev);
            }
        }
        // Passes this activity's own list and adapter, so the answer lands in the grid shown here.
        loadRights(this, datas, mAdapter);
    }

    /**
     * Loads the member rights for the logged-in user into datas. create_sys tells the adapter
     * whether the user holds the right.
     */
    static void loadRights(final BaseActivity activity, final List<MemberRightsResponse> datas, final MemberRightsAdapter adapter) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID", ""));
        // The sign is computed while the map holds only userid, then added to it.
        map.put("sign", CommonUtils.signAfterMd5(map));
        activity.showLoading();
        Http.getHttpService()
                .userVipAll(map)
                .compose(CommonTransformer.<List<MemberRightsResponse>>compose())
                .subscribe(new BaseObserver<List<MemberRightsResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<MemberRightsResponse> result) {
                        // The old rights are cleared before adding, so a repeat call replaces them
                        // instead of duplicating them; a null result leaves the grid empty.
                        datas.clear();
                        if (result != null) {
                            datas.addAll(result);
                        }
                        // When called from initData, this is the same list the adapter was built
                        // with.
                        adapter.setNewData(datas);
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {
                        activity.hideLoading();
                    }
                });
    }

    @OnClick({R.id.tv_open})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_open) {
            goActivity(OpenVIPActivity.class);
        }
    }
}
