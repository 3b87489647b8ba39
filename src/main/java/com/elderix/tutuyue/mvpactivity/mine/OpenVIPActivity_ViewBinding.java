/*
 * Binds OpenVIPActivity's title and its two grids by id, and routes taps on the pay view to
 * onClickViewed through a debouncing listener. unbind clears the fields and the listener, and may
 * be called only once.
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

public class OpenVIPActivity_ViewBinding implements Unbinder {
  private OpenVIPActivity target;

  private View tvPayView;

  @UiThread
  public OpenVIPActivity_ViewBinding(OpenVIPActivity target) {
    // Uses the decor view, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVIPActivity_ViewBinding(final OpenVIPActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_open_vip, "field 'mTitle'", ActivityTitle.class);
    target.mVipRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_vip, "field 'mVipRecyclerView'", RecyclerView.class);
    target.mRightsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_rights, "field 'mRightsRecyclerView'", RecyclerView.class);
    // Kept in tvPayView only so that unbind can remove the listener, which holds the activity.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClickViewed'");
    tvPayView = view;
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
    OpenVIPActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mVipRecyclerView = null;
    target.mRightsRecyclerView = null;

    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
