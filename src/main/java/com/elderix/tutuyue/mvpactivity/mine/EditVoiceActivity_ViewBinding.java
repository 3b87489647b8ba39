/*
 * Connects EditVoiceActivity's annotated fields to views in its layout and routes clicks on the
 * three frames to onViewClicked. The constructor looks up each id in the given root and fails if a
 * required view is missing or has the wrong type. frm_1, frm2 and frm3 get debouncing click
 * listeners, and their views are kept so unbind can detach them. unbind nulls every field and the
 * target, so a second call throws.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.TitleLayout;

public class EditVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private EditVoiceActivity target;

  /**
   * Kept only so that unbind can remove the click listeners it installed.
   */
  private View frm1ClickView;
  private View frm2ClickView;
  private View frm3ClickView;

  @UiThread
  public EditVoiceActivity_ViewBinding(EditVoiceActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditVoiceActivity_ViewBinding(final EditVoiceActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
    target.imgAgain = Utils.findRequiredViewAsType(source, R.id.img_again, "field 'imgAgain'", ImageView.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    target.imgPause = Utils.findRequiredViewAsType(source, R.id.img_pause, "field 'imgPause'", ImageView.class);
    target.tvPause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tvPause'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.linVoice = Utils.findRequiredViewAsType(source, R.id.lin_voice, "field 'linVoice'", LinearLayout.class);
    // The view is looked up once, then cast for the field and kept for the click listener, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.frm_1, "field 'frm1' and method 'onViewClicked'");
    target.frm1 = Utils.castView(view, R.id.frm_1, "field 'frm1'", FrameLayout.class);
    frm1ClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not toggle recording twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relPicture = Utils.findRequiredViewAsType(source, R.id.rel_picture, "field 'relPicture'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.frm2, "field 'frm2' and method 'onViewClicked'");
    target.frm2 = Utils.castView(view, R.id.frm2, "field 'frm2'", FrameLayout.class);
    frm2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageTry = Utils.findRequiredViewAsType(source, R.id.image_try, "field 'imageTry'", ImageView.class);
    target.relVoice = Utils.findRequiredViewAsType(source, R.id.rel_voice, "field 'relVoice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.frm3, "field 'frm3' and method 'onViewClicked'");
    target.frm3 = Utils.castView(view, R.id.frm3, "field 'frm3'", FrameLayout.class);
    frm3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditVoiceActivity target = this.target;
    // Checking and clearing target first makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.imgAgain = null;
    target.tvAgain = null;
    target.imgPause = null;
    target.tvPause = null;
    target.tvTime = null;
    target.tvVoiceTime = null;
    target.linVoice = null;
    target.frm1 = null;
    target.relPicture = null;
    target.frm2 = null;
    target.imageTry = null;
    target.relVoice = null;
    target.frm3 = null;
    target.linTop = null;

    // The listeners hold the target, so they are detached as well as the fields being nulled.
    frm1ClickView.setOnClickListener(null);
    frm1ClickView = null;
    frm2ClickView.setOnClickListener(null);
    frm2ClickView = null;
    frm3ClickView.setOnClickListener(null);
    frm3ClickView = null;
  }
}
