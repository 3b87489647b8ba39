/*
 * Queues gift messages and shows them one banner at a time inside the given parent. addCommonData
 * appends to a first-in-first-out queue and calls showNext only while the showing flag is false.
 * showNext takes the head of the queue, builds the banner from the message and adds it with layout
 * params that suit the parent's type, then runs a slide-in followed by a delayed fade-out. When
 * that animation ends, the banner is removed and showNext runs again, so the queue drains in
 * arrival order until it is empty. Views are created and added here, so calls belong on the UI
 * thread; the queue and the flag hold no lock.
 */
package com.elderix.tutuyue.widget.giftanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.widget.CircleImageView;

import java.util.LinkedList;

/**
 * Gift banners for gifts without an effect animation: a strip with the sender's head and name,
 * "送出 gift name", the gift picture and "x count" slides in from the left of the given parent,
 * stays a moment and fades out. Gifts arriving while a banner shows wait their turn.
 */
public class GiftAnimUtil {
    /**
     * Times in ms. One banner occupies the parent for about SLIDE_TIME + STAY_TIME + FADE_TIME =
     * 3300 ms before the next one starts.
     */
    private static final long SLIDE_TIME = 400;
    private static final long STAY_TIME = 2500;
    private static final long FADE_TIME = 400;

    private final Activity activity;
    private final ViewGroup parent;
    private final LinkedList<MsgBean> queue = new LinkedList<>();
    /**
     * True from the moment a banner is added until showNext finds nothing to show. It stops
     * addCommonData from starting a second chain of banners while one runs.
     */
    private boolean showing;

    public GiftAnimUtil(Activity activity, ViewGroup parent) {
        this.activity = activity;
        this.parent = parent;
    }

    /**
     * Null messages are dropped without being queued. A message added while a banner shows only
     * waits; the running chain picks it up when the current banner ends.
     */
    public void addCommonData(MsgBean msgBean) {
        if (msgBean == null) {
            return;
        }
        queue.add(msgBean);
        if (!showing) {
            showNext();
        }
    }

    /**
     * Converts dp to pixels with the activity's display density and truncates the result, e.g. 44
     * dp at density 3 gives 132 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    /**
     * Each call uses up one message. The empty-queue case ends the chain, so addCommonData can
     * start it again later.
     */
    private void showNext() {
        final MsgBean msgBean = queue.poll();
        // A finishing activity or a missing parent also clears the flag. Messages still queued
        // stay there until the next addCommonData restarts the chain.
        if (msgBean == null || activity.isFinishing() || parent == null) {
            showing = false;
            return;
        }
        showing = true;
        final View banner = buildBanner(msgBean);
        ViewGroup.LayoutParams params;
        // The params are chosen per parent type so the 44 dp strip is centred vertically with a 10
        // dp left margin. Any other parent type gets only the size and places the banner by its
        // own rules.
        if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44));
            rp.addRule(RelativeLayout.CENTER_VERTICAL);
            rp.leftMargin = dp(10);
            params = rp;
        } else if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44), Gravity.CENTER_VERTICAL | Gravity.LEFT);
            fp.leftMargin = dp(10);
            params = fp;
        } else {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44));
        }
        parent.addView(banner, params);

        // Starting at minus the full screen width keeps the banner off screen to the left until it
        // slides in, e.g. on a 1080 px wide screen translationX runs from -1080 to 0.
        float width = activity.getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(banner, View.TRANSLATION_X, -width, 0f);
        slideIn.setDuration(SLIDE_TIME);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(banner, View.ALPHA, 1f, 0f);
        fadeOut.setDuration(FADE_TIME);
        // Because the set plays the two in sequence, this delay counts from the end of the slide:
        // the banner stays fully visible for 2500 ms.
        fadeOut.setStartDelay(STAY_TIME);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(slideIn, fadeOut);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(banner);
                showNext();
            }
        });
        set.start();
    }

    /**
     * Builds the strip from left to right: the round head, a column with the user name above the
     * gift line, the gift picture, then the outlined count.
     */
    private View buildBanner(MsgBean msgBean) {
        LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setBackgroundResource(R.drawable.gift_anim_banner_bg);
        banner.setPadding(dp(4), 0, dp(12), 0);

        CircleImageView head = new CircleImageView(activity);
        banner.addView(head, new LinearLayout.LayoutParams(dp(36), dp(36)));
        GlideUtils.loadImg(activity, msgBean.getHeadUrl(), head, R.drawable.ic_default_head, R.drawable.ic_default_head);

        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams textsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textsParams.leftMargin = dp(6);
        banner.addView(texts, textsParams);
        TextView name = new TextView(activity);
        name.setTextColor(Color.WHITE);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        name.setSingleLine(true);
        name.setText(msgBean.getUserName());
        texts.addView(name);
        TextView gift = new TextView(activity);
        gift.setTextColor(Color.parseColor("#FFFFD54F"));
        gift.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        gift.setSingleLine(true);
        // A null gift name becomes an empty string, so the line reads "送出 " instead of ending in
        // "null".
        String giftName = msgBean.getGiftName() == null ? "" : msgBean.getGiftName();
        gift.setText("送出 " + giftName);
        texts.addView(gift);

        ImageView giftPic = new ImageView(activity);
        giftPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams picParams = new LinearLayout.LayoutParams(dp(40), dp(40));
        picParams.leftMargin = dp(8);
        banner.addView(giftPic, picParams);
        GlideUtils.loadImgWithNoDefalut(activity, msgBean.getGiftPic(), giftPic);

        NumberTextView count = new NumberTextView(activity);
        count.setTextColor(Color.parseColor("#FFFFD54F"));
        count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countParams.leftMargin = dp(6);
        banner.addView(count, countParams);
        // A null or empty count shows as "x1"; otherwise the count string is appended as given,
        // e.g. "5" becomes "x5".
        count.setText(TextUtils.isEmpty(msgBean.getGiftCount()) ? "x1" : "x" + msgBean.getGiftCount());
        return banner;
    }
}
