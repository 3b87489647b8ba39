/*
 * Fills each row of the blocked-users list (item_black_list) with a round avatar, nickname and
 * signature, and registers the remove button as a child-click target so the screen's item-child
 * click listener receives its taps together with the row position.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.BlacktListBean;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

public class BlackPerListAdapter extends BaseQuickAdapter<BlacktListBean, BaseViewHolder> {
    public BlackPerListAdapter(@Nullable List<BlacktListBean> data) {
        super(R.layout.item_black_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlacktListBean item) {
        GlideUtils.loadCircleImg(mContext, item.getUser_pic(), helper.getView(R.id.iv_user_head), R
                .drawable.ic_default_head, R.drawable.ic_default_head);
        helper.setText(R.id.tv_name, item.getName_nike());
        helper.setText(R.id.tv_sign, item.getUser_Signature());
        // Without this registration, taps on btn_remove never reach the adapter's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.btn_remove);
    }
}
