/*
 * Binds each followed-user record into one row of a RecyclerView list built from layout_attention,
 * through the BaseQuickAdapter convert callback. Each bind loads a round avatar, the nickname, up
 * to four badge images, an online-status label, a fan count and a signature. Rows are recycled, so
 * every optional view is shown or hidden on each call, not only when its data is present.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.AttentionResponse;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<AttentionResponse, BaseViewHolder> {

    /**
     * A null list is accepted, so the adapter can be created before any data has arrived.
     */
    public AttentionAdapter(@Nullable List<AttentionResponse> data) {
        super(R.layout.layout_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionResponse item) {

        // The same drawable serves as placeholder and error image, so a missing or failing avatar
        // URL still shows the default head.
        GlideUtils.loadCircleImg(mContext, item.getUser_pic(), helper.getView(R.id.iv_head), R
                .drawable.ic_default_head, R.drawable.ic_default_head);

        helper.setText(R.id.tv_nick, item.getName_nike());

        // setGone(id, true) makes the view VISIBLE and false makes it GONE, so a null or empty
        // badge URL removes the icon and closes its space; the else branch must re-show it because
        // a recycled row may have hidden it earlier.
        if (TextUtils.isEmpty(item.getUser_sex_addres())) {
            helper.setGone(R.id.iv_user_sex, false);
        } else {
            helper.setGone(R.id.iv_user_sex, true);
            GlideUtils.loadImg(mContext, item.getUser_sex_addres(), helper.getView(R.id.iv_user_sex));
        }

        // The same show-or-remove rule repeats for the VIP, charm and treasure badges, each driven
        // only by whether its own URL string is empty.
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
            GlideUtils.loadImg(mContext, item.getUser_treasure_lev_addres(), helper.getView(R.id.iv_treasure_lev));
        }

        // An empty login state makes the label GONE, so the "离线" (offline) text written here is
        // not seen while the view stays hidden.
        if (TextUtils.isEmpty(item.getUser_login_state())) {
            helper.setGone(R.id.tv_status, false);
            helper.setText(R.id.tv_status, "离线");
        } else {
            helper.setGone(R.id.tv_status, true);
            helper.setText(R.id.tv_status, item.getUser_login_state());
        }

        // The count is joined by string concatenation, so whatever the getter returns is shown as
        // text after the "粉丝数:" prefix.
        helper.setText(R.id.tv_fans_num, "粉丝数:" + item.getFans_number());

        // A null or empty signature falls back to a fixed placeholder phrase, so the view never
        // keeps a previous row's signature.
        if (TextUtils.isEmpty(item.getUser_Signature())) {
            helper.setText(R.id.tv_signature, "什么都没留下~");
        } else {
            helper.setText(R.id.tv_signature, item.getUser_Signature());
        }

    }
}
