/*
 * Binds each ServiceSkill into one row of the item_skill_detail layout, centred on the provider:
 * avatar, nickname, sex icon, level badges, up to three tag icons, score, order count, price, city
 * and login state. If the item has a voice clip, a MediaPlayer reads its length on an io thread
 * and the result is formatted on the main thread. The result is kept only while the row still
 * holds that item. Presses on the voice area are passed to the adapter's item-child click
 * listener.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.media.MediaPlayer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ServiceSkill;
import com.elderix.tutuyue.utils.GlideUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

/**
 * Has no context field of its own; every image load goes through the base adapter's mContext.
 */
public class SkillDetailAdapter extends BaseQuickAdapter<ServiceSkill, BaseViewHolder> {
    /**
     * The data list may be null, as the annotation allows.
     */
    public SkillDetailAdapter(@Nullable List<ServiceSkill> data) {
        super(R.layout.item_skill_detail, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ServiceSkill item) {
        // The default head drawable stands in both while loading and when the avatar fails.
        GlideUtils.loadImg(mContext, item.getUser_pic(), helper.getView(R.id.iv_head), R.drawable.ic_default_head, R.drawable.ic_default_head);
        helper.setText(R.id.tv_name, item.getName_nike());
        // The sex icon is always loaded; there is no empty check, unlike the badges below.
        GlideUtils.loadImg(mContext, item.getUser_sex_addres(), helper.getView(R.id.iv_sex));

        // Each badge shows only when its address is non-empty and is hidden otherwise, so a reused
        // row loses badges the new item lacks.
        if (!TextUtils.isEmpty(item.getSkill_lev_exp())) {
            helper.setGone(R.id.iv_skill_level, true);
            GlideUtils.loadImg(mContext, item.getSkill_lev_exp(), helper.getView(R.id.iv_skill_level));
        } else {
            helper.setGone(R.id.iv_skill_level, false);
        }

        if (!TextUtils.isEmpty(item.getUser_charm_lev_addres())) {
            helper.setGone(R.id.iv_charm_lev, true);
            GlideUtils.loadImg(mContext, item.getUser_charm_lev_addres(), helper.getView(R.id.iv_charm_lev));
        } else {
            helper.setGone(R.id.iv_charm_lev, false);
        }
        if (!TextUtils.isEmpty(item.getUser_treasure_lev_addres())) {
            helper.setGone(R.id.iv_treasure_lev, true);
            GlideUtils.loadImg(mContext, item.getUser_treasure_lev_addres(), helper.getView(R.id.iv_treasure_lev));
        } else {
            helper.setGone(R.id.iv_treasure_lev, false);
        }
        // Up to three tags, in list order. Counts above three still show only entries 0 to 2.
        if (item.getUser_tag() != null && item.getUser_tag().size() >= 3) {
            helper.setGone(R.id.ll_user_tag, true);
            helper.setGone(R.id.iv_tag1, true);
            helper.setGone(R.id.iv_tag2, true);
            helper.setGone(R.id.iv_tag3, true);
            GlideUtils.loadImg(mContext, item.getUser_tag().get(0).getTag_url(), helper.getView(R.id.iv_tag1));
            GlideUtils.loadImg(mContext, item.getUser_tag().get(1).getTag_url(), helper.getView(R.id.iv_tag2));
            GlideUtils.loadImg(mContext, item.getUser_tag().get(2).getTag_url(), helper.getView(R.id.iv_tag3));
        } else if (item.getUser_tag() != null && item.getUser_tag().size() == 2) {
            helper.setGone(R.id.ll_user_tag, true);
            helper.setGone(R.id.iv_tag1, true);
            helper.setGone(R.id.iv_tag2, true);
            helper.setGone(R.id.iv_tag3, false);

            GlideUtils.loadImg(mContext, item.getUser_tag().get(0).getTag_url(), helper.getView(R.id.iv_tag1));
            GlideUtils.loadImg(mContext, item.getUser_tag().get(1).getTag_url(), helper.getView(R.id.iv_tag2));
        } else if (item.getUser_tag() != null && item.getUser_tag().size() == 1) {
            helper.setGone(R.id.ll_user_tag, true);
            helper.setGone(R.id.iv_tag1, true);
            helper.setGone(R.id.iv_tag2, false);
            helper.setGone(R.id.iv_tag3, false);
            GlideUtils.loadImg(mContext, item.getUser_tag().get(0).getTag_url(), helper.getView(R.id.iv_tag1));
        } else {
            // A null or empty tag list hides the tag icons and their container.
            helper.setGone(R.id.iv_tag1, false);
            helper.setGone(R.id.iv_tag2, false);
            helper.setGone(R.id.iv_tag3, false);
            helper.setGone(R.id.ll_user_tag, false);
        }
        // A null or empty score prints "评分:0"; otherwise the value is printed and the view is made
        // visible.
        if (TextUtils.isEmpty(item.getUser_score())) {
            helper.setText(R.id.tv_score, "评分:0");
        } else {
            helper.setText(R.id.tv_score, "评分:" + item.getUser_score());
            helper.setGone(R.id.tv_score, true);
        }
        // Count, price and city are joined as they come; the price gets the "币/30分钟" unit.
        helper.setText(R.id.tv_accpet_order, "接单量:" + item.getAccpet_order_number());
        helper.setText(R.id.tv_price, item.getSkill_price() + "币/30分钟");
        helper.setText(R.id.tv_address, item.getCity_like());

        helper.setText(R.id.tv_state, item.getUser_login_state_exp());

        // The label keeps the item it is bound to, so a length that arrives after the row was
        // rebound to another item is dropped.
        helper.getView(R.id.tv_voice_long).setTag(item);
        // No clip address (null or empty) hides the voice area; otherwise it is shown and the
        // length is read asynchronously.
        if (TextUtils.isEmpty(item.getUser_Sig_sound())) {
            helper.setGone(R.id.lin_voice, false);
        } else {
            helper.setGone(R.id.lin_voice, true);
            // Emptied so a reused row does not briefly show the previous item's length.
            helper.setText(R.id.tv_voice_long, "");
            // A player is created per bind only to read the clip length and is released once the
            // length is known or could not be read.
            final MediaPlayer mediaPlayer = new MediaPlayer();
            // Opening the clip blocks, so it runs on Schedulers.io(). The single emitted value
            // reaches the main thread. When the clip cannot be opened with an IOException, no
            // value is sent and the label stays empty.
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> em) throws Exception {
                    try {
                        mediaPlayer.setDataSource(item.getUser_Sig_sound());
                        mediaPlayer.prepare();
                        int duration = mediaPlayer.getDuration();
                        // Truncates milliseconds to seconds: 1500 ms gives 1.
                        duration = duration / 1000;
                        em.onNext(duration);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    } finally {
                        mediaPlayer.release();
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                                   @Override
                                   public void accept(Integer seconds) throws Exception {
                                       // If the row was rebound since this read began, the tag now
                                       // points at another item and the stale length is skipped.
                                       if (helper.getView(R.id.tv_voice_long).getTag() != item) return;
                                       // Short clips: 5 becomes "00:05 ″", 27 becomes "00:27″".
                                       if (seconds < 10) {
                                           helper.setText(R.id.tv_voice_long, "00:0" + seconds + " ″");
                                       } else if (seconds < 60) {
                                           helper.setText(R.id.tv_voice_long, "00:" + seconds + "″");
                                       } else if (seconds < 600) {
                                           // Between one and ten minutes the minute gets a leading
                                           // zero: 367 gives m = 6 and remainder 7, "06:07 ″".
                                           int m = seconds / 60;
                                           if (seconds % 60 < 10) {
                                               helper.setText(R.id.tv_voice_long, "0" + m + ":" + "0" + seconds % 60 + " ″");
                                           } else {
                                               helper.setText(R.id.tv_voice_long, "0" + m + ":" + seconds % 60 + "″");
                                           }
                                       } else {
                                           // Ten minutes or more: 1325 gives m = 22 and remainder
                                           // 5, "22:05 ″".
                                           int m = seconds / 60;
                                           if (seconds % 60 < 10) {
                                               helper.setText(R.id.tv_voice_long, m + ":" + "0" + seconds % 60 + " ″");
                                           } else {
                                               helper.setText(R.id.tv_voice_long, m + ":" + seconds % 60 + "″");
                                           }
                                       }
                                   }
                               }, //success综合处理
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            }, //onError处理
                            new Action() {
                                @Override
                                public void run() throws Exception {

                                }
                            } //onComplete处理
                    );
        }
        // The voice area's click is registered on every bind, including when it is hidden.
        helper.addOnClickListener(R.id.lin_voice);
    }
}
