/*
 * Binds a person's received gifts into item_per_gift rows: the gift name, a count label and the
 * gift icon loaded through GlideUtils, with ic_placeholder shown while loading and on failure.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.PersonInfoBean;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

public class PergiftRecyAdapter extends BaseQuickAdapter<PersonInfoBean.UserGiftBean,BaseViewHolder> {
    private Context context;
    public PergiftRecyAdapter(List<PersonInfoBean.UserGiftBean> data, Context context) {
        super(R.layout.item_per_gift,data);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, PersonInfoBean.UserGiftBean item) {
        TextView textView=helper.getView(R.id.tv_name);
        textView.setText(item.getGift_name());
        // The count is prefixed with "X", so a gift_number of 3 shows as "X3".
        helper.setText(R.id.tv_count,"X"+item.getGift_number());
        GlideUtils.loadImg(context,item.getGift_iocn(),helper.getView(R.id.gift_icon),R.drawable.ic_placeholder,R.drawable.ic_placeholder);
    }
}
