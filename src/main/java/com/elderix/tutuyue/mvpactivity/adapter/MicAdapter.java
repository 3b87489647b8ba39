/*
 * Binds each microphone seat of a live room to one item_mic row. For every bind it resets the
 * avatar frame, the speaking ring and the dice-shaking animation. It then sets the seat picture
 * and label from the seat state, the link, add-time and charm badges, and the dice-game panel
 * chosen by the game state. The two animation fields are shared by all rows and are overwritten on
 * every bind. Glide requests on the seat image are cleared when a row is recycled.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.Micinfo;
import com.elderix.tutuyue.bean.socket.ShaiziResult;
import com.elderix.tutuyue.mvpactivity.live.BaseLiveActivity;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.SpUtils;

import java.util.List;

/**
 * 麦位
 */
public class MicAdapter extends BaseQuickAdapter<Micinfo, BaseViewHolder> {
    /**
     * Reassigned in every convert call, so it only ever refers to the speaking-ring background of
     * the row bound last.
     */
    private AnimationDrawable mAnimationDrawable;
    /**
     * Same as the ring field, but for the img_shai_bg background of the row bound last.
     */
    private AnimationDrawable yaoAnimationDrawable;

    public MicAdapter(@Nullable List<Micinfo> data) {
        super(R.layout.item_mic, data);
    }

    /**
     * Recycled holders keep the previous seat's visibility and images, so each indicator below is
     * set explicitly in both branches rather than only when it changes.
     */
    @Override
    protected void convert(BaseViewHolder helper, Micinfo item) {
        ImageView view = helper.getView(R.id.img_mic1);
        // TextUtils.isEmpty also treats a null URL as empty. The frame is removed from the layout
        // with GONE, while the ring is only made INVISIBLE and keeps its space.
        if (TextUtils.isEmpty(item.getUserpic())) {   //头像没有就隐藏头像框和动效
            helper.setGone(R.id.img_head_frame, false);
            helper.setVisible(R.id.circle, false);
        } else {
            helper.setVisible(R.id.circle, true);
            if (!TextUtils.isEmpty(item.getUser_employ_frame())) {   //头像框
                helper.setGone(R.id.img_head_frame, true);
                GlideUtils.loadImg(mContext, item.getUser_employ_frame(), helper.getView(R.id.img_head_frame));
            } else {
                helper.setGone(R.id.img_head_frame, false);
            }
        }
        // Both backgrounds are cast to AnimationDrawable, so item_mic must give these views an
        // animation-list background or none; a null background skips the animation code below.
        yaoAnimationDrawable = (AnimationDrawable) helper.getView(R.id.img_shai_bg).getBackground();
        mAnimationDrawable = (AnimationDrawable) helper.getView(R.id.circle).getBackground();
        // Starts the speaking ring, leaving one already running alone; a silent seat stops it.
        if (item.isShowCircle() && mAnimationDrawable != null) {    //正在说话动画
            if (!mAnimationDrawable.isRunning()) {
                mAnimationDrawable.start();
                mAnimationDrawable.setVisible(true, true); //重新一直绘制第一帧
            }
        } else if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
            // Frame 0 is reselected after stopping, so an idle ring shows its first frame rather
            // than whatever frame it stopped on.
            mAnimationDrawable.selectDrawable(0);
        }

        // The dice-shaking animation uses the same start-if-idle and stop-and-rewind pattern as
        // the speaking ring.
        if (item.isShowYaoanim()) {
            if (yaoAnimationDrawable != null) {
                if (!yaoAnimationDrawable.isRunning()) {
                    yaoAnimationDrawable.start();
                    yaoAnimationDrawable.setVisible(true, true); //重新一直绘制第一帧
                }
            }
        } else {
            if (yaoAnimationDrawable != null && yaoAnimationDrawable.isRunning()) {
                yaoAnimationDrawable.stop();
                yaoAnimationDrawable.selectDrawable(0);
            }

        }

