/*
 * Binds the four views of the verification screen into its fields and routes taps on the front
 * photo, back photo and submit views to onClickViewed; unbind reverses this. The three stored
 * views are kept so that unbind can detach their listeners, and unbind may run only once.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ShimingrenzhengActivity_ViewBinding implements Unbinder {
  private ShimingrenzhengActivity target;

  private View view2131362385;

  private View view2131362299;

  private View view2131363085;

  @UiThread
  public ShimingrenzhengActivity_ViewBinding(ShimingrenzhengActivity target) {
    // With no root given, views are looked up from the window's decor view, so the activity's
    // layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShimingrenzhengActivity_ViewBinding(final ShimingrenzhengActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout or the view has a different
    // type, so a layout change fails at bind time rather than later.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEtName'", EditText.class);
    target.mEtSFZ = Utils.findRequiredViewAsType(source, R.id.edit_sfz, "field 'mEtSFZ'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'onClickViewed'");
    target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
    view2131362385 = view;
    // A debouncing listener filters rapid repeated taps before they reach onClickViewed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'onClickViewed'");
    target.ivFm = Utils.castView(view, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    view2131362299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // tv_submit is bound only for its click; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickViewed'");
    view2131363085 = view;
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
    ShimingrenzhengActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtSFZ = null;
    target.ivZm = null;
    target.ivFm = null;

    view2131362385.setOnClickListener(null);
    view2131362385 = null;
    view2131362299.setOnClickListener(null);
    view2131362299 = null;
    view2131363085.setOnClickListener(null);
    view2131363085 = null;
  }
}
