/*
 * Fills each `item_lottery_result` row with a won gift's picture and its name joined to the won
 * count. The price view is never touched.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

public class BaoxiangResultAdapter extends BaseQuickAdapter<BegResponse, BaseViewHolder> {
    public BaoxiangResultAdapter(@Nullable List<BegResponse> data) {
        super(R.layout.item_lottery_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BegResponse item) {
        GlideUtils.loadImg(mContext,item.getGfit_pic(), helper.getView(R.id.iv_gift));
        AppLog.e("名字："+item.getGift_name());
        // Only the text before the first "&" is shown. A name "Ring&gold" with number 2 shows
        // "Ringx2", and a name without "&" is used whole.
        if (item.getGift_name().contains("&")){
            helper.setText(R.id.tv_name,item.getGift_name().split("&")[0]+"x"+item.getNumber());
        }else {
            helper.setText(R.id.tv_name,item.getGift_name()+"x"+item.getNumber());
        }

    }
}
