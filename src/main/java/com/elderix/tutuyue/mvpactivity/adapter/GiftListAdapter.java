package com.elderix.tutuyue.mvpactivity.adapter;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.Gift;

/**
 * One page of the gift grid: each gift's picture, name and price, with the selected one framed.
 * Pictures load through Glide tied to the page fragment, so loads stop with it. The count line
 * shows only for bag gifts, which carry price_number.
 */
public class GiftListAdapter extends BaseQuickAdapter<Gift.GiftValueBean, BaseViewHolder> {
    private final Fragment fragment;
    /** -1 means nothing is selected. */
    private int selectedPosition = -1;

    public GiftListAdapter(Fragment fragment) {
        super(R.layout.item_gift_list, null);
        this.fragment = fragment;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Gift.GiftValueBean item) {
        Glide.with(fragment).load(item.getGfit_pic()).into((ImageView) helper.getView(R.id.iv_gift));
        helper.setText(R.id.tv_gift_name, item.getGift_name());
        helper.setText(R.id.tv_gift_price, item.getGift_money());
        if (!TextUtils.isEmpty(item.getPrice_number())) {
            helper.setText(R.id.tv_gift_count, "x" + item.getPrice_number());
            helper.setGone(R.id.tv_gift_count, true);
        } else {
            helper.setGone(R.id.tv_gift_count, false);
        }
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        helper.getView(R.id.lin_gift_item).setSelected(position == selectedPosition);
    }
}
