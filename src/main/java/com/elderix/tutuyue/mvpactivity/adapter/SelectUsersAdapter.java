/*
 * Supplies a list of RoomUser items to rows inflated from item_select_user; convert sets no view
 * content, so each row shows the layout exactly as inflated.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomUser;

import java.util.List;

public class SelectUsersAdapter extends BaseQuickAdapter<RoomUser, BaseViewHolder> {
    public SelectUsersAdapter( @Nullable List<RoomUser> data) {
        super(R.layout.item_select_user,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomUser item) {

    }
}
