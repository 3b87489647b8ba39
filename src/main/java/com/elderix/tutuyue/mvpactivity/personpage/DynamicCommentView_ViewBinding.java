/*
 * Binds the RecyclerView with id recycle_view inside a DynamicCommentView to its mRecyclerView
 * field, and unbind() clears that field again.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class DynamicCommentView_ViewBinding implements Unbinder {
  private DynamicCommentView target;

  @UiThread
  public DynamicCommentView_ViewBinding(DynamicCommentView target) {
    // The view is its own source, so the lookup searches its own inflated children.
    this(target, target);
  }

  @UiThread
  public DynamicCommentView_ViewBinding(DynamicCommentView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCommentView target = this.target;
    // unbind() works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