        view.setTag(R.id.img_pic_id, helper.getAdapterPosition());
        int taggedPosition = (int) view.getTag(R.id.img_pic_id);
        if (helper.getAdapterPosition() == taggedPosition) {
            // The state string picks the seat image and label; any value other than "0", "1" or
            // "2" leaves the image and name from the row's previous bind.
            switch (item.getState()) {
                case "0":     //0代表没人或开麦
                    if (item.isIsboss()) {   //如果是老板位就显示老板图
                        view.setImageResource(R.drawable.boss);
                        helper.setText(R.id.tv_mic1_name, "老板位");
                    } else {
                        view.setImageResource(R.drawable.empty_mic);
                        // The label uses the 1-based position, so the row at adapter position 0
                        // reads "1号位" and position 7 reads "8号位".
                        helper.setText(R.id.tv_mic1_name, helper.getAdapterPosition() + 1 + "号位");
                    }
                    break;
                case "1":   //1代表有人
                    // The empty-seat image is set before the avatar load is requested, so the
                    // previous occupant's picture is not left in the view.
                    view.setImageResource(R.drawable.empty_mic);
                    GlideUtils.loadImg(mContext, item.getUserpic(), view);
                    helper.setText(R.id.tv_mic1_name, item.getUsernmae());
                    break;
                case "2":  //2代表闭麦或锁麦
                    if (item.isIsboss()) {   //如果是老板位就显示老板图
                        view.setImageResource(R.drawable.boss);
                    } else {
                        view.setImageResource(R.drawable.mic_lock);
                    }
                    // Any locked seat, boss seat included, is labelled "已锁"; only the picture
                    // differs.
                    helper.setText(R.id.tv_mic1_name, "已锁");
                    break;
            }
        }

        // Only the exact string "1" hides img_ping; every other value shows it.
        if (item.getMacsound().equals("1")) {   //true就显示麦断线
            helper.setGone(R.id.img_ping, false);
        } else {
            helper.setGone(R.id.img_ping, true);
        }


        if (item.isAddTime()) {    //添加时长
            helper.setVisible(R.id.lin_addtime, true);
        } else {
            helper.setVisible(R.id.lin_addtime, false);
        }

        // A zero count removes the charm block; any other value, negative included, is shown as
        // plain text.
        if (item.getMeiliCount() == 0) {   //魅力值
            helper.setGone(R.id.lin_meili, false);
        } else {
            helper.setGone(R.id.lin_meili, true);
            helper.setText(R.id.tv_meili_count1, "" + item.getMeiliCount());
        }

