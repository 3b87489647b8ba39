/*
 * Binds received red packet records into item_recevice_red_pkg rows with the type name, the
 * creation time and the amount with a leading plus sign.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ReceivcePkgData;
import com.elderix.tutuyue.utils.TimeUtil;

import java.util.List;

public class ReceviceRedPkgAdapter extends BaseQuickAdapter<ReceivcePkgData, BaseViewHolder> {


    public ReceviceRedPkgAdapter(@Nullable List<ReceivcePkgData> data) {
        super(R.layout.item_recevice_red_pkg, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReceivcePkgData item) {
        holder.setText(R.id.tv_desc, item.getTypename());
        // createtime holds seconds and is scaled to milliseconds before being formatted as
        // month-day hour:minute. The L suffix makes the product a long, so it cannot overflow int.
        holder.setText(R.id.tv_time, TimeUtil.getDateTimeString(item.getCreatetime()*1000L, "MM-dd HH:mm"));
        holder.setText(R.id.tv_money, "+"+item.getOne_number());
    }
}
