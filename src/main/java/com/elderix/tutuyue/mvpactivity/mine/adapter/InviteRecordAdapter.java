/*
 * Fills each invite-record row (item_invite_record) with the coins earned from that invite, the
 * invitee's round avatar with a frame image, nickname, up to four badge icons and a signature.
 * Badges use the show-or-remove rule on every bind so recycled rows never keep another record's
 * icons. The signature falls back to a placeholder phrase when empty.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.InviteRecordData;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

/**
 * 邀请记录 Adapter
 */

public class InviteRecordAdapter extends BaseQuickAdapter<InviteRecordData, BaseViewHolder> {

    public InviteRecordAdapter(@Nullable List<InviteRecordData> data) {
        super(R.layout.item_invite_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRecordData item) {
        // The reward text is built by concatenation, e.g. ref_money 50 gives "+50金币".
        helper.setText(R.id.tv_jinbi, "+" + item.getRef_money() + "金币");

        // The default head serves both while loading and on error, so the avatar slot is never
        // left blank.
        GlideUtils.loadCircleImg(mContext, item.getUser_pic(), helper.getView(R.id.iv_head), R
                .drawable.ic_default_head, R.drawable.ic_default_head);

        // The frame is loaded on every bind with no emptiness check and no placeholder, unlike the
        // avatar.
        GlideUtils.loadImg(mContext, item.getUser_employ_frame(), helper.getView(R.id.iv_frame));

        helper.setText(R.id.tv_nick, item.getName_nike());

        // GONE when the URL is null or empty, VISIBLE again otherwise; the VIP, charm and treasure
        // badges below follow the same rule.
        if (TextUtils.isEmpty(item.getUser_sex_addres())) {
            helper.setGone(R.id.iv_user_sex, false);
        } else {
            helper.setGone(R.id.iv_user_sex, true);
            GlideUtils.loadImg(mContext, item.getUser_sex_addres(), helper.getView(R.id.iv_user_sex));
        }

        if (TextUtils.isEmpty(item.getUser_vip_pic_addres())) {
            helper.setGone(R.id.iv_user_lev, false);
        } else {
            helper.setGone(R.id.iv_user_lev, true);
            GlideUtils.loadImg(mContext, item.getUser_vip_pic_addres(), helper.getView(R.id.iv_user_lev));
        }

        if (TextUtils.isEmpty(item.getUser_charm_lev_addres())) {
            helper.setGone(R.id.iv_charm_lev, false);
        } else {
            helper.setGone(R.id.iv_charm_lev, true);
            GlideUtils.loadImg(mContext, item.getUser_charm_lev_addres(), helper.getView(R.id.iv_charm_lev));
        }

        if (TextUtils.isEmpty(item.getUser_treasure_lev_addres())) {
            helper.setGone(R.id.iv_treasure_lev, false);
        } else {
            helper.setGone(R.id.iv_treasure_lev, true);
            GlideUtils.loadImg(mContext, item.getUser_treasure_lev_addres(), helper
                    .getView(R.id.iv_treasure_lev));
        }

        // A fixed placeholder replaces a null or empty signature, so the recycled view is always
        // overwritten.
        if (TextUtils.isEmpty(item.getUser_Signature())) {
            helper.setText(R.id.tv_signature, "什么都没留下~");
        } else {
            helper.setText(R.id.tv_signature, item.getUser_Signature());
        }
    }
}
