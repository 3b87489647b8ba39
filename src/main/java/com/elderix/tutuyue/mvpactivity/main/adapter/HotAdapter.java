/*
 * Binds home-feed items into half-screen cards with a cover sized by the item's scale, an optional
 * description, the author's avatar and view count, and up to three tag icons. Skill items also get
 * experience, price and an order button. Every optional view is set on both branches because rows
 * are recycled. Taps on the order button, type row and avatar reach the adapter's child-click
 * listener.
 */
package com.elderix.tutuyue.mvpactivity.main.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.IndexDataResponse;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.UiUtil;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<IndexDataResponse, BaseViewHolder> {

    /**
     * Card width for two columns sharing 16dp of spacing, computed once per adapter. On a 1080px
     * screen where 16dp is 48px, the width is (1080 - 48) / 2 = 516.
     */
    private int width=(UiUtil.getScreenWidth() - UiUtil.dip2px(16)) / 2;

    public HotAdapter(@Nullable List<IndexDataResponse> data) {
        super(R.layout.layout_hot, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, IndexDataResponse item) {
        // The scale acts as a height-to-width ratio, so 1.5 on a 516px card gives 774px. The same
        // size is also handed to the image load.
        int height = (int) ((item.getScale())*width);
        RelativeLayout.LayoutParams coverParams = new RelativeLayout.LayoutParams(width, height);
        helper.getView(R.id.iv_skill_cover).setLayoutParams(coverParams);

        // Items with a sound clip use the skill picture. Otherwise the video picture is preferred,
        // with the skill picture as the fallback when there is no video picture.
        if (!TextUtils.isEmpty(item.getSkill_vod_sound())) {
            GlideUtils.loadImg(mContext, item.getSkill_pic(), helper.getView(R.id.iv_skill_cover),
                    R.drawable.icon_default_cover, R.drawable.icon_default_cover, width, height);
        } else if (!TextUtils.isEmpty(item.getVideo_pic())) {
            GlideUtils.loadImg(mContext, item.getVideo_pic(), helper.getView(R.id.iv_skill_cover),
                    R.drawable.icon_default_cover, R.drawable.icon_default_cover, width, height);
        } else {
            GlideUtils.loadImg(mContext, item.getSkill_pic(), helper.getView(R.id.iv_skill_cover),
                    R.drawable.icon_default_cover, R.drawable.icon_default_cover, width, height);
        }

        // setGone with false makes the view GONE, so an empty description takes no space.
        if (TextUtils.isEmpty(item.getSkill_body())) {
            helper.setGone(R.id.tv_desc,false);
        } else {
            helper.setGone(R.id.tv_desc,true);
            helper.setText(R.id.tv_desc, item.getSkill_body());
        }

        helper.setText(R.id.tv_nick, item.getName_nick());
        GlideUtils.loadCircleImg(mContext, item.getUser_pic(), helper.getView(R.id.iv_head), R.drawable.ic_default_head, R.drawable.ic_default_head);
        helper.setText(R.id.tv_look_num,String.valueOf(item.getLook_number()));

        // At most the first three tags are shown, one per slot. Further tags are ignored, and
        // unused slots are hidden so a recycled row drops the previous user's tags.
        helper.setGone(R.id.iv_tag1,item.getUser_tag().size()>=1);
        helper.setGone(R.id.iv_tag2,item.getUser_tag().size()>=2);
        helper.setGone(R.id.iv_tag3,item.getUser_tag().size()>=3);
        // Each branch fills the slots from the front, keeping tag list order, and loads only into
        // the slots made visible above.
        if(item.getUser_tag().size()>=3){
            GlideUtils.loadImg(mContext,item.getUser_tag().get(0).getTag_url(),helper.getView(R.id.iv_tag1));
            GlideUtils.loadImg(mContext,item.getUser_tag().get(1).getTag_url(),helper.getView(R.id.iv_tag2));
            GlideUtils.loadImg(mContext,item.getUser_tag().get(2).getTag_url(),helper.getView(R.id.iv_tag3));
        }else if(item.getUser_tag().size()==2){
            GlideUtils.loadImg(mContext,item.getUser_tag().get(0).getTag_url(),helper.getView(R.id.iv_tag1));
            GlideUtils.loadImg(mContext,item.getUser_tag().get(1).getTag_url(),helper.getView(R.id.iv_tag2));
        }else if(item.getUser_tag().size()==1){
            GlideUtils.loadImg(mContext,item.getUser_tag().get(0).getTag_url(),helper.getView(R.id.iv_tag1));
        }

        // An id of "0" or an empty id marks a non-skill item. The type row collapses, while the
        // order button only turns invisible and keeps its space.
        if("0".equals(item.getSkill_base_id()) || TextUtils.isEmpty(item.getSkill_base_id())){
            helper.setGone(R.id.ll_type,false);
            helper.setVisible(R.id.iv_order,false);
        }else {
            helper.setVisible(R.id.ll_type,true);
            helper.setText(R.id.tv_skill_exp,item.getSkill_exp());
            helper.setText(R.id.tv_price,item.getSkill_price()+"币/30分钟");

            GlideUtils.loadImg(mContext,item.getUser_sex_addres(),helper.getView(R.id.iv_sex));

            // no order button on the user's own items
            if(String.valueOf(item.getUser_all_id()).equals(SpUtils.getString("user_ID", ""))){
                helper.setVisible(R.id.iv_order,false);
            }else {
                helper.setVisible(R.id.iv_order,true);
            }
        }

        // These are registered on every bind, even while the order button is hidden. Clicks on
        // them go to the adapter's item-child-click listener.
        helper.addOnClickListener(R.id.iv_order);
        helper.addOnClickListener(R.id.ll_type);
        helper.addOnClickListener(R.id.iv_head);

    }

}
