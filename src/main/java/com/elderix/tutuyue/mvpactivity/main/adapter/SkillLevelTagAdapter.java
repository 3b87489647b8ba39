/*
 * Binds each skill level entry into the shared layout_type cell, showing an icon and a label.
 */
package com.elderix.tutuyue.mvpactivity.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.SkillLevStateBean;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

public class SkillLevelTagAdapter extends BaseQuickAdapter<SkillLevStateBean, BaseViewHolder> {

    public SkillLevelTagAdapter(@Nullable List<SkillLevStateBean> data) {
        super(R.layout.layout_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillLevStateBean item) {
        // Unlike TypeAdapter, which reads its icon from group_values, this item keeps the icon URL
        // in group_values_one and the label in group_values.
        GlideUtils.loadImg(mContext,item.getGroup_values_one(),helper.getView(R.id.iv_type));
        helper.setText(R.id.tv_type_name,item.getGroup_values());

    }

}
