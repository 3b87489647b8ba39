/*
 * Butter Knife binding for PublishVoiceActivity: it looks up each annotated view by id and assigns
 * it to the activity's fields. The four clickable views get debouncing listeners that forward to
 * the matching onViewClicked overload. unbind undoes this. The required lookups fail at bind time
 * if the layout lacks an id, so layout and field changes must stay in step.
 */
package com.elderix.tutuyue.mvpactivity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class PublishVoiceActivity_ViewBinding implements Unbinder {
  private PublishVoiceActivity target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View frm1View;

  private View serviceSkillView;

  private View frm2View;

  private View frm3View;

  @UiThread
  public PublishVoiceActivity_ViewBinding(PublishVoiceActivity target) {
    // Binding from an activity uses its decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishVoiceActivity_ViewBinding(final PublishVoiceActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_publish, "field 'mTitle'", ActivityTitle.class);
    target.tvVoiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_voice_desc, "field 'tvVoiceDesc'", EditText.class);
    target.tvFontCount = Utils.findRequiredViewAsType(source, R.id.tv_font_count, "field 'tvFontCount'", TextView.class);
    target.tv_skill_type = Utils.findRequiredViewAsType(source, R.id.tv_skill_type, "field 'tv_skill_type'", TextView.class);
    target.imgAgain = Utils.findRequiredViewAsType(source, R.id.img_again, "field 'imgAgain'", ImageView.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    target.imgPause = Utils.findRequiredViewAsType(source, R.id.img_pause, "field 'imgPause'", ImageView.class);
    target.tvPause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tvPause'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.linVoice = Utils.findRequiredViewAsType(source, R.id.lin_voice, "field 'linVoice'", LinearLayout.class);
    // frm_1 is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.frm_1, "field 'frm1' and method 'onViewClicked'");
    target.frm1 = Utils.castView(view, R.id.frm_1, "field 'frm1'", FrameLayout.class);
    frm1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The skill row forwards to the no-argument overload, which opens the skill picker; the other
    // three frames go to the View overload, which switches on the id.
    view = Utils.findRequiredView(source, R.id.ll_service_skill, "method 'onViewClicked'");
    serviceSkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.frm2, "method 'onViewClicked'");
    frm2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frm3, "method 'onViewClicked'");
    frm3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishVoiceActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvVoiceDesc = null;
    target.tvFontCount = null;
    target.tv_skill_type = null;
    target.imgAgain = null;
    target.tvAgain = null;
    target.imgPause = null;
    target.tvPause = null;
    target.tvTime = null;
    target.tvVoiceTime = null;
    target.linVoice = null;
    target.frm1 = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    frm1View.setOnClickListener(null);
    frm1View = null;
    serviceSkillView.setOnClickListener(null);
    serviceSkillView = null;
    frm2View.setOnClickListener(null);
    frm2View = null;
    frm3View.setOnClickListener(null);
    frm3View = null;
  }
}
