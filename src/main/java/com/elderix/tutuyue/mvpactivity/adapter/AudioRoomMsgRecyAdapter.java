/*
 * Binds audio-room chat messages to RecyclerView rows, with one layout per message type code:
 * text, picture, gift, anchor notice and system notice. The constructor pairs each code with its
 * layout, and `BaseMultiItemQuickAdapter` then calls `convert` for each row with a recycled holder
 * of the matching view type. Text and gift rows share the same decoration steps: an optional
 * honour badge, an optional head frame and up to four small icons parsed from one comma-separated
 * string. Rows are reused across messages, so each branch sets the visibility of every optional
 * view it owns rather than relying on the inflated default.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.widget.MsgThumbImageView;

import java.util.ArrayList;
import java.util.List;

public class AudioRoomMsgRecyAdapter extends BaseMultiItemQuickAdapter<MsgBean, BaseViewHolder> {

    /**
     * Each code registered here needs a matching case in `convert`'s switch. Adding a message type
     * means adding both a layout pair here and a case there; a registered code without a case gets
     * a row that is never filled.
     */
    public AudioRoomMsgRecyAdapter(List<MsgBean> data, Context context) {
        super(data);
        addItemType(0, R.layout.audio_room_text_adapter);//文本消息
        addItemType(1, R.layout.audio_room_pic_adapter);//图片消息
        addItemType(7, R.layout.audio_room_gift_adapter);//礼物消息
        addItemType(9, R.layout.audio_room_zhubogg_adapter);//主播公告消息
        addItemType(16, R.layout.audio_room_sysgg_adapter);//系统公告消息
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {
        // The holder's view type is the code that picked its layout above, so every view id looked
        // up inside a case exists in that layout.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_nick_left, item.getUserName());
                helper.setText(R.id.nim_message_item_text_body, item.getContent());
                // `setGone`'s flag means "visible": true shows the view and false collapses it to
                // GONE. Hiding the badge when the URL is empty stops a recycled row from keeping
                // the badge image of an earlier message.
                if (!TextUtils.isEmpty(item.getHonourableUrl())) {
                    helper.setGone(R.id.im_hor_left, true);
                    GlideUtils.loadImg(mContext, item.getHonourableUrl(),helper.getView(R.id.im_hor_left));
                } else {
                    helper.setGone(R.id.im_hor_left, false);
                }
                if (!TextUtils.isEmpty(item.getHeadFrameUrl())) {
                    helper.setGone(R.id.img_head_frame, true);
                    GlideUtils.loadImg(mContext, item.getHeadFrameUrl(),helper.getView(R.id.img_head_frame));
                } else {
                    helper.setGone(R.id.img_head_frame, false);
                }

                // 逗号分隔的图标地址：性别、用户等级、魅力等级、财富等级
                if (!TextUtils.isEmpty(item.getOtherTip())) {
                    List<String> otherList = new ArrayList<>();
                    // Pieces are filtered before use, so a piece's place in the kept list, not in
                    // the raw string, picks its icon view. For example, five pieces where the
                    // second is empty keep four, and the third raw piece lands in the second view.
                    String[] otherurl = item.getOtherTip().split(",");
                    for (int i = 0; i < otherurl.length; i++) {
                        // Any piece beginning with "http" passes, and that already covers "https".
                        // Empty pieces and pieces with any other start are dropped.
                        if (!TextUtils.isEmpty(otherurl[i]) && (otherurl[i].startsWith("http") || otherurl[i].startsWith("https"))) {
                            otherList.add(otherurl[i]);
                        }
                    }
                    // Every branch sets all four icon views, since the row may come from a message
                    // with a different count. More than four kept URLs falls to the last branch
                    // and hides all four, as does an empty list.
                    if (otherList.size()==4) {
                        helper.setGone(R.id.iv_user_sex, true);
                        helper.setGone(R.id.iv_user_lev, true);
                        helper.setGone(R.id.iv_charm_lev, true);
                        helper.setGone(R.id.iv_treasure_lev, true);
                        GlideUtils.loadImg(mContext,otherList.get(0),helper.getView(R.id.iv_user_sex));
                        GlideUtils.loadImg(mContext,otherList.get(1),helper.getView(R.id.iv_user_lev));
                        GlideUtils.loadImg(mContext,otherList.get(2),helper.getView(R.id.iv_charm_lev));
                        GlideUtils.loadImg(mContext,otherList.get(3),helper.getView(R.id.iv_treasure_lev));
                    }
                    else if(otherList.size()==3){
                        helper.setGone(R.id.iv_user_sex, true);
                        helper.setGone(R.id.iv_user_lev, true);
                        helper.setGone(R.id.iv_charm_lev, true);
                        helper.setGone(R.id.iv_treasure_lev, false);
                        GlideUtils.loadImg(mContext,otherList.get(0),helper.getView(R.id.iv_user_sex));
                        GlideUtils.loadImg(mContext,otherList.get(1),helper.getView(R.id.iv_user_lev));
                        GlideUtils.loadImg(mContext,otherList.get(2),helper.getView(R.id.iv_charm_lev));
                    }
                    else if(otherList.size()==2){
                        helper.setGone(R.id.iv_user_sex, true);
                        helper.setGone(R.id.iv_user_lev, true);
                        helper.setGone(R.id.iv_charm_lev, false);
                        helper.setGone(R.id.iv_treasure_lev, false);
                        GlideUtils.loadImg(mContext,otherList.get(0),helper.getView(R.id.iv_user_sex));
                        GlideUtils.loadImg(mContext,otherList.get(1),helper.getView(R.id.iv_user_lev));
                    }
                    else if(otherList.size()==1){
                        helper.setGone(R.id.iv_user_sex, true);
                        helper.setGone(R.id.iv_user_lev, false);
                        helper.setGone(R.id.iv_charm_lev, false);
                        helper.setGone(R.id.iv_treasure_lev, false);
                        GlideUtils.loadImg(mContext,otherList.get(0),helper.getView(R.id.iv_user_sex));
                    }else{
                        helper.setGone(R.id.iv_user_sex, false);
                        helper.setGone(R.id.iv_user_lev, false);
                        helper.setGone(R.id.iv_charm_lev, false);
                        helper.setGone(R.id.iv_treasure_lev, false);
                    }
                } else {
                    helper.setGone(R.id.iv_user_sex, false);
                    helper.setGone(R.id.iv_user_lev, false);
                    helper.setGone(R.id.iv_charm_lev, false);
                    helper.setGone(R.id.iv_treasure_lev, false);
                }

                break;
            case 1:
                // For a picture message the content field holds the image path. Both size bounds
                // come from `MsgRecyAdapter.getImageMaxEdge()`, and `maskBg()` supplies the
                // rounded mask drawable.
                MsgThumbImageView thumbnail = helper.getView(R.id.message_item_thumb_thumbnail);
                thumbnail.loadAsPath(item.getContent(), MsgRecyAdapter.getImageMaxEdge(), MsgRecyAdapter.getImageMaxEdge(), maskBg());
                break;
            case 7:
                helper.setText(R.id.tv_nick_left, item.getUserName());
                helper.setText(R.id.tv_rec_name, item.getGiftRecName());
                // The count is prefixed with a literal "X", so a gift count of 3 shows "X3".
                helper.setText(R.id.tv_gift_sum, "X" + item.getGiftCount());
                GlideUtils.loadImg(mContext, item.getGiftPic(),helper.getView(R.id.iv_gift_right));
                if (!TextUtils.isEmpty(item.getHonourableUrl())) {
                    helper.setGone(R.id.im_hor_left, true);
                    GlideUtils.loadImg(mContext, item.getHonourableUrl(),  helper.getView(R.id.im_hor_left));
                } else {
                    helper.setGone(R.id.im_hor_left, false);
                }
                if (!TextUtils.isEmpty(item.getHeadFrameUrl())) {
                    helper.setGone(R.id.img_head_frame, true);
                    GlideUtils.loadImg(mContext, item.getHeadFrameUrl(),  helper.getView(R.id.img_head_frame));
                } else {
                    helper.setGone(R.id.img_head_frame, false);
                }

                // Same icon parsing and visibility table as the text row. A change to one copy
                // must be repeated in the other, or the two row types will show icons differently.
                if (!TextUtils.isEmpty(item.getOtherTip())) {
                    List<String> otherList = new ArrayList<>();
                    String[] otherurl = item.getOtherTip().split(",");
                    for (int i = 0; i < otherurl.length; i++) {
                        if (!TextUtils.isEmpty(otherurl[i]) && (otherurl[i].startsWith("http") || otherurl[i].startsWith("https"))) {
                            otherList.add(otherurl[i]);
                        }
                    }
                    if (otherList.size()==4) {
                        helper.setGone(R.id.iv_user_sex, true);
                        helper.setGone(R.id.iv_user_lev, true);
                        helper.setGone(R.id.iv_charm_lev, true);
                        helper.setGone(R.id.iv_treasure_lev, true);
                        GlideUtils.loadImg(mContext,otherList.get(0),helper.getView(R.id.iv_user_sex));
                        GlideUtils.loadImg(mContext,otherList.get(1),helper.getView(R.id.iv_user_lev));
                        GlideUtils.loadImg(mContext,otherList.get(2),helper.getView(R.id.iv_charm_lev));
                        GlideUtils.loadImg(mContext,otherList.get(3),helper.getView(R.id.iv_treasure_lev));
                    }
                    else if(otherList.size()==3){
                        helper.setGone(R.id.iv_user_sex, true);
                        helper.setGone(R.id.iv_user_lev, true);
                        helper.setGone(R.id.iv_charm_lev, true);
                        helper.setGone(R.id.iv_treasure_lev, false);
                        GlideUtils.loadImg(mContext,otherList.get(0),helper.getView(R.id.iv_user_sex));
                        GlideUtils.loadImg(mContext,otherList.get(1),helper.getView(R.id.iv_user_lev));
                        GlideUtils.loadImg(mContext,otherList.get(2),helper.getView(R.id.iv_charm_lev));
                    }
                    else if(otherList.size()==2){
                        helper.setGone(R.id.iv_user_sex, true);
                        helper.setGone(R.id.iv_user_lev, true);
                        helper.setGone(R.id.iv_charm_lev, false);
                        helper.setGone(R.id.iv_treasure_lev, false);
                        GlideUtils.loadImg(mContext,otherList.get(0),helper.getView(R.id.iv_user_sex));
                        GlideUtils.loadImg(mContext,otherList.get(1),helper.getView(R.id.iv_user_lev));
                    }
                    else if(otherList.size()==1){
                        helper.setGone(R.id.iv_user_sex, true);
                        helper.setGone(R.id.iv_user_lev, false);
                        helper.setGone(R.id.iv_charm_lev, false);
                        helper.setGone(R.id.iv_treasure_lev, false);
                        GlideUtils.loadImg(mContext,otherList.get(0),helper.getView(R.id.iv_user_sex));
                    }else{
                        helper.setGone(R.id.iv_user_sex, false);
                        helper.setGone(R.id.iv_user_lev, false);
                        helper.setGone(R.id.iv_charm_lev, false);
                        helper.setGone(R.id.iv_treasure_lev, false);
                    }
                } else {
                    helper.setGone(R.id.iv_user_sex, false);
                    helper.setGone(R.id.iv_user_lev, false);
                    helper.setGone(R.id.iv_charm_lev, false);
                    helper.setGone(R.id.iv_treasure_lev, false);
                }

                break;
            // A system notice fills only its body text and has no badge, frame or icons to reset.
            case 16:

                helper.setText(R.id.nim_message_item_text_body, item.getContent());

                break;
            // An anchor notice shows the badge and head frame like a user message, but it has no
            // nickname or icon row.
            case 9:
                if (!TextUtils.isEmpty(item.getHonourableUrl())) {
                    helper.setGone(R.id.im_hor_left, true);
                    GlideUtils.loadImg(mContext, item.getHonourableUrl(),  helper.getView(R.id.im_hor_left));
                } else {
                    helper.setGone(R.id.im_hor_left, false);
                }
                if (!TextUtils.isEmpty(item.getHeadFrameUrl())) {
                    helper.setGone(R.id.img_head_frame, true);
                    GlideUtils.loadImg(mContext, item.getHeadFrameUrl(),  helper.getView(R.id.img_head_frame));
                } else {
                    helper.setGone(R.id.img_head_frame, false);
                }

                helper.setText(R.id.nim_message_item_text_body, item.getContent());
                break;
            // An unknown type code is left exactly as inflated.
            default:
                break;
        }

    }

    /**
     * Returns the drawable id that the picture thumbnail uses as its rounded mask.
     */
    private int maskBg() {
        return R.drawable.nim_message_item_round_bg;
    }


}
