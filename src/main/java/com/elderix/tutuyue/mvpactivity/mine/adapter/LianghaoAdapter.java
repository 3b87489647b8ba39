/*
 * Lists special numbers for sale in item_shop_lianghao rows, each with its number and price, and
 * exposes the buy button as a child-click target.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.LianghaoResponse;

import java.util.List;

/**
 * 靓号 Adapter
 */

public class LianghaoAdapter extends BaseQuickAdapter<LianghaoResponse, BaseViewHolder> {

    public LianghaoAdapter(@Nullable List<LianghaoResponse> data) {
        super(R.layout.item_shop_lianghao, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LianghaoResponse item) {

        helper.setText(R.id.tv_lianghao, item.getNumber_id());
        helper.setText(R.id.tv_money, item.getNumber_money());
        // Taps on tv_buy go to the adapter's OnItemChildClickListener with the row position, so a
        // listener can look up the tapped item.
        helper.addOnClickListener(R.id.tv_buy);
    }
}
