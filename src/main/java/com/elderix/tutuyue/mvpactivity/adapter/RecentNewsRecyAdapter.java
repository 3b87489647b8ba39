/*
 * Renders the recent-conversation list: each RecentConnectNews becomes a row with nickname, a
 * preview of the last message chosen by its command code, a formatted send time, an unread badge,
 * avatar, optional honour and frame images, and up to four small badge icons. Everything is
 * decided inside convert, which the base adapter calls for each visible row. The badge, honour,
 * frame and icon views are each set explicitly shown or hidden in every branch, so a recycled row
 * does not keep the previous item's visibility.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RecentConnectNews;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.TimeUtil;
import com.elderix.tutuyue.widget.drop.DropFake;

import java.util.ArrayList;
import java.util.List;

public class RecentNewsRecyAdapter extends BaseQuickAdapter<RecentConnectNews, BaseViewHolder> {
    private Context context;

    public RecentNewsRecyAdapter(List<RecentConnectNews> data, Context context) {
        super(R.layout.item_recent_news, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentConnectNews item) {
        helper.setText(R.id.tv_nickname, item.getUserName());
        // Only the exact string "1" marks a red name in app_color; anything else, including null,
        // falls back to black.
        if ("1".equals(item.getIsRedName())) {
            helper.setTextColor(R.id.tv_nickname, mContext.getResources().getColor(R.color.app_color));
        } else {
            helper.setTextColor(R.id.tv_nickname, mContext.getResources().getColor(R.color.black));
        }
        // Only W1 shows the actual latest text; W9, W2 and W24 map to fixed labels, and any other
        // or null command shows the generic fallback label.
        if ("W1".equals(item.getCmd())) {
            helper.setText(R.id.tv_message, item.getLatestSendContent());
        } else if ("W9".equals(item.getCmd())) {
            helper.setText(R.id.tv_message, "礼物消息");
        } else if ("W2".equals(item.getCmd())) {
            helper.setText(R.id.tv_message, "[图片]");
        } else if ("W24".equals(item.getCmd())) {
            helper.setText(R.id.tv_message, "[红包消息]");
        } else {
            helper.setText(R.id.tv_message, "[新消息]");
        }
        // The stored time is in seconds and is multiplied by 1000 for TimeUtil, so "60" becomes
        // 60000 ms; a non-numeric value throws NumberFormatException.
        if (item.getLatestSendTime() != null) {
            helper.setText(R.id.tv_date_time, TimeUtil.getTimeShowString(Long.parseLong(item.getLatestSendTime()) * 1000, true));
        }
        // setGone(id, true) shows the view and false sets it GONE, so a count of 0 removes the
        // badge from the layout entirely.
        if (item.getUnReadCount() == 0) {
            helper.setGone(R.id.unread_number_tip, false);
        } else {
            // Counts above 99 collapse to "99+", so 100 shows "99+" while 99 shows "99".
            if ((item.getUnReadCount() > 99)) {
                DropFake textView = helper.getView(R.id.unread_number_tip);
                textView.setText("99+");
            } else {
                DropFake textView = helper.getView(R.id.unread_number_tip);
                textView.setText(item.getUnReadCount() + "");
            }

            helper.setGone(R.id.unread_number_tip, true);
        }

        helper.setText(R.id.tv_nickname, item.getUserName());
        GlideUtils.loadImg(context, item.getHeadUrl(), helper.getView(R.id.img_head), R.drawable.ic_default_head, R.drawable.ic_default_head);

        // Honour and frame images appear only when their URL is non-empty; otherwise the view is
        // set GONE so the layout closes the gap.
        if (!TextUtils.isEmpty(item.getHonourableUrl())) {
            helper.setGone(R.id.im_hor, true);

            GlideUtils.loadImg(context, item.getHonourableUrl(), helper.getView(R.id.im_hor));
        } else {
            helper.setGone(R.id.im_hor, false);
        }
        if (!TextUtils.isEmpty(item.getHeadFrameUrl())) {
            helper.setGone(R.id.img_head_frame, true);

            GlideUtils.loadImg(context, item.getHeadFrameUrl(), helper.getView(R.id.img_head_frame));
        } else {
            helper.setGone(R.id.img_head_frame, false);
        }
        if (!TextUtils.isEmpty(item.getOtherTip())) {
            List<String> list = new ArrayList<>();
            String[] urls = item.getOtherTip().split(",");
            for (int i = 0; i < urls.length; i++) {
                if (TextUtils.isEmpty(urls[i])) {

                } else if (urls[i].startsWith("http") || urls[i].startsWith("https")) {
                    list.add(urls[i]);
                }
            }

            // Kept URLs fill the sex, user level, charm level and treasure level slots in that
            // order; with two URLs the first two slots show and the last two are hidden. A count
            // of zero or more than four falls to the final else and hides all four slots.
            if (list.size() == 4) {
                helper.setGone(R.id.iv_user_sex, true);
                helper.setGone(R.id.iv_user_lev, true);
                helper.setGone(R.id.iv_charm_lev, true);
                helper.setGone(R.id.iv_treasure_lev, true);

                GlideUtils.loadImg(context, list.get(0), helper.getView(R.id.iv_user_sex));
                GlideUtils.loadImg(context, list.get(1), helper.getView(R.id.iv_user_lev));
                GlideUtils.loadImg(context, list.get(2), helper.getView(R.id.iv_charm_lev));
                GlideUtils.loadImg(context, list.get(3), helper.getView(R.id.iv_treasure_lev));
            } else if (list.size() == 3) {
                helper.setGone(R.id.iv_user_sex, true);
                helper.setGone(R.id.iv_user_lev, true);
                helper.setGone(R.id.iv_charm_lev, true);
                helper.setGone(R.id.iv_treasure_lev, false);

                GlideUtils.loadImg(context, list.get(0), helper.getView(R.id.iv_user_sex));
                GlideUtils.loadImg(context, list.get(1), helper.getView(R.id.iv_user_lev));
                GlideUtils.loadImg(context, list.get(2), helper.getView(R.id.iv_charm_lev));
            } else if (list.size() == 2) {
                helper.setGone(R.id.iv_user_sex, true);
                helper.setGone(R.id.iv_user_lev, true);
                helper.setGone(R.id.iv_charm_lev, false);
                helper.setGone(R.id.iv_treasure_lev, false);

                GlideUtils.loadImg(context, list.get(0), helper.getView(R.id.iv_user_sex));
                GlideUtils.loadImg(context, list.get(1), helper.getView(R.id.iv_user_lev));
            } else if (list.size() == 1) {
                helper.setGone(R.id.iv_user_sex, true);
                helper.setGone(R.id.iv_user_lev, false);
                helper.setGone(R.id.iv_charm_lev, false);
                helper.setGone(R.id.iv_treasure_lev, false);

                GlideUtils.loadImg(context, list.get(0), helper.getView(R.id.iv_user_sex));
            } else {
                helper.setGone(R.id.iv_user_sex, false);
                helper.setGone(R.id.iv_user_lev, false);
                helper.setGone(R.id.iv_charm_lev, false);
                helper.setGone(R.id.iv_treasure_lev, false);

            }
        } else {
            // A null or empty otherTip hides all four badge slots.
            helper.setGone(R.id.iv_user_sex, false);
            helper.setGone(R.id.iv_user_lev, false);
            helper.setGone(R.id.iv_charm_lev, false);
            helper.setGone(R.id.iv_treasure_lev, false);
        }

    }
}
