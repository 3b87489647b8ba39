/*
 * Looks up the title bar, list and refresh layout of a SysNewsActivity under a root view, stores
 * them in its bound fields, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as the root, so the content view must already be set. A missing id makes the
 * lookup throw, and a second call to unbind throws because the target has already been cleared.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.TitleLayout;

public class SysNewsActivity_ViewBinding implements Unbinder {
  private SysNewsActivity target;

  @UiThread
  public SysNewsActivity_ViewBinding(SysNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysNewsActivity_ViewBinding(SysNewsActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
