/*
 * Connects ShareCenterActivity's two invite labels to its layout and sends clicks on the record
 * and share views to onClickViewed. unbind nulls the labels, detaches both listeners and drops the
 * target, and throws if called a second time. The single-argument constructor searches from the
 * window's decor view.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ShareCenterActivity_ViewBinding implements Unbinder {
  private ShareCenterActivity target;

  private View llRecordView;
  private View tvShareView;

  @UiThread
  public ShareCenterActivity_ViewBinding(ShareCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCenterActivity_ViewBinding(final ShareCenterActivity target, View source) {
    this.target = target;

    View view;
    // Both labels are required, so a layout missing either id throws here.
    target.tvInviteNumber = Utils.findRequiredViewAsType(source, R.id.tv_invite_number, "field 'tvInviteNumber'", TextView.class);
    target.tvInviteMoney = Utils.findRequiredViewAsType(source, R.id.tv_invite_money, "field 'tvInviteMoney'", TextView.class);
    // The record and share views are kept only for their clicks. They are held here so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClickViewed'");
    llRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClickViewed'");
    tvShareView = view;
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
    ShareCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviteNumber = null;
    target.tvInviteMoney = null;

    // Listeners are removed after the labels are nulled, so a late click cannot reach an unbound
    // activity.
    llRecordView.setOnClickListener(null);
    llRecordView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
