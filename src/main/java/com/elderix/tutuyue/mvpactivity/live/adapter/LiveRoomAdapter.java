/*
 * Fills one live room card per RoomListResponse. It loads the host picture with the default cover
 * as fallback and shows the nickname. It toggles the lock from the password field and writes a
 * state label chosen from the room_now_state code.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

/**
 * Live room cards: the host's picture and nickname, a lock when the room has a password, the
 * room state ("2" live, "1" waiting, else closed).
 */
public class LiveRoomAdapter extends BaseQuickAdapter<RoomListResponse, BaseViewHolder> {

    public LiveRoomAdapter(@Nullable List<RoomListResponse> data) {
        super(R.layout.item_live_room, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListResponse item) {
        GlideUtils.loadImg(mContext, item.getSend_user_pic(), helper.getView(R.id.iv_room_cover), R.drawable.icon_default_cover, R.drawable.icon_default_cover);
        helper.setText(R.id.tv_room_name, item.getSend_name_nike());
        // The lock shows only for a password that is neither empty nor "0". For example, "1234"
        // shows it, while "0", an empty string or null hides it.
        helper.setGone(R.id.iv_room_lock, !TextUtils.isEmpty(item.getRoom_passwrod()) && !"0".equals(item.getRoom_passwrod()));
        String state;
        // Because the literal is compared first, a null state is handled and falls through to the
        // closed label, like any code other than "1" or "2".
        if ("2".equals(item.getRoom_now_state())) {
            state = "直播中";
        } else if ("1".equals(item.getRoom_now_state())) {
            state = "等待中";
        } else {
            state = "已关闭";
        }
        helper.setText(R.id.tv_room_state, state);
    }
}
