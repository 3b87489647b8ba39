/*
 * Lists exchange records in item_exchange_money rows, each showing its creation time as month-day
 * hour:minute and its money total.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ExchangeMoneyResponse;
import com.elderix.tutuyue.utils.TimeUtil;

import java.util.List;

public class ExchangeMoneyAdapter extends BaseQuickAdapter<ExchangeMoneyResponse, BaseViewHolder> {
    public ExchangeMoneyAdapter(@Nullable List<ExchangeMoneyResponse> data) {
        super(R.layout.item_exchange_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeMoneyResponse item) {
        // The 1000L literal forces long arithmetic, so a seconds value returned as an int cannot
        // overflow when scaled to milliseconds; the pattern drops the year and shows 24-hour time.
        helper.setText(R.id.tv_time, TimeUtil.getDateTimeString(item.getCreatetime() * 1000L, "MM-dd HH:mm"));
        helper.setText(R.id.tv_count, item.getMoneyall());
    }
}
