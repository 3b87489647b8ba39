/*
 * Binds sent red packet records into the same item_recevice_red_pkg layout used for received ones.
 * Each row shows the type name, the creation time and the total amount with a leading minus sign.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SendPkgData;
import com.elderix.tutuyue.utils.TimeUtil;

import java.util.List;

public class SendRedPkgAdapter extends BaseQuickAdapter<SendPkgData, BaseViewHolder> {


    public SendRedPkgAdapter(@Nullable List<SendPkgData> data) {
        super(R.layout.item_recevice_red_pkg, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SendPkgData item) {
        holder.setText(R.id.tv_desc, item.getTypename());
        holder.setText(R.id.tv_time, TimeUtil.getDateTimeString(item.getCreatetime()*1000L, "MM-dd HH:mm"));
        // The color is set on every bind, so the amount always uses color_333333 instead of the
        // color defined in the shared layout.
        holder.setTextColor(R.id.tv_money, ColorUtils.getColor(R.color.color_333333));
        holder.setText(R.id.tv_money, "-"+item.getMoney_all());
    }
}
