/*
 * Fills one row of the item_service_skill_detail layout for each ServiceSkill: cover image, name,
 * price per 30 minutes, score, order count, level badges, up to three tag icons, and an order
 * button whose label depends on whether the skill belongs to the signed-in user. When the item has
 * a voice clip, a short-lived MediaPlayer opens it on an io thread to read its length. The
 * formatted length is written back on the main thread only if the row still shows the same item.
 * Clicks on the button and on the voice area are only registered here; a listener set on the
 * adapter handles them.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ServiceSkill;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.SpUtils;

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
 * Every row inflates the one layout passed to super. convert runs on each bind, including when a
 * scrolled-out row is reused, so each view it changes is set in every branch to avoid keeping the
 * previous item's state.
 */
public class ServiceSkillDetailRecyAdapter extends BaseQuickAdapter<ServiceSkill, BaseViewHolder> {

    /**
     * Used only for the cover image load; the other image loads use the base adapter's mContext.
     */
    private Context context;

    public ServiceSkillDetailRecyAdapter(List<ServiceSkill> data, Context context) {
        super(R.layout.item_service_skill_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ServiceSkill item) {
        // Routes presses on the button to the adapter's item-child click listener; the text set
        // below changes only the label, not the handler.
        helper.addOnClickListener(R.id.btn_xiadan);
        // Compares the item's owner id with the id stored under "user_ID", so the owner sees "编辑"
        // and everyone else "下单". equals is called on the item's value, so that id must not be
        // null.
        if (item.getUser_all_id().equals(SpUtils.getString("user_ID", ""))) {
            helper.setText(R.id.btn_xiadan, "编辑");
        } else {
            helper.setText(R.id.btn_xiadan, "下单");
        }
        // The same drawable serves as placeholder and error image, so a missing or failing cover
        // still fills the slot.
        GlideUtils.loadImg(context, item.getSkill_pic(), helper.getView(R.id.iv_head), R.drawable.icon_default_cover, R.drawable.icon_default_cover);
        helper.setText(R.id.tv_name, item.getSkill_base_id_exp());
        helper.setText(R.id.skill_price, item.getSkill_price() + "币/30分钟");
        helper.setText(R.id.tv_score, "评分:" + item.getUser_score());
        helper.setText(R.id.tv_accpet_order, "接单量:" + item.getAccpet_order_number());
        // The label keeps the item it is bound to, so a length that arrives after the row was
        // rebound to another item is dropped.
        helper.getView(R.id.tv_voice_long).setTag(item);
        // A null or empty clip address hides the whole voice area; otherwise it is shown and the
        // length is filled in later.
        if (TextUtils.isEmpty(item.getUser_Sig_sound())) {
            helper.setGone(R.id.lin_voice, false);
        } else {
            helper.setGone(R.id.lin_voice, true);
            // Cleared so a reused row does not show the previous item's length while the new one
            // is still being read.
            helper.setText(R.id.tv_voice_long, "");
            final MediaPlayer mediaPlayer = new MediaPlayer();
            // prepare() blocks while the clip is opened, so this work runs on Schedulers.io(). A
            // value is emitted only when prepare succeeds; after an IOException nothing is emitted
            // and the label stays empty.
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> em) throws Exception {
                    try {
                        mediaPlayer.setDataSource(item.getUser_Sig_sound());
                        mediaPlayer.prepare();
                        int duration = mediaPlayer.getDuration();
                        // Integer division drops the fraction, e.g. 59999 ms gives 59 s.
                        duration = duration / 1000;
                        em.onNext(duration);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    } finally {
                        // Released once the length is read or could not be read, because the
                        // player has no further use.
                        mediaPlayer.release();
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<Integer>() {
                                @Override
                                public void accept(Integer seconds) throws Exception {
                                    // Reference check against the tag set at bind time; if the row
                                    // now belongs to another item, this length is not shown.
                                    if (helper.getView(R.id.tv_voice_long).getTag() != item) return;
                                    // Under a minute: 7 becomes "00:07 ″" and 45 becomes "00:45″".
                                    if (seconds < 10) {
                                        helper.setText(R.id.tv_voice_long, "00:0" + seconds + " ″");
                                    } else if (seconds < 60) {
                                        helper.setText(R.id.tv_voice_long, "00:" + seconds + "″");
                                    } else if (seconds < 600) {
                                        // Under ten minutes the minutes get a leading zero: 125
                                        // gives m = 2 and remainder 5, shown as "02:05 ″".
                                        int m = seconds / 60;
                                        if (seconds % 60 < 10) {
                                            helper.setText(R.id.tv_voice_long, "0" + m + ":" + "0" + seconds % 60 + " ″");
                                        } else {
                                            helper.setText(R.id.tv_voice_long, "0" + m + ":" + seconds % 60 + "″");
                                        }
                                    } else {
                                        // From ten minutes up the minutes are printed as they are:
                                        // 754 gives m = 12 and remainder 34, shown as "12:34″".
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

        // Registered on every bind, even when the voice area is hidden.
        helper.addOnClickListener(R.id.lin_voice);
        // Each badge is shown and loaded only when its address is non-empty, and is hidden
        // otherwise, so a reused row drops badges the new item lacks.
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
        // Up to three tag icons come from the first three list entries; a list of 5 shows entries
        // 0 to 2 and ignores the rest.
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
            // A null or empty tag list hides the icons and their container.
            helper.setGone(R.id.iv_tag1, false);
            helper.setGone(R.id.iv_tag2, false);
            helper.setGone(R.id.iv_tag3, false);
            helper.setGone(R.id.ll_user_tag, false);
        }

    }
}
