/*
 * Binds TagAllBean entries into item_tag_all cells that show one image, whose source depends on
 * the checked flag.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.TagAllBean;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

public class TagAllAdapter extends BaseQuickAdapter<TagAllBean, BaseViewHolder> {


    public TagAllAdapter(@Nullable List<TagAllBean> data) {
        super(R.layout.item_tag_all, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TagAllBean item) {
        // Unchecked items load group_values_two and checked items load group_values_one into the
        // same view, so toggling isChecked and rebinding swaps the image.
        if (!item.isChecked()) {
            GlideUtils.loadImg(mContext, item.getGroup_values_two(), holder.getView(R.id.iv_tag));
        }else {
            GlideUtils.loadImg(mContext, item.getGroup_values_one(), holder.getView(R.id.iv_tag));
        }
    }
}
