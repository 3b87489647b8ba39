/*
 * Shows a list of ids for sale that comes in as a socket answer, and buys one on request.
 * initWidget builds the adapter over dataList, registers on EventBus and asks for the list.
 * onReceiveLianghaoList keeps only L5 events and parses their JSON message into dataList. A buy
 * tap records the row in buying and sends its number_id. receviceBuyLianghao is a plain public
 * method, not a bus subscriber: on 200 it removes the bought row, and on 203 it opens a recharge
 * prompt.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.bean.LianghaoResponse;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.mine.adapter.LianghaoAdapter;
import com.elderix.tutuyue.utils.EasyAlertDialogHelper;
import com.elderix.tutuyue.utils.SocketApi;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The pretty ids on sale, asked for over the socket (L5 with type "0", a JSON list). tv_buy on a
 * row sends the purchase (L6); ShoppingActivity hands the answer to receviceBuyLianghao.
 */
public class LianghaoFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;

    private LianghaoAdapter mAdapter;
    /**
     * The adapter is given this same instance, so indices here match adapter positions.
     */
    private List<LianghaoResponse> dataList = new ArrayList<>();
    /**
     * The id bought last, taken off the list when the purchase succeeds.
     */
    private LianghaoResponse buying;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lianghao;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initWidget(View root) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new LianghaoAdapter(dataList);
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        // The check keeps a rebuilt view from registering twice, and onDestroyView unregisters to
        // balance it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The request is sent after registering, so the L5 answer cannot arrive before this
        // fragment is listening.
        SocketApi.getLianghao("0");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLianghaoList(SocketEvent event) {
        // Every SocketEvent on the bus reaches this method, and events with other command ids are
        // skipped.
        if (!"L5".equals(event.getCmId())) {
            return;
        }
        try {
            // Parsing happens before the clear, so a message that is not a valid JSON array throws
            // into the empty catch and leaves the old rows in place.
            List<LianghaoResponse> list = new Gson().fromJson(event.getMsg(), new TypeToken<List<LianghaoResponse>>() {
            }.getType());
            dataList.clear();
            if (list != null) {
                dataList.addAll(list);
            }
            mAdapter.setNewData(dataList);
        } catch (Exception e) {

        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the buy button acts, and positions past the list size are ignored.
        if (view.getId() == R.id.tv_buy && position < dataList.size()) {
            // Each tap overwrites buying, so only the most recent pick is removed when a success
            // answer arrives.
            buying = dataList.get(position);
            SocketApi.buyLianghao(buying.getNumber_id());
        }
    }

    /*
     * 购买靓号
     * */
    public void receviceBuyLianghao(SocketEvent event) {
        // Same codes as the car purchase: 200 bought, 203 not enough gold.
        if ("200".equals(event.getStatusCode())) {
            // The row is dropped through remove(Object), which removes the first element equal to
            // buying, and then buying is cleared.
            ToastUtils.showShort("购买成功！");
            if (buying != null) {
                dataList.remove(buying);
                buying = null;
                mAdapter.setNewData(dataList);
            }
        } else if ("201".equals(event.getStatusCode())) {
            ToastUtils.showShort("格式错误");
        } else if ("202".equals(event.getStatusCode())) {
            ToastUtils.showShort("不是VIP");
        } else if ("203".equals(event.getStatusCode())) {
            showRechargeDialog();
        } else if ("204".equals(event.getStatusCode())) {
            // Codes not listed here show nothing and leave buying set.
            ToastUtils.showShort("靓号不存在");
        }
    }

    private void showRechargeDialog() {
        // Choosing ok opens RechargeActivity; cancel does nothing.
        EasyAlertDialogHelper.createOkCancelDiolag(getContext(), "余额不足", "当前余额不足，是否前往充值",
                "前往", "取消", true, new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doCancelAction() {

            }

            @Override
            public void doOkAction() {
                goActivity(RechargeActivity.class);
            }
        }).show();
    }
}
