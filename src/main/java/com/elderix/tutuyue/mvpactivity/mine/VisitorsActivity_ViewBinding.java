/*
 * Connects VisitorsActivity's title and recycler view to the layout. There are no click handlers,
 * so unbind only clears the two fields and throws if called again.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class VisitorsActivity_ViewBinding implements Unbinder {
  private VisitorsActivity target;

  @UiThread
  public VisitorsActivity_ViewBinding(VisitorsActivity target) {
    // Searches the window's decor view, which needs the activity's content already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorsActivity_ViewBinding(VisitorsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_visitors, "field 'mTitle'", ActivityTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
  }
}
