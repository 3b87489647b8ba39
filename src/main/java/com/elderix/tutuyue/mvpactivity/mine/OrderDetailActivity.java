/*
 * Loads one order by id over HTTP and fills the detail views from the response. initView reads the
 * id from the intent before initData uses it in the signed request, and a loading state covers the
 * request. A failure ends the screen with a toast, an error ends it silently, and a success hands
 * the response to showOrder, which formats each field into its view.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.OrderListResponse;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One order, named by the "orderId" extra that SysNewsActivity and MyOrderListActivity pass. It
 * shows the skill, the time, the amounts, the state and both parties.
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.title_order_detail) ActivityTitle mTitle;
    @BindView(R.id.img_cover) ImageView imgCover;
    @BindView(R.id.tv_game_name) TextView tvGameName;
    @BindView(R.id.tv_status) TextView tvStatus;
    @BindView(R.id.tv_order_id) TextView tvOrderId;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_total_price) TextView tvTotalPrice;
    @BindView(R.id.iv_user_head) ImageView ivUserHead;
    @BindView(R.id.tv_user_nick) TextView tvUserNick;
    @BindView(R.id.iv_accept_user_head) ImageView ivAcceptUserHead;
    @BindView(R.id.tv_accept_user_nick) TextView tvAcceptUserNick;

    /**
     * Never null after initView: a missing extra becomes the empty string and is still sent.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("订单详情");
        Serializable extra = getIntent().getSerializableExtra("orderId");
        // String.valueOf accepts whatever Serializable was passed; a Long 42 and the String "42"
        // both give "42".
        orderId = extra == null ? "" : String.valueOf(extra);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID", ""));
        map.put("orderid", orderId);
        // Computed over userid and orderid, so it is put after them.
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService()
                .orderOne(map)
                .compose(CommonTransformer.<OrderListResponse>compose())
                .subscribe(new BaseObserver<OrderListResponse>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(OrderListResponse result) {
                        // A null body on success leaves the layout's defaults in place and keeps
                        // the screen open.
                        if (result != null) {
                            showOrder(result);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        // Every failure code is shown as a missing order, whatever the message,
                        // and the screen closes right after.
                        toast("订单不存在");
                        finish();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        finish();
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    private void showOrder(OrderListResponse item) {
        // The same default image serves as both the placeholder and the error image.
        GlideUtils.loadImg(this, item.getSkill_pic(), imgCover, R.drawable.icon_default_cover, R.drawable.icon_default_cover);
        tvGameName.setText(item.getSkill_base_id_exp());
        tvStatus.setText(item.getOrder_state_exp());
        tvOrderId.setText("订单号：" + item.getOrder_id());
        // Texts are built by concatenation. For example, price "20", number "2" and total "40"
        // give "20币/30分钟", "数量x2" and "合计：40金币". A null field shows as "null".
        tvPrice.setText(item.getSkill_price() + "币/30分钟");
        tvNum.setText("数量x" + item.getSkill_number());
        // Shows the start and stop times as received, joined by "至".
        tvTime.setText("预约时间：" + item.getSkill_time() + "至" + item.getStop_time());
        tvTotalPrice.setText("合计：" + item.getAll_price() + "金币");
        // The same pairing as MyOrderListAdapter: the user side shows the Accpet_* fields.
        GlideUtils.loadCircleImg(this, item.getAccpet_user_pic(), ivUserHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
        tvUserNick.setText(item.getAccpet_name_nike());
        // The accept-side views therefore get the order's own User_pic and Name_nike.
        GlideUtils.loadCircleImg(this, item.getUser_pic(), ivAcceptUserHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
        tvAcceptUserNick.setText(item.getName_nike());
    }
}
