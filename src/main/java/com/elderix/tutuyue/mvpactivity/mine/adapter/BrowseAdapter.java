/*
 * Binds browse-history records into layout_browse rows: round avatar, nickname, up to four badge
 * icons and the visit time. Each badge follows a show-or-remove rule on every bind because rows
 * are recycled. The visit time arrives as a string of seconds and is turned into milliseconds
 * before TimeUtil formats it.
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

public class BrowseAdapter extends BaseQuickAdapter<BrowseResponse, BaseViewHolder> {

    public BrowseAdapter(@Nullable List<BrowseResponse> data) {
        super(R.layout.layout_browse, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseResponse item) {

        GlideUtils.loadCircleImg(mContext, item.getUser_pic(), helper.getView(R.id.iv_head), R.drawable
                .ic_default_head, R.drawable.ic_default_head);

        helper.setText(R.id.tv_nick, item.getName_nike());

        // A null or empty badge URL makes the icon GONE; a non-empty one makes it VISIBLE again
        // before loading, which matters when a recycled row had it hidden. The same rule follows
        // for the other three badges.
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
            GlideUtils.loadImg(mContext, item.getUser_treasure_lev_addres(), helper.getView(R.id
                    .iv_treasure_lev));
        }

        // createtime is parsed as seconds and scaled to milliseconds, e.g. "1500000000" becomes
        // 1500000000000; it must hold only a decimal number, since Long.parseLong throws
        // NumberFormatException on null, empty or non-numeric input. The false flag is passed
        // through to TimeUtil's display formatting.
        helper.setText(R.id.tv_time, TimeUtil.getTimeShowString(Long.parseLong(item.getCreatetime()) * 1000, false));
    }
}
