/*
 * Lists spending records in item_expenses_record rows, showing each record's time as month-day
 * hour:minute, its amount and a fixed title.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ExpensesRecordResponse;
import com.elderix.tutuyue.utils.TimeUtil;

import java.util.List;

public class ExpensesRecordAdapter extends BaseQuickAdapter<ExpensesRecordResponse, BaseViewHolder> {
    public ExpensesRecordAdapter(@Nullable List<ExpensesRecordResponse> data) {
        super(R.layout.item_expenses_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpensesRecordResponse item) {
        // Seconds become milliseconds in long arithmetic because of the 1000L literal, then are
        // formatted without a year.
        helper.setText(R.id.tv_time, TimeUtil.getDateTimeString(item.getCreatetime() * 1000L, "MM-dd HH:mm"));
        helper.setText(R.id.tv_count, item.getMoneyall());
        // Every row gets the same "赠送礼物" (gift sent) title, whatever the record holds.
        helper.setText(R.id.tv_title, "赠送礼物");
    }
}
