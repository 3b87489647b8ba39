/*
 * Renders a selectable list of login-state options in item_loginstate_list rows, each with a round
 * icon, a name and a selection mark.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.LoginStateBean;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

public class LoginStateListAdapter extends BaseQuickAdapter<LoginStateBean, BaseViewHolder> {
    public LoginStateListAdapter(@Nullable List<LoginStateBean> data) {
        super(R.layout.item_loginstate_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginStateBean item) {
        // The icon URL comes from group_values_one, while the label below comes from group_values.
        GlideUtils.loadCircleImg(mContext, item.getGroup_values_one(), helper.getView(R.id.iv_icon), R
                .drawable.ic_default_head, R.drawable.ic_default_head);

        helper.setText(R.id.tv_name, item.getGroup_values());
        // An unselected mark is INVISIBLE, not GONE, so it keeps its space; selection lives only
        // in each item, so a single choice depends on the caller clearing the other items' flags.
        if (item.isSelect()) {
            helper.setVisible(R.id.img_select, true);
        } else {
            helper.setVisible(R.id.img_select, false);
        }
    }
}
