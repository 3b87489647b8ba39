/*
 * Wires PublishVideoActivity's five view fields and its onViewClicked handler to views found under
 * the window's decor view. It keeps the two clicked views so that unbind can remove their
 * listeners.
 */
package com.elderix.tutuyue.mvpactivity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class PublishVideoActivity_ViewBinding implements Unbinder {

    private PublishVideoActivity target;

    /**
     * Kept only so unbind can detach the listener on the video picker view.
     */
    private View viewPickVideo;

    /**
     * Kept only so unbind can detach the listener on the skill row, which the activity holds no
     * field for.
     */
    private View viewServiceSkill;

    @UiThread
    public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
        // The lookup starts from the decor view, which holds the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishVideoActivity_ViewBinding(final PublishVideoActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws here with the quoted field name, not
        // later as a null field.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_publish_video, "field 'mTitle'", ActivityTitle.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_video_desc, "field 'etDesc'", EditText.class);
        target.tvFontCount = Utils.findRequiredViewAsType(source, R.id.tv_video_font_count, "field 'tvFontCount'", TextView.class);
        // iv_pick_video is both a field and a click source, so it is found once, cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_pick_video, "field 'ivVideo' and method 'onViewClicked'");
        target.ivVideo = Utils.castView(view, R.id.iv_pick_video, "field 'ivVideo'", ImageView.class);
        viewPickVideo = view;
        // Butter Knife's debouncing listener drops a click that comes right after another, so a
        // double tap does not open the gallery twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSkillType = Utils.findRequiredViewAsType(source, R.id.tv_skill_type, "field 'tvSkillType'", TextView.class);
        // ll_service_skill is clickable only; it has no matching field.
        view = Utils.findRequiredView(source, R.id.ll_service_skill, "method 'onViewClicked'");
        viewServiceSkill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PublishVideoActivity target = this.target;
        // A second unbind throws, because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.etDesc = null;
        target.tvFontCount = null;
        target.ivVideo = null;
        target.tvSkillType = null;

        // Removing the listeners stops these views from reaching the activity once it is unbound.
        viewPickVideo.setOnClickListener(null);
        viewPickVideo = null;
        viewServiceSkill.setOnClickListener(null);
        viewServiceSkill = null;
    }
}
