/*
 * Shows a list of plain strings, one per item_bottom row, writing each string unchanged into
 * tv_switch_child; order and content come entirely from the list passed in.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;

import java.util.List;

public class BottomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BottomAdapter(@Nullable List<String> data) {
        super(R.layout.item_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_switch_child, item);

    }
}
