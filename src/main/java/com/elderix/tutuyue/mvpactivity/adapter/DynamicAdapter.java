/*
 * Binds a user's dynamic posts to `item_dynamic` rows, showing the author's avatar and nickname,
 * gift, comment and like counts, an optional skill price, a relative time, a cover image or a
 * video frame, collapsible text, a like button and a review badge. Tapping the "show all" span
 * opens `DynamicDetailActivity` with the post's ids, like state and audit state. Taps on the video
 * frame go to the adapter's child-click listener. A tap on like sends a like command over
 * `SocketApi` once and marks the item as liked, so later binds show the red icon.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.PersonInfoBean;
import com.elderix.tutuyue.bean.socket.ZanCmd;
import com.elderix.tutuyue.mvpactivity.personpage.DynamicDetailActivity;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.TimeUtil;
import com.elderix.tutuyue.widget.showalltext.ShowAllSpan;
import com.elderix.tutuyue.widget.showalltext.ShowAllTextView;

import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<PersonInfoBean.UserDynamicBean, BaseViewHolder> {

    private Context context;

    public DynamicAdapter(@Nullable List<PersonInfoBean.UserDynamicBean> data, Context context) {
        super(R.layout.item_dynamic, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PersonInfoBean.UserDynamicBean item) {
        GlideUtils.loadImg(mContext, item.getUser_pic(), helper.getView(R.id.img_head), R.drawable.ic_default_head, R.drawable.ic_default_head);
        helper.setText(R.id.tv_name, item.getUser_nick());
        helper.setText(R.id.tv_gift_count, "" + item.getGift_number());
        helper.setText(R.id.tv_comment_count, "" + item.getComment_number());
        helper.setText(R.id.tv_zan_count, "" + item.getPraise_number());
        // A non-empty skill price shows the price row as "<price>金币/30分钟", so a price of "50"
        // reads "50金币/30分钟". An empty price hides the whole row.
        if (!TextUtils.isEmpty(item.getSkill_price())) {
            helper.setGone(R.id.ll_price, true);
            helper.setText(R.id.tv_skill_name, item.getSkill_base_exp());
            helper.setText(R.id.tv_skill_price, item.getSkill_price() + "金币/30分钟");
        } else {
            helper.setGone(R.id.ll_price, false);
        }
        // `create_time` is in seconds and is scaled to milliseconds: 1000 becomes 1000000. A
        // non-numeric value makes `Long.valueOf` throw.
        helper.setText(R.id.tv_time, TimeUtil.getTimeShowString(Long.valueOf(item.getCreate_time()) * 1000, false));

        ImageView layout_nine_grid = helper.getView(R.id.layout_nine_grid);

        ImageView img_video_cover = helper.getView(R.id.img_video_cover);
        // A post with neither a video nor a sound shows `skill_pic` in the image view and hides
        // the video frame. Otherwise the same picture becomes the video cover and the image view
        // is hidden.
        if (TextUtils.isEmpty(item.getSkill_video()) && TextUtils.isEmpty(item.getSkill_vod_sound())) {
            helper.setGone(R.id.frm_video, false);
            layout_nine_grid.setVisibility(View.VISIBLE);
            GlideUtils.loadImg(mContext, item.getSkill_pic(), layout_nine_grid, R.drawable.icon_default_cover, R.drawable.icon_default_cover);
        } else {
            layout_nine_grid.setVisibility(View.GONE);
            helper.setGone(R.id.frm_video, true);
            GlideUtils.loadImg(mContext, item.getSkill_pic(), img_video_cover, R.drawable.banner_default, R.drawable.banner_default);
        }


        ShowAllTextView tv_content = helper.getView(R.id.tv_content);

        // Text longer than three lines is cut and gets a "show all" span. The listener below opens
        // the detail screen for that span.
        tv_content.setMaxShowLines(3);
        tv_content.setMyText(item.getSkill_body());

        tv_content.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DynamicDetailActivity.class);
                intent.putExtra("order_id", "" + item.getOrder_id());
                intent.putExtra("user_id", "" + item.getUser_all_id());
                intent.putExtra("zan", item.isIszan());
                intent.putExtra("dySh",item.getAudi_state());
                mContext.startActivity(intent);
            }
        });
        // A tap on the video frame is delivered to the `OnItemChildClickListener` set on this
        // adapter, not handled here.
        helper.addOnClickListener(R.id.frm_video);
        helper.setImageResource(R.id.img_zan, item.isIszan() ? R.drawable.collect_red : R.drawable.collect_gray);
        helper.getView(R.id.lin_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Liking works only one way: once `iszan` is true, taps do nothing. The sender id
                // comes from the "user_ID" preference, defaulting to an empty string. The local
                // flag is set so a rebind keeps the red icon without a server refresh.
                if (!item.isIszan()) {
                    SocketApi.zan(new ZanCmd((String) SpUtils.get("user_ID", ""), item.getUser_all_id() + "", item.getOrder_id() + ""));
                    helper.setImageResource(R.id.img_zan, R.drawable.collect_red);
                    item.setIszan(true);
                }

            }
        });

        // The review badge is shown only when the audit state is exactly "0". Any other value,
        // including an empty string, hides it.
        if(item.getAudi_state().equals("0")){
            helper.setGone(R.id.iv_dy_sh,true);
        }else{
            helper.setGone(R.id.iv_dy_sh,false);
        }
    }
}
