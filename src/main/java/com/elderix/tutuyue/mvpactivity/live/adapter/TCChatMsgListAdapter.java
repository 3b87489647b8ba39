/*
 * Turns a list of chat messages into ListView rows, inflating each row once and reusing it through
 * a holder kept in the view's tag. getView takes the message at the position and loads the
 * portrait, with the default head as fallback. It shows the head frame only when a frame address
 * exists and sets the name and text. It then parses otherTip into at most four icon addresses. The
 * given list is stored by reference, so callers that change it must call notifyDataSetChanged for
 * the rows to follow.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * List-view adapter for a live room's chat, each message drawn in the host notice row: the
 * sender's head and frame, name, level icons (from the comma-separated otherTip: sex, user level,
 * charm level, treasure level) and the text.
 */
public class TCChatMsgListAdapter extends BaseAdapter {
    private final Context context;
    private final List<MsgBean> list;

    public TCChatMsgListAdapter(Context context, List<MsgBean> list) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getItem work for a room with no
        // messages yet.
        this.list = list == null ? new ArrayList<MsgBean>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MsgBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when messages are inserted before a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderZhuboGG holder;
        // A recycled row brings back the previous message's holder. Every view below is therefore
        // set for each message, and each optional view is explicitly shown or hidden.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.audio_room_zhubogg_adapter, parent, false);
            holder = new ViewHolderZhuboGG(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderZhuboGG) convertView.getTag();
        }
        MsgBean item = getItem(position);
        GlideUtils.loadImg(context, item.getHeadUrl(), holder.messageItemPortraitLeft, R.drawable.ic_default_head, R.drawable.ic_default_head);
        // The frame is hidden when there is no frame address, so a reused row cannot show another
        // sender's frame.
        if (!TextUtils.isEmpty(item.getHeadFrameUrl())) {
            holder.imgHeadFrame.setVisibility(View.VISIBLE);
            GlideUtils.loadImg(context, item.getHeadFrameUrl(), holder.imgHeadFrame);
        } else {
            holder.imgHeadFrame.setVisibility(View.GONE);
        }
        holder.tvNickLeft.setText(item.getUserName());
        holder.nimMessageItemTextBody.setText(item.getContent());

        ImageView[] icons = {holder.ivUserSex, holder.ivUserLev, holder.ivCharmLev, holder.ivTreasureLev};
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getOtherTip())) {
            for (String url : item.getOtherTip().split(",")) {
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    urls.add(url);
                }
            }
        }
        // Slots are filled in order. Addresses beyond the fourth are ignored, and unused slots are
        // hidden so that old icons do not stay on reused rows.
        for (int i = 0; i < icons.length; i++) {
            if (i < urls.size()) {
                icons[i].setVisibility(View.VISIBLE);
                GlideUtils.loadImg(context, urls.get(i), icons[i]);
            } else {
                icons[i].setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Views of one host notice row, bound by ButterKnife.
     */
    static class ViewHolderZhuboGG {
        @BindView(R.id.message_item_portrait_left)
        CircleImageView messageItemPortraitLeft;
        @BindView(R.id.img_head_frame)
        ImageView imgHeadFrame;
        @BindView(R.id.tv_nick_left)
        TextView tvNickLeft;
        @BindView(R.id.iv_user_sex)
        ImageView ivUserSex;
        @BindView(R.id.iv_user_lev)
        ImageView ivUserLev;
        @BindView(R.id.iv_charm_lev)
        ImageView ivCharmLev;
        @BindView(R.id.iv_treasure_lev)
        ImageView ivTreasureLev;
        @BindView(R.id.ll_info_left)
        LinearLayout llInfoLeft;
        @BindView(R.id.message_team_item_name_layout)
        RelativeLayout messageTeamItemNameLayout;
        @BindView(R.id.nim_message_item_text_body)
        TextView nimMessageItemTextBody;
        @BindView(R.id.message_item_content)
        FrameLayout messageItemContent;
        @BindView(R.id.message_item_body)
        LinearLayout messageItemBody;

        /**
         * ButterKnife fills every annotated field from the row view, and throws if one of these
         * ids is missing from the inflated layout.
         */
        ViewHolderZhuboGG(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
