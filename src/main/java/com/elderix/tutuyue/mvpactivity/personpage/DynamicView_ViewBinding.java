/*
 * Looks up DynamicView's swipe-refresh layout and list by id when constructed and nulls both in
 * unbind. A second unbind throws, and DynamicView's onFinish checks the refresh field for null
 * because unbind can clear it.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class DynamicView_ViewBinding implements Unbinder {
  private DynamicView target;

  @UiThread
  public DynamicView_ViewBinding(DynamicView target) {
    // The view serves as its own search root.
    this(target, target);
  }

  @UiThread
  public DynamicView_ViewBinding(DynamicView target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recycleView = null;
  }
}
