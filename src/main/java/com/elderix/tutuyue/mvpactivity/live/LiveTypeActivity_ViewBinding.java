/*
 * Binds LiveTypeActivity's title, refresh layout and grid fields to views looked up by id in a
 * source view. The lookups are required, so a missing or wrongly typed view fails at bind time.
 * unbind nulls the fields and can succeed only once.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class LiveTypeActivity_ViewBinding implements Unbinder {
  private LiveTypeActivity target;
  
  @UiThread
  public LiveTypeActivity_ViewBinding(LiveTypeActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveTypeActivity_ViewBinding(LiveTypeActivity target, View source) {
    this.target = target;
    
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'mTitle'", ActivityTitle.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTypeActivity target = this.target;
    // A second unbind call throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.mTitle = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
  }
}
