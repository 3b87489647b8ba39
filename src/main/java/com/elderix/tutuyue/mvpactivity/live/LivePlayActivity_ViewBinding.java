/*
 * Binds the five clickable views of LivePlayActivity to its onViewClicked: follow, host head,
 * leave-mic frame, exit and gift. The base class's bindings are set up first. Each listener is a
 * DebouncingOnClickListener, and each view is kept in a field so unbind can detach it. Bindings
 * can be cleared once; a second unbind throws.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LivePlayActivity_ViewBinding extends BaseLiveActivity_ViewBinding {
  private LivePlayActivity target;

  private View view2131361923;

  private View view2131362215;

  private View view2131362136;

  private View view2131362196;

  private View view2131362205;

  @UiThread
  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    // Looks up views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout; the string names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.btn_concern, "method 'onViewClicked'");
    view2131361923 = view;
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
    view = Utils.findRequiredView(source, R.id.frm_xiamic, "method 'onViewClicked'");
    view2131362136 = view;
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
    view = Utils.findRequiredView(source, R.id.img_gift, "method 'onViewClicked'");
    view2131362205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target serves as the bound flag, so a second call throws before touching the view fields,
    // which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361923.setOnClickListener(null);
    view2131361923 = null;
    view2131362215.setOnClickListener(null);
    view2131362215 = null;
    view2131362136.setOnClickListener(null);
    view2131362136 = null;
    view2131362196.setOnClickListener(null);
    view2131362196 = null;
    view2131362205.setOnClickListener(null);
    view2131362205 = null;

    // The base class's bindings are released after this class's own.
    super.unbind();
  }
}
