/*
 * Binds each order from a list of OrderListResponse into an item_my_order_list row. Each row shows
 * two parties side by side with their avatars, nicknames and badge icons, then the skill cover and
 * the order's text fields. BaseQuickAdapter calls convert for each visible position with a
 * recycled holder, so every view is written on every call and no state is kept between rows.
 * Images load through GlideUtils with default drawables, and a badge shows only when its address
 * string is non-empty.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.OrderListResponse;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

public class MyOrderListAdapter extends BaseQuickAdapter<OrderListResponse, BaseViewHolder> {

    public MyOrderListAdapter(@Nullable List<OrderListResponse> data) {
        super(R.layout.item_my_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListResponse item) {

        // Views named user show the accpet_ fields and views named accept_user show the user_
        // fields. This pairing holds for the head, the nickname and every badge below, so change
        // both sides together. Both avatars use ic_default_head as their placeholder and error
        // image.
        GlideUtils.loadCircleImg(mContext, item.getAccpet_user_pic(), holder.getView(R.id.iv_user_head), R
                .drawable.ic_default_head, R.drawable.ic_default_head);
        GlideUtils.loadCircleImg(mContext, item.getUser_pic(), holder.getView(R.id.iv_accept_user_head), R
                .drawable.ic_default_head, R.drawable.ic_default_head);

        // The cover uses icon_default_cover for both fallbacks.
        GlideUtils.loadImg(mContext, item.getSkill_pic(), holder.getView(R.id.img_cover), R.drawable
                .icon_default_cover, R.drawable.icon_default_cover);

        //昵称
        holder.setText(R.id.tv_user_nick, item.getAccpet_name_nike());
        holder.setText(R.id.tv_accept_user_nick, item.getName_nike());

        //性别
        if (TextUtils.isEmpty(item.getAccpet_user_sex_addres())) {
            // A null or empty address hides the badge, since setGone with false removes the view
            // from layout. The else branch must make it visible again because a recycled holder
            // may still be hidden from an earlier row.
            holder.setGone(R.id.iv_user_sex, false);
        } else {
            holder.setGone(R.id.iv_user_sex, true);
            GlideUtils.loadImg(mContext, item.getAccpet_user_sex_addres(), holder
                    .getView(R.id.iv_user_sex));
        }
        if (TextUtils.isEmpty(item.getUser_sex_addres())) {
            holder.setGone(R.id.iv_accept_user_sex, false);
        } else {
            holder.setGone(R.id.iv_accept_user_sex, true);
            GlideUtils.loadImg(mContext, item.getUser_sex_addres(), holder
                    .getView(R.id.iv_accept_user_sex));
        }


        if (TextUtils.isEmpty(item.getAccpet_user_vip_pic_addres())) {
            holder.setGone(R.id.iv_user_vip_lev, false);
        } else {
            holder.setGone(R.id.iv_user_vip_lev, true);
            GlideUtils.loadImg(mContext, item.getAccpet_user_vip_pic_addres(), holder
                    .getView(R.id.iv_user_vip_lev));
        }

        if (TextUtils.isEmpty(item.getUser_vip_pic_addres())) {
            // The accept_user badges use setVisible, which hides the view but keeps its space. The
            // user badges use setGone, which collapses the space, so the two columns lay out
            // differently when a badge is missing.
            holder.setVisible(R.id.iv_accept_user_vip_lev, false);
        } else {
            holder.setVisible(R.id.iv_accept_user_vip_lev, true);
            GlideUtils.loadImg(mContext, item.getUser_vip_pic_addres(), holder
                    .getView(R.id.iv_accept_user_vip_lev));
        }

        if (TextUtils.isEmpty(item.getAccpet_user_charm_lev_addres())) {
            holder.setGone(R.id.iv_user_charm_lev, false);
        } else {
            holder.setGone(R.id.iv_user_charm_lev, true);
            GlideUtils.loadImg(mContext, item.getAccpet_user_charm_lev_addres(), holder
                    .getView(R.id.iv_user_charm_lev));
        }

        if (TextUtils.isEmpty(item.getUser_charm_lev_addres())) {
            holder.setVisible(R.id.iv_accept_user_charm_lev, false);
        } else {
            holder.setVisible(R.id.iv_accept_user_charm_lev, true);
            GlideUtils.loadImg(mContext, item.getUser_charm_lev_addres(), holder
                    .getView(R.id.iv_accept_user_charm_lev));
        }


        if (TextUtils.isEmpty(item.getAccpet_user_treasure_lev_addres())) {
            holder.setGone(R.id.iv_user_treasure_lev, false);
        } else {
            holder.setGone(R.id.iv_user_treasure_lev, true);
            GlideUtils.loadImg(mContext, item.getAccpet_user_treasure_lev_addres(), holder.getView(R.id.iv_user_treasure_lev));
        }

        if (TextUtils.isEmpty(item.getUser_treasure_lev_addres())) {
            holder.setVisible(R.id.iv_accept_user_treasure_lev, false);
        } else {
            holder.setVisible(R.id.iv_accept_user_treasure_lev, true);
            GlideUtils.loadImg(mContext, item.getUser_treasure_lev_addres(), holder
                    .getView(R.id.iv_accept_user_treasure_lev));
        }


        holder.setText(R.id.tv_game_name, item.getSkill_base_id_exp());
        holder.setText(R.id.tv_order_id, "订单号：" + item.getOrder_id());
        // Strings are built by plain concatenation, e.g. skill_price 20 gives "20币/30分钟" and
        // skill_number 2 gives "数量x2". The total comes from all_price as sent and is not computed
        // from price times count.
        holder.setText(R.id.tv_price, item.getSkill_price() + "币/30分钟");
        holder.setText(R.id.tv_time, "预约时间：" + item.getSkill_time() + "至" + item.getStop_time());
        holder.setText(R.id.tv_num, "数量x" + item.getSkill_number());
        holder.setText(R.id.tv_total_price, "合计：" + item.getAll_price() + "金币");
        holder.setText(R.id.tv_status, item.getOrder_state_exp());


    }
}
