/*
 * Binds ShopUserResponse entries into the item_shop_user_employ_frame card that
 * UserEmployFrameAdapter also uses. Each card shows an image, a name, a price-per-duration label
 * and a selection background.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ShopUserResponse;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

public class UserCarAdapter extends BaseQuickAdapter<ShopUserResponse, BaseViewHolder> {

    public UserCarAdapter(@Nullable List<ShopUserResponse> data) {
        super(R.layout.item_shop_user_employ_frame, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopUserResponse item) {

        GlideUtils.loadImg(mContext, item.getGroup_values(), holder.getView(R.id
                .iv_frame));
        holder.setText(R.id.tv_desc, item.getGroup_name());
        // For example, create_sys 100 and group_values_one 7 produce "100/7天".
        holder.setText(R.id.tv_price, item.getCreate_sys() + "/" + item.getGroup_values_one() + "天");

        // Both branches set the card background, so a recycled card never keeps the selected
        // drawable.
        if (item.isChecked()) {
            holder.setBackgroundRes(R.id.card_view, R.drawable.shape_bg_shop_item);
        } else {
            holder.setBackgroundColor(R.id.card_view, ColorUtils.getColor(R.color.app_white));
        }
    }
}
