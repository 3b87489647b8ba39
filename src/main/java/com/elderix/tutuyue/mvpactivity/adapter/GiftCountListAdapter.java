/*
 * Fills each row's tv_count in the item_gift_count layout with the bean's draw_number, through
 * BaseQuickAdapter's convert.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.GiftExpBean;

import java.util.List;

/**
 * Preset gift counts of the gift dialog's count menu, one number a row.
 */
public class GiftCountListAdapter extends BaseQuickAdapter<GiftExpBean, BaseViewHolder> {

    /**
     * The list goes to BaseQuickAdapter unchanged and may be null, as the annotation allows.
     */
    public GiftCountListAdapter(@Nullable List<GiftExpBean> data) {
        super(R.layout.item_gift_count, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftExpBean item) {
        helper.setText(R.id.tv_count, item.getDraw_number());
    }
}
