/*
 * Binds WithdrawResponse records into item_withdraw_record rows with the creation time, the amount
 * and the status text.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.WithdrawResponse;
import com.elderix.tutuyue.utils.TimeUtil;

import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawResponse, BaseViewHolder> {


    public WithdrawRecordAdapter(@Nullable List<WithdrawResponse> data) {
        super(R.layout.item_withdraw_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawResponse item) {
        // createtime holds seconds, which are scaled to milliseconds and then formatted as
        // month-day hour:minute.
        holder.setText(R.id.tv_time, TimeUtil.getDateTimeString(item.getCreatetime() * 1000L, "MM-dd HH:mm"));
        // moneyall and date_state are shown as given, with no unit or conversion added here.
        holder.setText(R.id.tv_count, item.getMoneyall());
        holder.setText(R.id.tv_status, item.getDate_state());
    }
}
