/*
 * Shows the signed-in user's browse history as a clickable list, and a tap opens that person's
 * main page. The base activity's lifecycle drives it: initListener builds the adapter over the
 * shared datas list, and initData shows loading and starts the request. The request callback
 * appends the server's records to that same list and hands it back to the adapter. Loading is
 * hidden when the call finishes.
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
import com.elderix.tutuyue.mvpactivity.mine.adapter.BrowseAdapter;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.UiUtil;
import com.elderix.tutuyue.url.UrlHelper;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{


    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;
    @BindView(R.id.title_browse) ActivityTitle mTitle;
    private BrowseAdapter mAdapter;
    private List<BrowseResponse> datas=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browse;
    }

    @Override
    protected void initListener() {
        // The title's more action only shows a toast reading "清空" (clear); the list itself is not
        // touched.
        mTitle.setMoreListener(view-> toast("清空"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new BrowseAdapter(datas);
        // The adapter shows this empty view while datas has no rows, including before the first
        // response arrives.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1,null));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        showLoading();
        loadDatas();
    }

    private void loadDatas() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID",""));
        // The sign is computed over the map as it stands, so it covers only userid; any other
        // parameter would have to be put in before this line.
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService()
                .commbrow(UrlHelper.BASE_URL + "Api/browse.aspx",map)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<BrowseResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(List<BrowseResponse> browseResponses){
                        // Results are appended to the list the adapter already holds, and the same
                        // list is then set again so the adapter redraws.
                        datas.addAll(browseResponses);
                        mAdapter.setNewData(datas);
                    }

                    @Override
                    protected void onFail(int failCode, String msg) {

                    }

                    @Override
                    protected void onFinish() {
                        // Pairs with the showLoading call in initData.
                        hideLoading();
                    }
                });
    }

    @Override
    protected void initView() {
        mTitle.setMoreTextColor(UiUtil.getColor(this,R.color.color_999999));
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes datas directly because the adapter was given this same list; for
        // example, tapping the third row opens the page for datas.get(2).getSee_userid().
        if(datas.size()>0){
            CommonUtils.goPersonMain(this,datas.get(position).getSee_userid());
        }
    }
}
