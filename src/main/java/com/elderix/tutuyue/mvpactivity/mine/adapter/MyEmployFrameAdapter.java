/*
 * Lists the user's owned frames in the same item_my_shop layout as the vehicle list, with image,
 * name and days of validity. Checked items get the highlight drawable and others a plain white
 * background, while selected items show the iv_zhuangban badge; the two flags are read separately
 * on every bind.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MyUserFrameResponse;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

public class MyEmployFrameAdapter extends BaseQuickAdapter<MyUserFrameResponse, BaseViewHolder> {

    public MyEmployFrameAdapter(@Nullable List<MyUserFrameResponse> data) {
        super(R.layout.item_my_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyUserFrameResponse item) {
        GlideUtils.loadImg(mContext, item.getFrameUrl(), helper.getView(R.id.iv_frame));

        helper.setText(R.id.tv_desc, item.getFrameName());
        // The label is built from the day count, e.g. 7 gives "有限期：7天".
        helper.setText(R.id.tv_price, "有限期：" + item.getDay() + "天");
        // Setting the background in both branches undoes any highlight a recycled card carried
        // from an earlier checked row.
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.card_view, R.drawable.shape_bg_shop_item);
        } else {
            helper.setBackgroundColor(R.id.card_view, ColorUtils.getColor(R.color.app_white));
        }

        // GONE rather than INVISIBLE, so an unselected row gives the badge no space.
        if (item.isSelected()) {
            helper.setGone(R.id.iv_zhuangban, true);
        } else {
            helper.setGone(R.id.iv_zhuangban, false);
        }

    }

}
