/*
 * Shows candidate user IDs held in SetUserIdActivity.Lianghao items, each row marking whether the
 * ID is special and whether it is checked.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.mine.SetUserIdActivity;

import java.util.List;

public class LianghaoUserIdAdapter extends BaseQuickAdapter<SetUserIdActivity.Lianghao, BaseViewHolder> {

    public LianghaoUserIdAdapter(@Nullable List<SetUserIdActivity.Lianghao> data) {
        super(R.layout.item_lianghao, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetUserIdActivity.Lianghao item) {
        helper.setText(R.id.tv_user_id, item.getUserId());
        // setVisible switches between VISIBLE and INVISIBLE, not GONE, so both icons keep their
        // space and the row does not shift; flags are read from the item on every bind, so a
        // change needs the item updated and the row re-bound.
        helper.setVisible(R.id.iv_lianghao, item.isLiang());
        helper.setVisible(R.id.iv_check, item.isChecked());
    }
}
