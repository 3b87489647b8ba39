/*
 * Renders each income record as one row with a formatted time, the total amount, and a title and
 * icon picked by the money type.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.IncomeRecordResponse;
import com.elderix.tutuyue.utils.TimeUtil;

import java.util.List;

public class IncomeRecordAdapter extends BaseQuickAdapter<IncomeRecordResponse, BaseViewHolder> {
    public IncomeRecordAdapter(@Nullable List<IncomeRecordResponse> data) {
        super(R.layout.item_income_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeRecordResponse item) {
        // The value is multiplied by 1000 as a long, so 1,600,000,000 becomes 1,600,000,000,000
        // without int overflow, then formatted as month-day hour:minute.
        helper.setText(R.id.tv_time, TimeUtil.getDateTimeString(item.getCreatetime() * 1000L, "MM-dd HH:mm"));
        helper.setText(R.id.tv_count, item.getMoneyall());
        // A money type of 0 gets the jinbi icon. Every other value, including unexpected ones,
        // falls through to the zuanshi icon.
        if(item.getTypemoney() == 0) {
            helper.setText(R.id.tv_title, "金币收益");
            helper.setImageResource(R.id.iv_view, R.drawable.icon_gift_jinbi);
        } else {
            helper.setText(R.id.tv_title, "钻石收益");
            helper.setImageResource(R.id.iv_view, R.drawable.icon_zuanshi);
        }
    }
}
