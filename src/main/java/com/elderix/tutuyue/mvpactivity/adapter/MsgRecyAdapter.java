/*
 * Binds chat messages to rows of one shared layout. Each row goes on the left or the right
 * depending on whether the sender is self, and its message type picks text, image, gift, red
 * packet or a full-width notice. Rows are recycled, so the branches show or hide the sections they
 * use rather than relying on the layout's defaults. Time headers are not decided while binding.
 * updateShowTimeItem must first walk the message list and record, in timedItems, the ids whose
 * time should show. convert then only looks each id up through needShowTime.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.utils.AppContants;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.ScreenUtil;
import com.elderix.tutuyue.utils.TimeUtil;
import com.elderix.tutuyue.utils.UiUtil;
import com.elderix.tutuyue.widget.CircleImageView;
import com.elderix.tutuyue.widget.MsgThumbImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MsgRecyAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {
    /**
     * Anchor for the time-header walk in updateShowTimeItem. It holds the last message that got a
     * header, not simply the previous message, and is reset to null at the start of every walk.
     */
    private MsgBean lastMsgBean;
    /**
     * Ids of messages whose time header should be visible. The set is only changed by setShowTime
     * and read by needShowTime, so a row shows a header only if a walk has put its id here.
     */
    private Set<Long> timedItems = new HashSet<>();
    private Context context;

    public MsgRecyAdapter(List<MsgBean> data, Context context) {
        super(R.layout.item_message, data);
        this.context = context;
    }

    /**
     * Order matters here: first the time header, then the side-wide setup, then the type branch,
     * and last the type-20 override, which re-hides pieces the side branch may have shown. In
     * BaseViewHolder, setGone(id, true) makes a view visible and false makes it GONE.
     */
    @Override
    protected void convert(BaseViewHolder helper, MsgBean msgBean) {
        FrameLayout frMessage = helper.getView(R.id.message_item_content);
        TextView textView = helper.getView(R.id.nim_message_item_text_body);
        CircleImageView leftHead = helper.getView(R.id.message_item_portrait_left);
        CircleImageView rightHead = helper.getView(R.id.message_item_portrait_right);
        CircleImageView giftHead = helper.getView(R.id.img_gift_rec);
        ImageView giftPic = helper.getView(R.id.iv_gift_right);
        MsgThumbImageView msgThumbImageView = helper.getView(R.id.message_item_thumb_thumbnail);
        // Registered on every bind so that clicks on these child views reach the adapter's
        // item-child click listener, where the caller tells the thumbnail, either avatar and the
        // red-packet strip apart by id.
        helper.addOnClickListener(R.id.message_item_thumb_thumbnail);
        helper.addOnClickListener(R.id.message_item_portrait_left);//左侧头像
        helper.addOnClickListener(R.id.message_item_portrait_right);//右侧头像
        helper.addOnClickListener(R.id.left_pac_bg);//红包背景条
        LinearLayout linearLayout = helper.getView(R.id.message_item_body);//内容层布局


            // The header shows only if updateShowTimeItem has already marked this id. An item
            // added without a fresh walk gets no header.
            if (needShowTime(msgBean)) {
                helper.setGone(R.id.message_item_time, true);
                // An empty send time falls back to the current clock, matching how setShowTimeFlag
                // treats a missing time.
                if (TextUtils.isEmpty(msgBean.getSendTime())) {
                    helper.setText(R.id.message_item_time, TimeUtil.getTimeShowString(System.currentTimeMillis(), false));
                }else {
                    // sendTime holds seconds, so it is scaled to milliseconds: "1700000000"
                    // becomes 1700000000000. A non-numeric string makes Long.parseLong throw
                    // NumberFormatException.
                    helper.setText(R.id.message_item_time, TimeUtil.getTimeShowString(Long.parseLong(msgBean.getSendTime()) * 1000, false));
                }

            } else {
                helper.setGone(R.id.message_item_time, false);
            }


        FlexboxLayout flexBoxRight = helper.getView(R.id.flex_box_right);
        // The right-side flexbox gets new ImageViews added on every right-hand bind, so it is
        // emptied first. Without this, a recycled row would pile up badges from earlier messages.
        flexBoxRight.removeAllViews();
        boolean isRight = msgBean.isSelf();
        if (!isRight) {//左侧消息
            GlideUtils.loadImg(context, msgBean.getHeadUrl(), leftHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
            helper.setText(R.id.tv_nick_left, msgBean.getUserName());
            // The unused side's nickname is blanked because a recycled row may still carry the
            // other side's name.
            helper.setText(R.id.tv_nick_right, "");

            helper.setGone(R.id.message_item_portrait_left, true);
            helper.setGone(R.id.message_item_portrait_right, false);
            helper.setGone(R.id.fr_l, true);
            helper.setGone(R.id.fr_r, false);
            //设置左侧整个布局
            helper.setGone(R.id.ll_info_right, false);
            helper.setGone(R.id.ll_info_left, true);
            // The gift title and count colours are set per side before the type branch, so a gift
            // row gets grey/black text on the left and color_f2 on the right.
            helper.setTextColor(R.id.tv_gift_sum, mContext.getResources().getColor(R.color.text_gray));
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));
            //设置内容层布局左对齐
            setGravity(linearLayout, Gravity.LEFT);
            //不同类型消息区分
            if (msgBean.getNewsType() == 0) {//文本
                textView.setVisibility(View.VISIBLE);
                helper.setGone(R.id.left_pac_bg, false);
                textView.setBackgroundResource(R.drawable.nim_message_item_left_selector);
                // Horizontal padding is 15dp on the left and 10dp on the right; the right-hand
                // branch mirrors this as 10dp and 15dp.
                textView.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
                textView.setTextColor(Color.BLACK);
                textView.setText(msgBean.getContent());
                helper.setGone(R.id.message_item_thumb_thumbnail, false);
                helper.setGone(R.id.message_item_content, true);
                helper.setGone(R.id.lin_gift, false);
            } else if (msgBean.getNewsType() == 1) {//图片
                textView.setVisibility(View.GONE);
                helper.setGone(R.id.left_pac_bg, false);
                helper.setGone(R.id.message_item_thumb_thumbnail, true);
                helper.setGone(R.id.message_item_content, false);
                // The name worked out from the content URL picks the asset family for an animated
                // emoji result image.
                String name = CommonUtils.getTypeByPicUrl(msgBean.getContent());

                //设置图片大小
                ViewGroup.LayoutParams ps = msgThumbImageView.getLayoutParams();
                // The thumbnail is forced to a square of getImageMaxEdge() on both sides, whatever
                // the source image's shape.
                ps.width = getImageMaxEdge();
                ps.height = getImageMaxEdge();
                msgThumbImageView.setLayoutParams(ps);
                // The asset image is used only when all three values are present: a type name,
                // isShow true, and a non-empty result. The file read is
                // "ani_emoji/<name>_<result>.png".
                if (!TextUtils.isEmpty(name) && msgBean.getIsShow() && !TextUtils.isEmpty(msgBean.getResult())) {
                    Bitmap bitmap = CommonUtils.getImageFromAssetsFile(mContext, "ani_emoji/" + name + "_" + msgBean.getResult() + ".png");
                    msgThumbImageView.setImageBitmap(bitmap);
                } else {
                    // Otherwise the content string is loaded as an image path, scaled to the same
                    // square and masked with the rounded background from maskBg().
                    msgThumbImageView.loadAsPath(msgBean.getContent(), getImageMaxEdge(), getImageMaxEdge(), maskBg());
                }
                helper.setGone(R.id.lin_gift, false);
            } else if (msgBean.getNewsType() == 7) {//大礼物消息
                textView.setVisibility(View.GONE);
                helper.setGone(R.id.left_pac_bg, false);
                // The gift card reuses the left text-bubble background, so both message kinds look
                // alike on this side.
                helper.setBackgroundRes(R.id.lin_gift, R.drawable.nim_message_item_left_selector);
                helper.setGone(R.id.message_item_thumb_thumbnail, false);
                helper.setGone(R.id.message_item_content, true);
                helper.setText(R.id.tv_title, "送给 " + msgBean.getGiftRecName());
                helper.setText(R.id.tv_gift_sum, msgBean.getGiftName() + " x" + msgBean.getGiftCount());
                GlideUtils.loadImg(context, msgBean.getHeadUrl(), giftHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
                GlideUtils.loadImg(context, msgBean.getGiftPic(), giftPic);
                helper.setGone(R.id.lin_gift, true);
            }else if (msgBean.getNewsType() == 19){//红包
                textView.setVisibility(View.GONE);
                helper.setGone(R.id.message_item_thumb_thumbnail, false);
                helper.setGone(R.id.left_pac_bg,true);
                helper.setGone(R.id.message_item_content, false);
                helper.setText(R.id.tv_redpac_desc,msgBean.getRedPacDesc());
                // Three states are handled. 0 shows the claim prompt on pac_bg. 1 shows the
                // claimed label on timeout_red_bg. Any other value falls through to the expired
                // label.
                if (msgBean.getRedPacketState() == 0){//未领取
                    helper.setBackgroundRes(R.id.left_pac_bg,R.drawable.pac_bg);
                    helper.setText(R.id.tv_redpac_state,"领取红包");
                }else if (msgBean.getRedPacketState() == 1){//已领取
                    helper.setText(R.id.tv_redpac_state,"红包已领取");
                    helper.setBackgroundRes(R.id.left_pac_bg,R.drawable.timeout_red_bg);
                }else {//已经过期了
                    helper.setText(R.id.tv_redpac_state,"红包已过期");
                    helper.setBackgroundRes(R.id.left_pac_bg,R.drawable.timeout_red_bg);
                }
                helper.setGone(R.id.lin_gift, false);
            }
            //加载左侧个人标签
            if (!TextUtils.isEmpty(msgBean.getHonourableUrl())) {
                helper.setGone(R.id.im_hor_left, true);
                GlideUtils.loadImg(context, msgBean.getHonourableUrl(), helper.getView(R.id.im_hor_left));
            } else {
                helper.setGone(R.id.im_hor_left, false);
            }

            if (!TextUtils.isEmpty(msgBean.getHeadFrameUrl())) {
                helper.setGone(R.id.img_head_frame, true);
                GlideUtils.loadImg(context, msgBean.getHeadFrameUrl(), helper.getView(R.id.img_head_frame));
            } else {
                helper.setGone(R.id.img_head_frame, false);
            }
            //加载其他消息标签
            helper.setGone(R.id.im_hor_right, false);
            if (!TextUtils.isEmpty(msgBean.getOtherTip())) {
                List<String> otherTip = new ArrayList<>();
                String[] split = msgBean.getOtherTip().split(",");
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i])) {
                        if (split[i].startsWith("http") || split[i].startsWith("https")) {
                            otherTip.add(split[i]);
                        }
                    }
                }
                // Kept URLs fill the four slots in order (sex, user level, charm level, treasure
                // level), and unused slots are hidden. With the two-URL example above, only sex
                // and user level show.
                if (otherTip.size() == 4) {//性别,用户等级,魅力等级,宝藏等级
                    helper.setGone(R.id.iv_user_sex, true);
                    helper.setGone(R.id.iv_user_lev, true);
                    helper.setGone(R.id.iv_charm_lev, true);
                    helper.setGone(R.id.iv_treasure_lev, true);
                    GlideUtils.loadImg(context, otherTip.get(0), helper.getView(R.id.iv_user_sex));
                    GlideUtils.loadImg(context, otherTip.get(1), helper.getView(R.id.iv_user_lev));
                    GlideUtils.loadImg(context, otherTip.get(2), helper.getView(R.id.iv_charm_lev));
                    GlideUtils.loadImg(context, otherTip.get(3), helper.getView(R.id.iv_treasure_lev));
                } else if (otherTip.size() == 3) {//性别,用户等级,魅力等级
                    helper.setGone(R.id.iv_user_sex, true);
                    helper.setGone(R.id.iv_user_lev, true);
                    helper.setGone(R.id.iv_charm_lev, true);
                    helper.setGone(R.id.iv_treasure_lev, false);
                    GlideUtils.loadImg(context, otherTip.get(0), helper.getView(R.id.iv_user_sex));
                    GlideUtils.loadImg(context, otherTip.get(1), helper.getView(R.id.iv_user_lev));
                    GlideUtils.loadImg(context, otherTip.get(2), helper.getView(R.id.iv_charm_lev));
                } else if (otherTip.size() == 2) {//:性别,用户等级
                    helper.setGone(R.id.iv_user_sex, true);
                    helper.setGone(R.id.iv_user_lev, true);
                    helper.setGone(R.id.iv_charm_lev, false);
                    helper.setGone(R.id.iv_treasure_lev, false);
                    GlideUtils.loadImg(context, otherTip.get(0), helper.getView(R.id.iv_user_sex));
                    GlideUtils.loadImg(context, otherTip.get(1), helper.getView(R.id.iv_user_lev));
                } else if (otherTip.size() == 1) {//性别
                    helper.setGone(R.id.iv_user_sex, true);
                    helper.setGone(R.id.iv_user_lev, false);
                    helper.setGone(R.id.iv_charm_lev, false);
                    helper.setGone(R.id.iv_treasure_lev, false);
                    GlideUtils.loadImg(context, otherTip.get(0), helper.getView(R.id.iv_user_sex));
                } else {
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
        } else {//右侧消息
            // The right-hand branch mirrors the left one, but shows all badge URLs in a flexbox
            // instead of four fixed slots.
            GlideUtils.loadImg(context, msgBean.getHeadUrl(), rightHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
            helper.setText(R.id.tv_nick_right, msgBean.getUserName());
            helper.setText(R.id.tv_nick_left, "");

            helper.setGone(R.id.message_item_portrait_left, false);
            helper.setGone(R.id.message_item_portrait_right, true);
            helper.setGone(R.id.fr_l, false);
            helper.setGone(R.id.fr_r, true);
            helper.setGone(R.id.ll_info_right, true);
            helper.setGone(R.id.ll_info_left, false);
            // Both gift labels use color_f2 on this side, against grey and black on the left.
            helper.setTextColor(R.id.tv_gift_sum, mContext.getResources().getColor(R.color.color_f2));
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_f2));
            //设置内容层布局右对齐
            setGravity(linearLayout, Gravity.RIGHT);
            //不同类型消息区分
            if (msgBean.getNewsType() == 0) {//文本
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.nim_message_item_right_selector);
                textView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
                textView.setTextColor(Color.WHITE);
                textView.setText(msgBean.getContent());
                helper.setGone(R.id.message_item_thumb_thumbnail, false);
                helper.setGone(R.id.message_item_content, true);
                helper.setGone(R.id.lin_gift, false);
                helper.setGone(R.id.left_pac_bg, false);

            } else if (msgBean.getNewsType() == 1) {//图片
                textView.setVisibility(View.GONE);
                helper.setGone(R.id.message_item_thumb_thumbnail, true);
                helper.setGone(R.id.message_item_content, false);
                helper.setGone(R.id.lin_gift, false);
                helper.setGone(R.id.left_pac_bg, false);
                String name = CommonUtils.getTypeByPicUrl(msgBean.getContent());

                //设置图片大小
                ViewGroup.LayoutParams ps = msgThumbImageView.getLayoutParams();
                ps.width = getImageMaxEdge();
                ps.height = getImageMaxEdge();
                msgThumbImageView.setLayoutParams(ps);
                if (!TextUtils.isEmpty(name) && msgBean.getIsShow() && !TextUtils.isEmpty(msgBean.getResult())) {
                    Bitmap bitmap = CommonUtils.getImageFromAssetsFile(mContext, "ani_emoji/" + name + "_" + msgBean.getResult() + ".png");
                    msgThumbImageView.setImageBitmap(bitmap);
                } else {
                    msgThumbImageView.loadAsPath(msgBean.getContent(), getImageMaxEdge(), getImageMaxEdge(), maskBg());
                }
            } else if (msgBean.getNewsType() == 7) {//大礼物消息
                textView.setVisibility(View.GONE);
                helper.setGone(R.id.left_pac_bg, false);
                // The right-side gift card reuses the right text-bubble background.
                helper.setBackgroundRes(R.id.lin_gift, R.drawable.nim_message_item_right_selector);
                helper.setGone(R.id.message_item_thumb_thumbnail, false);
                helper.setGone(R.id.message_item_content, true);
                helper.setText(R.id.tv_title, "送给 " + msgBean.getGiftRecName());
                AppLog.e("送给对象为 = " + msgBean.getGiftRecName());
                helper.setText(R.id.tv_gift_sum, msgBean.getGiftName() + " x" + msgBean.getGiftCount());
                GlideUtils.loadImg(context, msgBean.getHeadUrl(), giftHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
                GlideUtils.loadImg(context, msgBean.getGiftPic(), giftPic);
                helper.setGone(R.id.lin_gift, true);

            }else if (msgBean.getNewsType() == 19){//红包
                textView.setVisibility(View.GONE);
                helper.setGone(R.id.message_item_thumb_thumbnail, false);
                helper.setGone(R.id.message_item_content, false);
                helper.setGone(R.id.lin_gift, false);
                helper.setGone(R.id.left_pac_bg,true);
                helper.setText(R.id.tv_redpac_desc,msgBean.getRedPacDesc());
                if (msgBean.getRedPacketState() == 0){//未领取
                    helper.setBackgroundRes(R.id.left_pac_bg,R.drawable.pac_bg);
                    helper.setText(R.id.tv_redpac_state,"领取红包");
                }else if (msgBean.getRedPacketState() == 1){//已领取
                    helper.setBackgroundRes(R.id.left_pac_bg,R.drawable.timeout_red_bg);
                    helper.setText(R.id.tv_redpac_state,"红包已领取");
                }else {//已经过期了
                    helper.setBackgroundRes(R.id.left_pac_bg,R.drawable.timeout_red_bg);
                    helper.setText(R.id.tv_redpac_state,"红包已过期");
                }
            }
            //加载右侧个人标签
            if (!TextUtils.isEmpty(msgBean.getHonourableUrl())) {
                helper.setGone(R.id.im_hor_right, true);
                GlideUtils.loadImg(context, msgBean.getHonourableUrl(), helper.getView(R.id.im_hor_right));
            } else {
                helper.setGone(R.id.im_hor_right, false);
            }
            //加载右侧消息标签
            helper.setGone(R.id.im_hor_left, false);
            // Every comma-separated entry starting with "http" becomes its own badge. The count is
            // not capped, so three URLs add three views in the order they appear.
            if (!TextUtils.isEmpty(msgBean.getOtherTip())) {
                String[] split = msgBean.getOtherTip().split(",");
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i])) {
                        if (split[i].startsWith("http") || split[i].startsWith("https")) {
                            ImageView imageView = new ImageView(mContext);
                            // Each badge is 21dp tall and wraps its width to the loaded image.
                            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UiUtil.dip2px(21)));
                            GlideUtils.loadImg(context, split[i], imageView);
                            flexBoxRight.addView(imageView);
                        }
                    }
                }
            }
        }
        // A notice row drops the message frame, both avatar frames and the name layout, leaving
        // only the tip text. This runs after the side branch, so it overrides the fr_l/fr_r
        // visibility set there.
        if (msgBean.getNewsType() == 20) {//公告方式消息
            helper.setGone(R.id.message_item_tip, true);
            helper.setText(R.id.message_item_tip, msgBean.getContent());
            helper.setGone(R.id.fr_message, false);
            helper.setGone(R.id.fr_l, false);
            helper.setGone(R.id.fr_r, false);
            helper.setGone(R.id.message_team_item_name_layout, false);
        } else {
            helper.setGone(R.id.message_item_tip, false);
            helper.setGone(R.id.fr_message, true);
            // Non-notice rows bring back exactly one avatar frame. This is needed because a
            // recycled row may have been a notice with both frames hidden.
            helper.setGone(R.id.fr_l, !isRight);
            helper.setGone(R.id.fr_r, isRight);
            helper.setGone(R.id.message_team_item_name_layout, true);
        }

    }


    /**
     * The view's parent must be a FrameLayout, or the cast throws ClassCastException. The existing
     * params object is changed in place rather than replaced.
     */
    protected final void setGravity(View view, final int gravity) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = gravity;
    }


    /**
     * The thumbnail edge as a fraction of screen width.
     */
    private static final double HALF_EDGE_WIDTH = 0.34375;

    private int maskBg() {
        return R.drawable.nim_message_item_round_bg;
    }

    /**
     * Example: a 1080px-wide screen gives 1080 × 0.34375 = 371.25, truncated to 371px. The result
     * depends on ScreenUtil.screenWidth having been set already.
     */
    public static int getImageMaxEdge() {
        return (int) (ScreenUtil.screenWidth * HALF_EDGE_WIDTH);
    }

    /**
     * The lookup uses the message id, so two messages sharing an id share one header decision.
     */
    public boolean needShowTime(MsgBean bean) {
        return timedItems.contains(bean.get_id());
    }

    /**
     * Each item is compared against the last item that got a header, not against the one just
     * before it. Suppose the interval were 300: times 1000, 1100 and 1400 give headers on 1000 and
     * 1400, since 1400 - 1000 = 400. The set is not cleared first; each walked id is either added
     * or removed.
     */
    public void updateShowTimeItem(List<MsgBean> items) {
        lastMsgBean = null;
        for (MsgBean item : items) {
            boolean needShow = setShowTimeFlag(item, lastMsgBean);
            if (needShow) {
                // The anchor moves only when a header is shown, so a run of close messages is
                // measured from its first message.
                lastMsgBean = item;
            }
        }
    }

    /**
     * 设置消息Tag
     *
     * @param item
     * @param lastItem 上一条消息
     * @return 是否显示时间
     */
    private boolean setShowTimeFlag(MsgBean item, MsgBean lastItem) {
        boolean needShowTime = true;
        // The first item of a walk always gets a header.
        if (lastItem == null) {
            setShowTime(item, true);
        } else {
            long lastTime;
            // Times are seconds. A missing time on either message counts as "now", so a new unsent
            // message next to an old one usually gets a header.
            if (TextUtils.isEmpty(lastItem.getSendTime())) {
                lastTime = System.currentTimeMillis() / 1000;
            } else {
                lastTime = Long.parseLong(lastItem.getSendTime());
            }

            long curTime;
            if (TextUtils.isEmpty(item.getSendTime())){
                curTime = System.currentTimeMillis()/1000;
            }else {
                curTime = Long.parseLong(item.getSendTime());
            }

            // Differences below AppContants.displayMsgTimeWithInterval suppress the header. A
            // negative difference (an earlier timestamp after a later one) also counts as "below".
            if (curTime - lastTime < AppContants.displayMsgTimeWithInterval) {
                needShowTime = false;
                setShowTime(item, false);
            } else {
                setShowTime(item, true);
            }
        }
        return needShowTime;
    }

    /**
     * Removal matters as well as adding: a walk over reordered data can turn off a header an
     * earlier walk turned on.
     */
    private void setShowTime(MsgBean bean, boolean show) {
        if (show) {
            timedItems.add(bean.get_id());
        } else {
            timedItems.remove(bean.get_id());
        }
    }


}
