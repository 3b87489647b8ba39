/*
 * Butter Knife binding for EditPerInfoActivity. It fills 22 view fields from the layout. Ten views
 * get debounced listeners that all call the same onClickViewed with the clicked view: eight rows
 * that are also stored as fields, plus rl_head and ll_userid, which are not. Each clicked view is
 * also kept in a private field so that unbind can null the activity's fields, detach all ten
 * listeners and drop its own references.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class EditPerInfoActivity_ViewBinding implements Unbinder {
    private EditPerInfoActivity target;

    /**
     * Private holders for the clicked views: view2131362677 is rl_head, view2131362484 ll_nick,
     * view2131362461 ll_birth, view2131362497 ll_shiming, view2131362475 ll_interest,
     * view2131362478 ll_job, view2131362498 ll_signature, view2131362446 lin_voice, view2131362512
     * ll_userid, view2131362459 ll_address.
     */
    private View view2131362677;
    private View view2131362484;
    private View view2131362461;
    private View view2131362497;
    private View view2131362475;
    private View view2131362478;
    private View view2131362498;
    private View view2131362446;
    private View view2131362512;
    private View view2131362459;

    @UiThread
    public EditPerInfoActivity_ViewBinding(EditPerInfoActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPerInfoActivity_ViewBinding(final EditPerInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view's type differs, and the
        // message names the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'title'", ActivityTitle.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
        target.tvShiming = Utils.findRequiredViewAsType(source, R.id.tv_shiming, "field 'tvShiming'", TextView
                .class);
        target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView
                .class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'",
                TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView
                .class);
        // One lookup serves both the field and the click listener; castView then throws if the
        // view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_nick, "field 'llNick' and method 'onClickViewed'");
        target.llNick = Utils.castView(view, R.id.ll_nick, "field 'llNick'", LinearLayout.class);
        view2131362484 = view;
        // The listener passes the clicked view itself to onClickViewed, and debouncing drops rapid
        // repeat taps before they reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_birth, "field 'llBirth' and method 'onClickViewed'");
        target.llBirth = Utils.castView(view, R.id.ll_birth, "field 'llBirth'", LinearLayout.class);
        view2131362461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        // The same field-plus-listener pattern repeats for each row, and each row gets its own
        // holder field.
        view = Utils.findRequiredView(source, R.id.ll_shiming, "field 'llShiming' and method 'onClickViewed'");
        target.llShiming = Utils.castView(view, R.id.ll_shiming, "field 'llShiming'", LinearLayout.class);
        view2131362497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_interest, "field 'llInterest' and method 'onClickViewed'");
        target.llInterest = Utils.castView(view, R.id.ll_interest, "field 'llInterest'", LinearLayout.class);
        view2131362475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_job, "field 'llJob' and method 'onClickViewed'");
        target.llJob = Utils.castView(view, R.id.ll_job, "field 'llJob'", LinearLayout.class);
        view2131362478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_signature, "field 'llSignature' and method 'onClickViewed'");
        target.llSignature = Utils.castView(view, R.id.ll_signature, "field 'llSignature'", LinearLayout.class);
        view2131362498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        // This plain text view is bound in the middle of the rows; the order does not matter,
        // since every lookup reads only from source.
        target.tvVoiceDesc = Utils.findRequiredViewAsType(source, R.id
                .tv_voice_desc, "field 'tvVoiceDesc'", TextView.class);
        // The voice row follows the same pattern, but its field is named linVoice rather than
        // using the ll prefix.
        view = Utils.findRequiredView(source, R.id.lin_voice, "field 'linVoice' and method 'onClickViewed'");
        target.linVoice = Utils.castView(view, R.id.lin_voice, "field 'linVoice'", LinearLayout.class);
        view2131362446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClickViewed'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        view2131362459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        // Two RecyclerViews are bound by type only; the binding sets no adapter or layout manager
        // on them.
        target.mVideoRecyview = Utils.findRequiredViewAsType(source, R.id.dy_rv, "field 'mVideoRecyview'",
                RecyclerView.class);
        target.picture_recycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field " +
                "'picture_recycler'", RecyclerView.class);
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id,  "field 'tvUserId'", TextView.class);
        // rl_head and ll_userid get only a click listener, and no activity field refers to them.
        view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClickViewed'");
        view2131362677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_userid, "method 'onClickViewed'");
        view2131362512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPerInfoActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the activity's references to the view tree.
        target.title = null;
        target.ivHead = null;
        target.tvSex = null;
        target.tvBirth = null;
        target.tvShiming = null;
        target.tvInterest = null;
        target.tvJob = null;
        target.tvNick = null;
        target.tvSignature = null;
        target.tvAddress = null;
        target.llNick = null;
        target.llBirth = null;
        target.llShiming = null;
        target.llInterest = null;
        target.llJob = null;
        target.llSignature = null;
        target.tvVoiceDesc = null;
        target.linVoice = null;
        target.llAddress = null;
        target.mVideoRecyview = null;
        target.picture_recycler = null;
        target.tvUserId = null;

        // Each of the ten listeners is cleared before its holder is nulled, so no view still
        // refers back to the activity.
        view2131362484.setOnClickListener(null);
        view2131362484 = null;
        view2131362461.setOnClickListener(null);
        view2131362461 = null;
        view2131362497.setOnClickListener(null);
        view2131362497 = null;
        view2131362475.setOnClickListener(null);
        view2131362475 = null;
        view2131362478.setOnClickListener(null);
        view2131362478 = null;
        view2131362498.setOnClickListener(null);
        view2131362498 = null;
        view2131362446.setOnClickListener(null);
        view2131362446 = null;
        view2131362459.setOnClickListener(null);
        view2131362459 = null;
        view2131362677.setOnClickListener(null);
        view2131362677 = null;
        view2131362512.setOnClickListener(null);
        view2131362512 = null;
    }
}
