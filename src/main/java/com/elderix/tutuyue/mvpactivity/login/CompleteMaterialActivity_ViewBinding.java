/*
 * Connects CompleteMaterialActivity to its layout by looking up the five annotated fields. It also
 * wires click listeners on five views, all forwarding to onClickViewed, which switches on the view
 * ID. Each clickable view is kept in a field so unbind can detach its listener, and unbind must be
 * called at most once.
 */
package com.elderix.tutuyue.mvpactivity.login;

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

public class CompleteMaterialActivity_ViewBinding implements Unbinder {
  private CompleteMaterialActivity target;

  private View view2131362680;

  private View view2131362674;

  private View view2131362484;

  private View view2131362461;

  private View view2131362897;

  @UiThread
  public CompleteMaterialActivity_ViewBinding(CompleteMaterialActivity target) {
    // Binds against the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteMaterialActivity_ViewBinding(final CompleteMaterialActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing or the view has another type; the quoted
    // text names the target in the error.
    target.ivCheckFemale = Utils.findRequiredViewAsType(source, R.id.iv_check_female, "field 'ivCheckFemale'", ImageView.class);
    target.ivCheckMale = Utils.findRequiredViewAsType(source, R.id.iv_check_male, "field 'ivCheckMale'", ImageView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    // Layout ID edit_code is bound to the field etCode.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_male, "method 'onClickViewed'");
    // Kept so unbind can remove this listener later.
    view2131362680 = view;
    // DebouncingOnClickListener drops clicks that arrive before a reset posted to the main thread
    // runs. The flag is shared by all such listeners, so a fast double tap calls onClickViewed
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_female, "method 'onClickViewed'");
    view2131362674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick, "method 'onClickViewed'");
    view2131362484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birth, "method 'onClickViewed'");
    view2131362461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClickViewed'");
    view2131362897 = view;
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
    CompleteMaterialActivity target = this.target;
    // A second unbind fails here rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheckFemale = null;
    target.ivCheckMale = null;
    target.tvBirth = null;
    target.edit_name = null;
    target.etCode = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    view2131362680.setOnClickListener(null);
    view2131362680 = null;
    view2131362674.setOnClickListener(null);
    view2131362674 = null;
    view2131362484.setOnClickListener(null);
    view2131362484 = null;
    view2131362461.setOnClickListener(null);
    view2131362461 = null;
    view2131362897.setOnClickListener(null);
    view2131362897 = null;
  }
}
