/*
 * Shows head frames on sale in a three-column grid and lets the user pick one and buy it. A pick
 * marks that frame as the only checked item, reveals the buy bar, shows price and days, and stores
 * the frame id. When the host is ShoppingActivity, the pick also asks it to preview the frame. The
 * buy button sends the stored id over the socket, and receviceBuyHeadFrame turns the reply code
 * into a toast or a recharge prompt.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.bean.ShopUserFrameResponse;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.mine.adapter.UserEmployFrameAdapter;
import com.elderix.tutuyue.service.CheckVersionService;
import com.elderix.tutuyue.utils.EasyAlertDialogHelper;
import com.elderix.tutuyue.utils.SocketApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-column grid of head frames on sale, read from the local database like CarFragment's cars.
 * Selecting a frame previews it on ShoppingActivity's head and shows its price; tv_buy sends the
 * purchase over the socket.
 */
public class UserEmployFrameFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.ll_buy) LinearLayout llBuy;

    private UserEmployFrameAdapter mAdapter;
    private List<ShopUserFrameResponse> dataList = new ArrayList<>();
    /**
     * Null when the host is not a BaseActivity; onItemClick checks the type before using it.
     */
    protected BaseActivity mActivity;
    /**
     * Id of the frame picked last; null until the first pick.
     */
    private String frameId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.mActivity = (BaseActivity) context;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_employ_frame;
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
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Three columns with 3dp gaps, converted to pixels for the decoration.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(getContext(), 3), false));
        mAdapter = new UserEmployFrameAdapter(dataList);
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // Frames cached in the database are shown at once; with none cached, CheckVersionService
        // is asked to fetch them, and the view_empty1 view stands in while dataList is empty.
        List<ShopUserFrameResponse> list = MyApp.getInstances().getDaoSession().getShopUserFrameResponseDao().loadAll();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
            mAdapter.setNewData(dataList);
        } else {
            CheckVersionService.getUserFrameDatas();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards the position lookups below; with an empty list a click does nothing.
        if (dataList.size() > 0) {
            // The buy bar stays hidden until the first pick.
            if (llBuy.getVisibility() == View.GONE) {
                llBuy.setVisibility(View.VISIBLE);
            }
            if (mActivity instanceof ShoppingActivity) {
                ((ShoppingActivity) mActivity).notifyHeadFrame(dataList.get(position).getGroup_values());
            }
            // Unchecking all frames before checking one keeps exactly one frame checked, and
            // setNewData redraws the grid with it.
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setChecked(false);
            }
            dataList.get(position).setChecked(true);
            mAdapter.setNewData(dataList);
            // The price line is create_sys, a slash, group_values_one and 天; for example,
            // create_sys "300" and group_values_one "7" give "300/7天".
            String price = dataList.get(position).getCreate_sys() + "/" + dataList.get(position).getGroup_values_one() + "天";
            frameId = dataList.get(position).getId();
            tvPrice.setText(price);
        }
    }

    @OnClick({R.id.tv_buy})
    public void onClickViewed(View v) {
        if (v.getId() == R.id.tv_buy) {
            // Sends whatever frameId the last pick left.
            SocketApi.buyHeadFrame(frameId);
        }
    }

    /*
     * 购买头像框
     * */
    public void receviceBuyHeadFrame(SocketEvent event) {
        // The codes are those of the car purchase.
        if ("200".equals(event.getStatusCode())) {
            ToastUtils.showShort("购买成功！");
        } else if ("201".equals(event.getStatusCode())) {
            ToastUtils.showShort("格式错误");
        } else if ("202".equals(event.getStatusCode())) {
            ToastUtils.showShort("不是VIP");
        } else if ("203".equals(event.getStatusCode())) {
            // Code 203 offers a trip to recharge instead of a toast; codes other than 200 to 204
            // show nothing.
            showRechargeDialog();
        } else if ("204".equals(event.getStatusCode())) {
            ToastUtils.showShort("头像框不存在");
        }
    }

    private void showRechargeDialog() {
        EasyAlertDialogHelper.createOkCancelDiolag(getContext(), "余额不足", "当前余额不足，是否前往充值",
                "前往", "取消", true, new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doCancelAction() {

            }

            @Override
            public void doOkAction() {
                // Only the OK button acts; the cancel action does nothing here.
                goActivity(RechargeActivity.class);
            }
        }).show();
    }
}
