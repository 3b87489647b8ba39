/*
 * Plays queued gift effects one after another on a centred stage that fades and scales in, spins
 * its art, then fades out. showAnim appends to the queue and calls playNext only when nothing is
 * playing. playNext fills the stage from the next message and starts one AnimatorSet; that set's
 * end listener posts the next playNext to the main-thread handler. stop cancels the running set
 * through currentAnimator and posts playNext itself when messages wait, because a cancelled set
 * does not continue the chain. clear empties the queue and pending posts before it stops, and
 * detaching from the window calls clear.
 */
package com.elderix.tutuyue.widget.giftanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.LinkedList;

/**
 * Full-screen layer for gifts that carry an effect animation. The effect's own player is not part
 * of this build, so each effect is shown as plain placeholder art (a solid shape) with the gift's
 * picture and "name xcount" over it, faded in and out over the effect's duration. Gifts arriving
 * while one shows wait their turn. stop() ends the one showing (the next waiting one follows);
 * clear() ends it and drops the waiting ones. The layer ignores touches.
 */
public class SvgaGiftAnimView extends FrameLayout {
    /** How long one effect is shown, in ms. */
    public static final long EFFECT_DURATION = 4000;
    /**
     * Length of the fade-and-scale-in and of the fade-out. The spin fills the rest, so with
     * EFFECT_DURATION 4000 the spin lasts 4000 - 2 * 300 = 3400 ms.
     */
    private static final long FADE_TIME = 300;

    /**
     * Bound to the main looper, so a posted playNext runs on the UI thread after the current
     * callback returns, not inside the ending animator's callback.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedList<MsgBean> queue = new LinkedList<>();
    private final FrameLayout stage;
    private final ImageView ivArt;
    private final ImageView ivGift;
    private final TextView tvGift;
    /**
     * True from the moment playNext starts an effect until the queue is found empty or stop runs.
     * showAnim checks it so it does not start a second chain.
     */
    private boolean playing;
    /**
     * The set running now, or null. The end listener clears the field only when it still holds
     * that listener's own set, so it never clears a newer set.
     */
    private AnimatorSet currentAnimator;

    public SvgaGiftAnimView(Context context) {
        this(context, null);
    }

    public SvgaGiftAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds a touch-ignoring frame whose stage fills it. The stage centres the 220 dp placeholder
     * art, draws the 120 dp gift picture over it and sets the gift text 140 dp below centre. The
     * stage starts out gone, so nothing shows until the first effect.
     */
    public SvgaGiftAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(false);
        stage = new FrameLayout(context);
        int artSize = dp(220);
        ivArt = new ImageView(context);
        ivArt.setImageResource(R.drawable.svga_gift_placeholder);
        stage.addView(ivArt, new LayoutParams(artSize, artSize, Gravity.CENTER));
        ivGift = new ImageView(context);
        ivGift.setScaleType(ImageView.ScaleType.FIT_CENTER);
        stage.addView(ivGift, new LayoutParams(dp(120), dp(120), Gravity.CENTER));
        tvGift = new TextView(context);
        tvGift.setTextColor(Color.WHITE);
        tvGift.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvGift.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        textParams.topMargin = dp(140);
        stage.addView(tvGift, textParams);
        addView(stage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stage.setVisibility(GONE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Null messages are ignored. A message added while an effect plays only joins the queue.
     */
    public void showAnim(MsgBean msgBean) {
        if (msgBean == null) {
            return;
        }
        queue.add(msgBean);
        if (!playing) {
            playNext();
        }
    }

    /**
     * When the queue runs out, the stage is hidden and playing is cleared, which ends the chain.
     */
    private void playNext() {
        final MsgBean msgBean = queue.poll();
        if (msgBean == null) {
            playing = false;
            stage.setVisibility(GONE);
            return;
        }
        playing = true;
        // An empty picture URL clears the image, so the previous gift's picture is not left on
        // screen.
        if (!TextUtils.isEmpty(msgBean.getGiftPic())) {
            GlideUtils.loadImgWithNoDefalut(getContext(), msgBean.getGiftPic(), ivGift);
        } else {
            ivGift.setImageDrawable(null);
        }
        String name = msgBean.getGiftName() == null ? "" : msgBean.getGiftName();
        // The count part is added only when present, e.g. name "Rose" with count "3" gives "Rose
        // x3", and with no count just "Rose".
        String count = TextUtils.isEmpty(msgBean.getGiftCount()) ? "" : " x" + msgBean.getGiftCount();
        tvGift.setText(name + count);
        // Alpha and scale are reset before showing, so every effect starts from the same small,
        // transparent state, even after stop left the stage mid-animation.
        stage.setAlpha(0f);
        stage.setScaleX(0.6f);
        stage.setScaleY(0.6f);
        stage.setVisibility(VISIBLE);

        AnimatorSet in = new AnimatorSet();
        in.playTogether(ObjectAnimator.ofFloat(stage, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(stage, View.SCALE_X, 0.6f, 1f),
                ObjectAnimator.ofFloat(stage, View.SCALE_Y, 0.6f, 1f));
        in.setDuration(FADE_TIME);
        // The art makes one full turn over the middle part of the effect.
        ObjectAnimator pulse = ObjectAnimator.ofFloat(ivArt, View.ROTATION, 0f, 360f);
        pulse.setDuration(EFFECT_DURATION - 2 * FADE_TIME);
        ObjectAnimator out = ObjectAnimator.ofFloat(stage, View.ALPHA, 1f, 0f);
        out.setDuration(FADE_TIME);
        AnimatorSet all = new AnimatorSet();
        all.playSequentially(in, pulse, out);
        all.addListener(new AnimatorListenerAdapter() {
            // One flag per set. A cancel calls onAnimationCancel before onAnimationEnd, so a
            // cancelled set does not move the queue on here; stop decides what follows.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (currentAnimator == animation) {
                    currentAnimator = null;
                }
                if (!cancelled) {
                    // Posting instead of calling directly lets this set finish its end callbacks
                    // before the next one starts.
                    handler.post(SvgaGiftAnimView.this::playNext);
                }
            }
        });
        currentAnimator = all;
        all.start();
    }

    /**
     * Ends the effect showing now; a waiting one, if any, is shown next.
     */
    public void stop() {
        // currentAnimator is cleared before the cancel, so the end listener finds no match and
        // leaves the field as it is.
        AnimatorSet animator = currentAnimator;
        currentAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
        // Resets the spin, because a cancel leaves the art at whatever angle it had reached.
        ivArt.setRotation(0f);
        stage.setVisibility(GONE);
        playing = false;
        // Goes on with the waiting messages. After clear the queue is empty, so nothing is posted.
        if (!queue.isEmpty()) {
            handler.post(this::playNext);
        }
    }

    /**
     * Ends the effect showing now and drops the waiting ones.
     */
    public void clear() {
        // The queue is emptied and every pending post removed first, so neither an already posted
        // playNext nor stop's own check can start another effect.
        queue.clear();
        handler.removeCallbacksAndMessages(null);
        stop();
    }

    /**
     * Detaching drops both the running effect and the waiting ones, so no animation or posted call
     * outlives the view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clear();
    }
}
