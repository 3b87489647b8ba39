/*
 * ButterKnife binding that runs the base binding and then looks up LivePushActivity's four
 * clickable views, forwarding their debounced clicks to onViewClicked. unbind removes the
 * listeners and references and can run only once.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LivePushActivity_ViewBinding extends BaseLiveActivity_ViewBinding {
  private LivePushActivity target;

  private View view2131362136;

  private View view2131362205;

  private View view2131362196;

  private View view2131362215;

  @UiThread
  public LivePushActivity_ViewBinding(LivePushActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePushActivity_ViewBinding(final LivePushActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // is used in that error.
    view = Utils.findRequiredView(source, R.id.frm_xiamic, "method 'onViewClicked'");
    view2131362136 = view;
    // The debouncing listener ignores clicks that arrive in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_gift, "method 'onViewClicked'");
    view2131362205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_exit, "method 'onViewClicked'");
    view2131362196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_host_head, "method 'onViewClicked'");
    view2131362215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362136.setOnClickListener(null);
    view2131362136 = null;
    view2131362205.setOnClickListener(null);
    view2131362205 = null;
    view2131362196.setOnClickListener(null);
    view2131362196 = null;
    view2131362215.setOnClickListener(null);
    view2131362215 = null;

    // Base bindings are cleared last, after this class's own listeners.
    super.unbind();
  }
}
