/*
 * Lists the user's owned vehicles in item_my_shop rows, with image, name and validity in days. Two
 * separate flags on each item drive the look: checked swaps the card background and selected shows
 * the equipped badge.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MyCarResponse;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

/**
 * 我的座驾 Adapter
 */

public class MyCarAdapter extends BaseQuickAdapter<MyCarResponse, BaseViewHolder> {

    public MyCarAdapter(@Nullable List<MyCarResponse> data) {
        super(R.layout.item_my_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCarResponse item) {
        GlideUtils.loadImg(mContext, item.getFrameUrl(), helper.getView(R.id.iv_frame));

        helper.setText(R.id.tv_desc, item.getFrameName());
        // The label is built from the day count, e.g. 30 gives "有效期：30天".
        helper.setText(R.id.tv_price, "有效期：" + item.getDay() + "天");
        // Both branches set a background, so a recycled card never keeps the highlight drawable
        // from an earlier checked row.
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.card_view, R.drawable.shape_bg_shop_item);
        } else {
            helper.setBackgroundColor(R.id.card_view, ColorUtils.getColor(R.color.app_white));
        }

        // The badge is GONE, not INVISIBLE, when unselected, so it takes no space.
        if (item.isSelected()) {
            helper.setGone(R.id.iv_zhuangban, true);
        } else {
            helper.setGone(R.id.iv_zhuangban, false);
        }

    }

}
