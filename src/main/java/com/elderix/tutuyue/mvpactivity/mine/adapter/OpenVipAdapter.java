/*
 * Binds OpenVIPActivity.VipBean entries into item_open_vip rows, showing the month label, the
 * price with 元 appended and a background that marks the checked entry.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.mine.OpenVIPActivity;

import java.util.List;

public class OpenVipAdapter extends BaseQuickAdapter<OpenVIPActivity.VipBean, BaseViewHolder> {

    public OpenVipAdapter(@Nullable List<OpenVIPActivity.VipBean> data) {
        super(R.layout.item_open_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OpenVIPActivity.VipBean item) {
        holder.setText(R.id.tv_month, item.getMonth());
        holder.setText(R.id.tv_price, item.getPrice() + "元");
        // Both branches set the background, so a recycled row never keeps the checked shape. For
        // example, price 30 shows as "30元".
        if (item.isCheck()) {
            holder.setBackgroundRes(R.id.ll_bg, R.drawable.shape_recharge_item_checked);
        } else {
            holder.setBackgroundRes(R.id.ll_bg, R.drawable.shape_recharge_item);
        }

    }
}
