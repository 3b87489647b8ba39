/*
 * Shows each room background picture in a grid cell, loading it from the item's group_values
 * address with the default cover as both placeholder and error image, and shows the check mark
 * only on items whose check flag is set.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.RoomPicBean;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

/**
 * Room background pictures in a grid; the checked one shows its check mark.
 */
public class LiveBgAdapter extends BaseQuickAdapter<RoomPicBean, BaseViewHolder> {

    public LiveBgAdapter(@Nullable List<RoomPicBean> data) {
        super(R.layout.item_live_bg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomPicBean item) {
        GlideUtils.loadImg(mContext, item.getGroup_values(), helper.getView(R.id.iv_bg), R.drawable.icon_default_cover, R.drawable.icon_default_cover);
        // The mark is set to visible or gone on every bind, so a recycled cell never keeps the
        // mark of an earlier item.
        helper.setGone(R.id.iv_check, item.isCheck());
    }
}
