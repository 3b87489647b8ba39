/*
 * Shows, in a four-column grid, the gifts attached to one dynamic post, fetched by user id and
 * order id. The constructor inflates the layout into this view, binds the grid and backs it with
 * the view's own datas list through the adapter. requestDatas must come after construction, and
 * each non-empty reply replaces the list contents.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.DynamicGift;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.DynamicGiftRecyAdapter;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  动态礼物
 */
public class DynamicGiftView extends LinearLayout{
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    DynamicGiftRecyAdapter adapter ;
    private Activity activity;
    /**
     * Owned by this view and handed to the adapter; requestDatas refills it in place rather than
     * swapping in a new list.
     */
    private List<DynamicGift>datas = new ArrayList<>();

    public DynamicGiftView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    private void initView(){
        // Inflating with this view as root attaches the layout and returns this same view, so the
        // bind call receives this view as both target and source.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.item_dynamic_gift_view, this);
        ButterKnife.bind(contentView, this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity,4));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL, 40, R.color.white));
        adapter = new DynamicGiftRecyAdapter(datas,activity);
        // The adapter shows this view while the list is empty, including before the first reply
        // arrives.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter( adapter);
    }
    public void requestDatas(String id,String orderId){
        Map<String, String> map = new HashMap<>();
        map.put("userid", id);
        map.put("order_id", orderId);
        // The signature is computed from a map holding only userid and order_id, before the sign
        // entry itself is added.
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService()
                .userdynamicgift(map)
                .compose(CommonTransformer.<List<DynamicGift>>compose())
                .subscribe(new BaseObserver<List<DynamicGift>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<DynamicGift> result) {
                        // A null or empty reply leaves whatever is already shown; otherwise the
                        // old entries are cleared first, so repeated calls do not pile up
                        // duplicates.
                        if (result!=null&&result.size()>0){
                            datas.clear();
                            datas.addAll(result);
                            adapter.setNewData(datas);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }
}
