/*
 * Binds ReportActivity's title bar, reason list and note field from the window's decor view, and
 * routes taps on tv_submit through a debounced listener to onClickViewed. unbind() nulls the three
 * fields and takes the listener off the submit view.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View tvSubmitView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // The decor view is searched, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_report, "field 'mTitle'", ActivityTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEtContent'", EditText.class);
    // The submit view has no field on the activity, so this binding keeps it in tvSubmitView
    // purely to detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickViewed'");
    tvSubmitView = view;
    // Repeated taps that arrive before the debounce re-enable runs are dropped, so a double tap
    // calls onClickViewed once.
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
    ReportActivity target = this.target;
    // A second unbind() throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mEtContent = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
