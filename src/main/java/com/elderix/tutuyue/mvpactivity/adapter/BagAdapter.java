/*
 * Fills each `item_lottery_result` row with a bag item's gift picture, its name joined to its
 * count, the name tinted blue, and its price.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.UiUtil;

import java.util.List;

public class BagAdapter extends BaseQuickAdapter<BegResponse, BaseViewHolder> {
    public BagAdapter(@Nullable List<BegResponse> data) {
        super(R.layout.item_lottery_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BegResponse item) {
        // Any exception while binding is caught and ignored, so a failing item leaves its row only
        // partly filled instead of crashing the list.
        try{
            GlideUtils.loadImg(mContext,item.getGfit_pic(), helper.getView(R.id.iv_gift));
            AppLog.e("名字："+item.getGift_name()+"  价格："+item.getGift_money());
            // The name and count are joined by a lowercase "x": a name "Rose" with count 5 shows
            // "Rosex5".
            helper.setText(R.id.tv_name,item.getGift_name()+"x"+item.getPrice_number());
            helper.setTextColor(R.id.tv_name, UiUtil.getColor(mContext,R.color.color_1D9AFF));
            helper.setText(R.id.tv_price,""+item.getGift_money());
            // The price view is shown explicitly here. `BaoxiangResultAdapter` binds the same
            // layout but never sets this view.
            helper.setVisible(R.id.tv_price,true);
        }catch (Exception e){

        }

    }
}
