/*
 * Shows user medal groups, each as a cover image plus its group name, and picks between two image
 * URLs depending on whether the user holds the medal.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.UserMedalBean;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

public class PerDecorateRecyAdapter extends BaseQuickAdapter<UserMedalBean,BaseViewHolder> {
    private Context context;
    public PerDecorateRecyAdapter(List<UserMedalBean> data, Context context) {
        super(R.layout.item_per_decor,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMedalBean item) {

        // Held medals load group_values_two and the rest load group_values; both paths use
        // icon_default_cover as placeholder and error image, so a missing or failing URL still
        // shows the default cover.
        if (item.isHave()){
            GlideUtils.loadImg(context,item.getGroup_values_two(), helper.getView(R.id.img_cover),R.drawable.icon_default_cover,R.drawable.icon_default_cover);
        }else{
            GlideUtils.loadImg(context,item.getGroup_values(), helper.getView(R.id.img_cover),R.drawable.icon_default_cover,R.drawable.icon_default_cover);
        }
        helper.setText(R.id.tv_xun_name,item.getGroup_name());
    }
}
