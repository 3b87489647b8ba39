/*
 * Binds daily sign-in entries into item_sign cells: day label, gift icon, gift name with count, a
 * highlight for the selected entry, and a tag icon chosen by signType. The highlight and the tag
 * are rewritten on each bind from the fields of the SysSignData item.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SysSignData;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

public class SignDialogAdapter extends BaseQuickAdapter<SysSignData, BaseViewHolder> {

    private int selectedPosition=-1;
    public SignDialogAdapter(@Nullable List<SysSignData> data) {
        super(R.layout.item_sign, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, SysSignData item) {
        holder.setText(R.id.tv_day, item.getDaynameshow());

        ImageView imageGift = holder.getView(R.id.iv_gift);
        GlideUtils.loadImg(mContext, item.getGift_icon(), imageGift, R.drawable
                .icon_default_cover, R.drawable.icon_default_cover);
        // For example, gift_name "flower" with giftnumber 3 gives "flowerX3".
        holder.setText(R.id.tv_name, item.getGift_name() + "X" + item.getGiftnumber());

        if (item.isSelect()) {
            holder.itemView.setBackgroundResource(R.drawable.bg_sign_checked);
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color
                    .color_FF6903));
        } else {
            // Color 0 is fully transparent, so it clears any bg_sign_checked drawable a recycled
            // cell still holds from a selected entry.
            holder.itemView.setBackgroundColor(0);
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color
                    .color_888888));
        }

        // signType 0 removes the tag from layout. Types 1 and 2 both show it and differ only in
        // the drawable.
        if (item.getSignType()==0) {
            //什么都不能干，不能签到
            holder.setGone(R.id.iv_tag, false);
        } else  if (item.getSignType()==1) {
            //已经签到
            holder.setGone(R.id.iv_tag, true);
            holder.setImageResource(R.id.iv_tag, R.drawable.has_sign);
        } else  if (item.getSignType()==2) {
            //可以签到
            holder.setGone(R.id.iv_tag, true);
            holder.setImageResource(R.id.iv_tag, R.drawable.not_sign);
        }

    }
}
