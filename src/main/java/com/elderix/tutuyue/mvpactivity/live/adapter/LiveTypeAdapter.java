/*
 * Renders each room category as one text cell for the live tab's header grid.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomType;

import java.util.List;

/**
 * Room categories of the live tab's header grid, one name each.
 */
public class LiveTypeAdapter extends BaseQuickAdapter<RoomType, BaseViewHolder> {

    public LiveTypeAdapter(@Nullable List<RoomType> data) {
        super(R.layout.item_live_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomType item) {
        // The label text comes from the item's group_key value.
        helper.setText(R.id.tv_type_name, item.getGroup_key());
    }
}
