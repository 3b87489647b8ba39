/*
 * Binds BrowseResponse visitor records into layout_visitors rows: circular avatar, nickname, a sex
 * icon, up to three badge icons, and the visit time. Each badge is removed from layout when its
 * address is empty, and restored and loaded otherwise, so recycled rows never show another
 * visitor's badges.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.BrowseResponse;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.TimeUtil;

import java.util.List;

public class VisitorsAdapter extends BaseQuickAdapter<BrowseResponse, BaseViewHolder> {

    public VisitorsAdapter(@Nullable List<BrowseResponse> data) {
        super(R.layout.layout_visitors, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BrowseResponse item) {
        GlideUtils.loadCircleImg(mContext, item.getUser_pic(), holder.getView(R.id.iv_head), R
                .drawable.ic_default_head, R.drawable.ic_default_head);
        holder.setText(R.id.tv_nick, item.getName_nike());

        // setGone with true must run before the load, since an earlier row on this holder may have
        // left the view gone.
        if (TextUtils.isEmpty(item.getUser_sex_addres())) {
            holder.setGone(R.id.iv_user_sex, false);
        } else {
            holder.setGone(R.id.iv_user_sex, true);
            GlideUtils.loadImg(mContext, item.getUser_sex_addres(), holder
                    .getView(R.id.iv_user_sex));
        }
        if (TextUtils.isEmpty(item.getUser_vip_pic_addres())) {
            holder.setGone(R.id.iv_user_lev, false);
        } else {
            holder.setGone(R.id.iv_user_lev, true);
            GlideUtils.loadImg(mContext, item.getUser_vip_pic_addres(), holder
                    .getView(R.id.iv_user_lev));
        }

        if (TextUtils.isEmpty(item.getUser_charm_lev_addres())) {
            holder.setGone(R.id.iv_charm_lev, false);
        } else {
            holder.setGone(R.id.iv_charm_lev, true);
            GlideUtils.loadImg(mContext, item.getUser_charm_lev_addres(), holder
                    .getView(R.id.iv_charm_lev));
        }

        if (TextUtils.isEmpty(item.getUser_treasure_lev_addres())) {
            holder.setGone(R.id.iv_treasure_lev, false);
        } else {
            holder.setGone(R.id.iv_treasure_lev, true);
            GlideUtils.loadImg(mContext, item.getUser_treasure_lev_addres(), holder
                    .getView(R.id.iv_treasure_lev));
        }


        // createtime arrives as a string of seconds, and Long.parseLong throws
        // NumberFormatException if it is null or not a whole number, which fails this bind. The
        // seconds are scaled to milliseconds and passed to TimeUtil.getTimeShowString with false
        // as its second argument.
        holder.setText(R.id.tv_time, TimeUtil.getTimeShowString(Long.parseLong(item
                .getCreatetime()) * 1000L, false));

    }
}
