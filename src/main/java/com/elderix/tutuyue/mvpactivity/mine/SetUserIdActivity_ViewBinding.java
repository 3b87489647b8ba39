/*
 * Connects SetUserIdActivity's title and recycler view to the layout and sends clicks on tv_sure
 * to onClickViewed; unbind clears both fields, detaches the listener, and throws if called twice.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class SetUserIdActivity_ViewBinding implements Unbinder {
  private SetUserIdActivity target;

  private View tvSureView;

  @UiThread
  public SetUserIdActivity_ViewBinding(SetUserIdActivity target) {
    // Uses the window's decor view as the search root, so call it only after the activity's layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUserIdActivity_ViewBinding(final SetUserIdActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_user_id, "field 'mTitle'", ActivityTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    // A missing tv_sure makes this throw, and the quoted text names the method that needed the
    // view.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickViewed'");
    tvSureView = view;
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
    SetUserIdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;

    // Removing the listener drops the reference from the view back to the activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
