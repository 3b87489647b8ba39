/*
 * Fills DynamicGiftView's RecyclerView field from the view tree and clears it again in unbind,
 * which throws if it is called a second time.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class DynamicGiftView_ViewBinding implements Unbinder {
  private DynamicGiftView target;

  @UiThread
  public DynamicGiftView_ViewBinding(DynamicGiftView target) {
    // The custom view is itself a View, so it serves as its own search root.
    this(target, target);
  }

  @UiThread
  public DynamicGiftView_ViewBinding(DynamicGiftView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicGiftView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
