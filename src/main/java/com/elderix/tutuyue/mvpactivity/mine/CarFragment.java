/*
 * Lists purchasable mounts from the local database in a three-column grid and lets the user pick
 * one and buy it over the socket. Picking an item marks it as the only checked row, shows its
 * price and duration, and reveals the buy bar. Inside ShoppingActivity it also plays the item's
 * effect. The chosen id is kept in numberId until the buy button sends it, and the purchase result
 * arrives as a SocketEvent whose status code picks a toast or a recharge prompt.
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
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.ShopUserResponse;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.mine.adapter.UserCarAdapter;
import com.elderix.tutuyue.service.CheckVersionService;
import com.elderix.tutuyue.utils.EasyAlertDialogHelper;
import com.elderix.tutuyue.utils.SocketApi;

import java.util.ArrayList;
import java.util.List;

public class CarFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener{


    @BindView(R.id.recycle_view)    RecyclerView mRecyclerView;
    @BindView(R.id.tv_price)    TextView tvPrice;
    @BindView(R.id.ll_buy)    LinearLayout llBuy;
    private UserCarAdapter mAdapter;
    private List<ShopUserResponse> dataList=new ArrayList<>();
    /**
     * Set in onAttach only when the host is a BaseActivity; otherwise it stays null.
     */
    protected BaseActivity mActivity;
    private String numberId;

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
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        // Puts a 3 dp gap between cells, converted to pixels for this screen.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(getContext(),3), false));
        mAdapter=new UserCarAdapter(dataList);
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1,null));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // Only cached rows whose group_order is not "0" are shown. If nothing is cached at all,
        // CheckVersionService.getCar() is called instead and the grid stays on its empty view.
        List<ShopUserResponse> list = MyApp.getInstances().getDaoSession().getShopUserResponseDao().loadAll();
        if(list!=null&&list.size()>0){
            for(ShopUserResponse sur:list){
                if(!sur.getGroup_order().equals("0")){
                    dataList.add(sur);
                }
            }

            mAdapter.setNewData(dataList);
        }else{
            CheckVersionService.getCar();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(dataList!=null&&dataList.size()>0){
            // The buy bar is shown on the first selection and stays visible afterwards.
            if(llBuy.getVisibility()== View.GONE){
                llBuy.setVisibility(View.VISIBLE);
            }
            if(mActivity!=null&&mActivity instanceof ShoppingActivity){
                //点击播放礼物特效
                MsgBean bean=new MsgBean();
                bean.setGiftEffect(dataList.get(position).getGroup_values_two());
                ((ShoppingActivity) mActivity).playAnim(bean);
            }
            // Every row is unchecked before the tapped one is checked, so exactly one item ends up
            // checked.
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setChecked(false);
            }
            dataList.get(position).setChecked(true);
            mAdapter.setNewData(dataList);
            // The label joins two fields with "/" and a day suffix; for example, create_sys "100"
            // and group_values_one "30" give "100/30天".
            String price=dataList.get(position).getCreate_sys()+"/"+dataList.get(position).getGroup_values_one()+"天";
            // Kept for the buy button, which sends whichever item was tapped last.
            numberId = dataList.get(position).getId();
            tvPrice.setText(price);
        }
    }

    @OnClick({R.id.tv_buy})
    public void onClickViewed(View v) {
        if (v.getId() == R.id.tv_buy) {
            SocketApi.buyCar(numberId);
        }
    }

    /*
     * 购买坐骑
     * */
    public void receviceBuyCar(SocketEvent event){
        // The status codes map as follows: 200 bought, 201 bad format, 202 not VIP, 203
        // insufficient balance (offers recharge), 204 gift missing. Any other code shows nothing.
        if (event.getStatusCode().equals("200")){
            ToastUtils.showShort("购买成功！");
        }else if (event.getStatusCode().equals("201")){
            ToastUtils.showShort("格式错误");
        }else if (event.getStatusCode().equals("202")){
            ToastUtils.showShort("不是VIP");
        }else if (event.getStatusCode().equals("203")){
            //余额不足
            showRechargeDialog();
        }else if (event.getStatusCode().equals("204")){
            ToastUtils.showShort("礼物不存在");
        }
    }

    private void showRechargeDialog() {
        // The ok button opens RechargeActivity; cancel runs no action of its own.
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
