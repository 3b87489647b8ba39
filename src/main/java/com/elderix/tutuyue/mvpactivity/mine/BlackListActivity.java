/*
 * Loads the signed-in user's block list over HTTP, and lets a row be unblocked through the socket.
 * A remove tap records the row in removing and sends the command. The answer arrives later in
 * recCancelBlackPersonRsponse, which drops that row and refreshes the adapter. Both the HTTP
 * result and the socket answer update the list through datas, which is the adapter's own list.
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
import com.elderix.tutuyue.bean.BlacktListBean;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.BlackPersonCmd;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.mine.adapter.BlackPerListAdapter;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The users I have blocked. A row's remove button sends the cancel-block command over the socket
 * (G6); the row leaves the list when the server answers 200.
 */
public class BlackListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.feed_title) ActivityTitle feedTitle;
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;

    private BlackPerListAdapter mAdapter;
    /**
     * The adapter is given this same instance, so indices here match adapter positions.
     */
    private List<BlacktListBean> datas = new ArrayList<>();
    /**
     * The row whose remove button was tapped last, waiting for the G6 answer.
     */
    private BlacktListBean removing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        feedTitle.setTitle("黑名单");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BlackPerListAdapter(datas);
        // The empty view shows while datas has no rows, including before the request returns.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonUtils.goPersonMain(BlackListActivity.this, datas.get(position).getUserid());
            }
        });
    }

    @Override
    protected void initData() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // An empty string is sent as userid when no id is stored.
        map.put("userid", SpUtils.getString("user_ID", ""));
        // sign is put last, so it covers every parameter above it.
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService()
                .blanklist(map)
                .compose(CommonTransformer.<List<BlacktListBean>>compose())
                .subscribe(new BaseObserver<List<BlacktListBean>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<BlacktListBean> result) {
                        // Clearing first makes a repeated load replace the rows; a null result
                        // leaves the list empty.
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
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the remove button acts, and positions past the list size are ignored.
        if (view.getId() == R.id.btn_remove && position < datas.size()) {
            // Each tap overwrites removing, so the answer handler only knows the most recently
            // tapped row.
            removing = datas.get(position);
            // The command pairs the stored user id with the row's user id.
            SocketApi.cancelBlackPerson(new BlackPersonCmd(SpUtils.getString("user_ID", ""), removing.getUserid()));
        }
    }

    @Override
    protected void recCancelBlackPersonRsponse(SocketEvent socketEvent) {
        // The base handling runs before this screen's list update.
        super.recCancelBlackPersonRsponse(socketEvent);
        // The status is compared as a string, so any code other than "200" counts as failure and
        // leaves the list unchanged.
        if ("200".equals(socketEvent.getStatusCode())) {
            if (removing != null) {
                // remove(Object) drops the first element equal to removing.
                datas.remove(removing);
                // removing is cleared so a later answer without a new tap removes nothing more.
                removing = null;
                mAdapter.setNewData(datas);
            }
            toast("已移出黑名单");
        } else {
            toast("移出失败");
        }
    }
}
