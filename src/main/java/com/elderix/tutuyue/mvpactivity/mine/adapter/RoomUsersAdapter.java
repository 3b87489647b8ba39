/*
 * Binds RoomUser entries into item_room_user rows. Each row shows a circular avatar, the nickname,
 * optional honour and head-frame images, a row of tag icons built from a comma-separated string,
 * and a check mark for selection. The tag icons are ImageViews created on each bind inside a
 * FlexboxLayout. That layout is cleared first, so a recycled row holds only the current user's
 * icons.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomUser;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.UiUtil;

import java.util.List;

public class RoomUsersAdapter extends BaseQuickAdapter<RoomUser, BaseViewHolder> {

    public RoomUsersAdapter(@Nullable List<RoomUser> data) {
        super(R.layout.item_room_user, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomUser item) {
        GlideUtils.loadCircleImg(mContext, item.getHeadUrl(), holder.getView(R.id.img_head), R
                .drawable.ic_default_head, R.drawable.ic_default_head);
        holder.setText(R.id.tv_nick, item.getNickName());
        FlexboxLayout flexboxLayout = holder.getView(R.id.flex_box);
        // Without this clear, each rebind of a recycled holder would add its icons after those of
        // earlier users.
        flexboxLayout.removeAllViews();
        /*
         * 荣誉佩戴地址
         * */
        if (!TextUtils.isEmpty(item.getHonourableUrl())) {
            holder.setGone(R.id.im_hor, true);
            GlideUtils.loadImg(mContext, item.getHonourableUrl(), holder.getView(R.id
                    .im_hor));
        } else {
            holder.setGone(R.id.im_hor, false);
        }

        if (!TextUtils.isEmpty(item.getHeadFrameUrl())) {
            holder.setGone(R.id.img_head_frame, true);
            GlideUtils.loadImg(mContext, item.getHeadFrameUrl(), holder.getView(R.id
                    .img_head_frame));
        } else {
            holder.setGone(R.id.img_head_frame, false);
        }

        if (!TextUtils.isEmpty(item.getOtherTip())) {
            String[] split = item.getOtherTip().split(",");
            // Pieces that are empty or do not start with http are skipped. For example, a tip that
            // splits into three pieces, one empty and one without an http prefix, yields a single
            // icon. Each icon wraps its width, takes its height from UiUtil.dip2px(15), and has 5
            // pixels of right padding to space it from the next.
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i]) && (split[i].startsWith("http") || split[i]
                        .startsWith("https"))) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                            .WRAP_CONTENT, UiUtil.dip2px(15)));
                    imageView.setPadding(0, 0, 5, 0);
                    GlideUtils.loadImg(mContext, split[i], imageView);
                    flexboxLayout.addView(imageView);
                }
            }
        }


        if (item.isSelect()) {
            holder.setImageResource(R.id.iv_check, R.drawable.blue_ok);
        } else {
            holder.setImageResource(R.id.iv_check, R.drawable.blue_no_ok);
        }

    }
}
