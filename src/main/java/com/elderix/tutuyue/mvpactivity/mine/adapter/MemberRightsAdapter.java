/*
 * Shows membership perks in item_menber_rights rows, choosing which image URL to load from the
 * item's create_sys value and labelling each with its group name.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MemberRightsResponse;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

public class MemberRightsAdapter extends BaseQuickAdapter<MemberRightsResponse, BaseViewHolder> {

    public MemberRightsAdapter(@Nullable List<MemberRightsResponse> data) {
        super(R.layout.item_menber_rights, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MemberRightsResponse item) {

        // create_sys "0" picks group_values and any other value picks group_values_one; equals is
        // called on the getter's result, so create_sys must not be null. Both paths use the
        // default cover as placeholder and error image.
        if (item.getCreate_sys().equals("0")) {
            GlideUtils.loadImg(mContext, item.getGroup_values(), helper.getView(R.id.iv_member),
                    R.drawable.icon_default_cover, R.drawable.icon_default_cover);

        } else {
            GlideUtils.loadImg(mContext, item.getGroup_values_one(), helper.getView(R.id.iv_member),
                    R.drawable.icon_default_cover, R.drawable.icon_default_cover);
        }

        helper.setText(R.id.tv_member, item.getGroup_name());
    }
}
