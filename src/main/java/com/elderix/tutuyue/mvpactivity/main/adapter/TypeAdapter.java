/*
 * Binds selectable skill types into layout_type cells, with the icon from group_values and the
 * name from group_key. The checked type gets a highlighted background, and a badge is chosen by
 * audit state. Selection is read from each TypeBean's checked flag, so a change shows only after
 * the data is updated and the rows are rebound.
 */
package com.elderix.tutuyue.mvpactivity.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.TypeBean;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.UiUtil;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {


    public TypeAdapter(@Nullable List<TypeBean> data) {
        super(R.layout.layout_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item) {
        GlideUtils.loadImg(mContext,item.getGroup_values(),helper.getView(R.id.iv_type));
        helper.setText(R.id.tv_type_name,item.getGroup_key());

        // Both branches set the background, so a recycled cell loses the outline once it is no
        // longer checked.
        if(item.isChecked()){
            helper.setBackgroundRes(R.id.ll_skill_item,R.drawable.shape_skill_type_line);
        }else {
            helper.setBackgroundColor(R.id.ll_skill_item, UiUtil.getColor(mContext,R.color.app_white));
        }

        // States 61 and 60 each select their own badge drawable. Any other state hides the badge.
        if(item.getAudit_state() == 61 ){
            helper.setVisible(R.id.iv_state,true);
            helper.setImageResource(R.id.iv_state,R.drawable.icon_skill_renzheng);
        }else if(item.getAudit_state() == 60 ){
            helper.setVisible(R.id.iv_state,true);
            helper.setImageResource(R.id.iv_state,R.drawable.icon_skill_shenhe);
        }else {
            helper.setVisible(R.id.iv_state,false);
        }
    }

}