        // State 0 hides the game panel with INVISIBLE, so the row keeps its height, while the
        // result row and the kaipai badge are removed with GONE.
        if (item.getGameState() == 0) {
            helper.setVisible(R.id.lin_game_view, false);
            helper.setGone(R.id.game_result, false);
            helper.setGone(R.id.img_kaipai_state, false);
        } else if (item.getGameState() == 1) {  //已经进行分配游戏，准备开始游戏
            helper.setVisible(R.id.lin_game_view, true);
            helper.setVisible(R.id.lin_game_buttons, true);
            helper.setGone(R.id.game_result, false);
            // The user id stored in SpUtils is compared with the seat's user id. The local user's
            // own seat gets btn_go and btn_exit_game, and every other seat gets btn_game_begin.
            if (SpUtils.getString("user_ID", "").equals(item.getUserid())) {
                helper.setGone(R.id.btn_go, true);
                helper.setGone(R.id.btn_exit_game, true);
                helper.setGone(R.id.btn_game_begining, false);
                helper.setGone(R.id.btn_game_begin, false);
                helper.setGone(R.id.btn_look_shai, false);
            } else {
                helper.setGone(R.id.btn_go, false);
                helper.setGone(R.id.btn_exit_game, false);
                helper.setGone(R.id.btn_game_begining, false);
                helper.setGone(R.id.btn_game_begin, true);
                helper.setGone(R.id.btn_look_shai, false);
            }
            helper.setGone(R.id.img_kaipai_state, false);
        } else if (item.getGameState() == 2) {   //游戏正在进行中
            helper.setGone(R.id.game_result, false);
            helper.setVisible(R.id.lin_game_view, true);
            helper.setVisible(R.id.lin_game_buttons, true);
            helper.setGone(R.id.btn_go, false);
            helper.setGone(R.id.btn_exit_game, false);
            helper.setGone(R.id.btn_game_begining, true);
            helper.setGone(R.id.btn_game_begin, false);

            helper.setGone(R.id.btn_look_shai, false);
            helper.setGone(R.id.img_kaipai_state, false);

        } else {   //游戏结果
            // With a result and isShowGameResult, the five dice faces replace the panel. With a
            // result but without that flag, only btn_look_shai is offered. With no result, the
            // panel stays visible without its button row.
            if (item.getShaiziResult() != null) {
                if (item.isShowGameResult()) {    //会不会显示掷骰子的图
                    helper.setVisible(R.id.lin_game_buttons, false);
                    helper.setGone(R.id.btn_look_shai, false);
                    helper.setVisible(R.id.lin_game_view, false);
                    helper.setGone(R.id.game_result, true);

                    ShaiziResult shaiziResult = item.getShaiziResult();
                    // Each of the five dice values is turned into an image by
                    // BaseLiveActivity.getShaiziDrawable.
                    helper.setImageResource(R.id.img_game_size1, BaseLiveActivity.getShaiziDrawable(shaiziResult.getOne()));
                    helper.setImageResource(R.id.img_game_size2, BaseLiveActivity.getShaiziDrawable(shaiziResult.getTwo()));
                    helper.setImageResource(R.id.img_game_size3, BaseLiveActivity.getShaiziDrawable(shaiziResult.getThree()));
                    helper.setImageResource(R.id.img_game_size4, BaseLiveActivity.getShaiziDrawable(shaiziResult.getFour()));
                    helper.setImageResource(R.id.img_game_size5, BaseLiveActivity.getShaiziDrawable(shaiziResult.getFive()));
                } else {
                    helper.setVisible(R.id.lin_game_view, true);

                    helper.setGone(R.id.btn_go, false);
                    helper.setGone(R.id.btn_exit_game, false);
                    helper.setGone(R.id.btn_game_begining, false);
                    helper.setGone(R.id.btn_game_begin, false);

                    helper.setVisible(R.id.lin_game_buttons, true);
                    helper.setGone(R.id.btn_look_shai, true);
                    helper.setGone(R.id.game_result, false);
                }
            } else {
                helper.setGone(R.id.game_result, false);
                helper.setVisible(R.id.lin_game_view, true);
                helper.setVisible(R.id.lin_game_buttons, false);
            }

            // The kaipai badge is only set in the result stage: 1 shows kaipai_ing, 2 shows bukai,
            // and any other value removes it.
            if (item.getKaiPaiState() == 1) {
                helper.setGone(R.id.img_kaipai_state, true);
                helper.setImageResource(R.id.img_kaipai_state, R.drawable.kaipai_ing);
            } else if (item.getKaiPaiState() == 2) {
                helper.setGone(R.id.img_kaipai_state, true);
                helper.setImageResource(R.id.img_kaipai_state, R.drawable.bukai);
            } else {
                helper.setGone(R.id.img_kaipai_state, false);
            }
        }

        // These registrations send clicks on the four buttons to the adapter's item-child click
        // listener; btn_add_10s is registered whether or not lin_addtime is visible.
        helper.addOnClickListener(R.id.btn_go);
        helper.addOnClickListener(R.id.btn_look_shai);
        helper.addOnClickListener(R.id.btn_exit_game);
        helper.addOnClickListener(R.id.btn_add_10s);

    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        // Clearing the Glide request on img_mic1 cancels any pending avatar load, so it cannot
        // land in the row after that row is reused for another seat.
        Glide.with(mContext).clear((ImageView) holder.getView(R.id.img_mic1));
        super.onViewRecycled(holder);
    }
}
