/*
 * Binds each DynamicGift to the item_dynamic_gift layout in BaseQuickAdapter's convert, loading
 * the icon through GlideUtils with the context given at construction and setting the name and
 * count texts.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.DynamicGift;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

/**
 * Gifts a post received: the gift's icon, its name and the count, shown as "x3".
 */
public class DynamicGiftRecyAdapter extends BaseQuickAdapter<DynamicGift, BaseViewHolder> {
    private Context context;

    public DynamicGiftRecyAdapter(List<DynamicGift> data, Context context) {
        super(R.layout.item_dynamic_gift, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicGift item) {
        // The Context passed to the constructor is the one images load against, not the base
        // adapter's own.
        GlideUtils.loadImg(context, item.getGift_iocn(), helper.getView(R.id.iv_gift));
        helper.setText(R.id.tv_gift_name, item.getGift_name());
        helper.setText(R.id.tv_gift_number, "x" + item.getGift_number());
    }
}
