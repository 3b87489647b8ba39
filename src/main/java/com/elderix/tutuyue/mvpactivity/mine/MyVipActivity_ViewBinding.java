/*
 * Binds MyVipActivity's title, avatar, nickname, VIP badge and rights list, and routes taps on
 * tv_open to onClickViewed. tv_open has no field in the activity, so its view is held in
 * tvOpenView for unbind to detach the listener. unbind also nulls the five bound fields, and a
 * second unbind throws because target is already null.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class MyVipActivity_ViewBinding implements Unbinder {
  private MyVipActivity target;

  private View tvOpenView;

  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout has no view with the id or the view has another
    // type, and names the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_vip, "field 'mTitle'", ActivityTitle.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.ivVipLev = Utils.findRequiredViewAsType(source, R.id.iv_vip_lev, "field 'ivVipLev'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onClickViewed'");
    tvOpenView = view;
    // The debounced listener drops a tap that comes before the previous one was handled, so a
    // quick double tap opens OpenVIPActivity once.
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
    MyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.ivHead = null;
    target.tvNick = null;
    target.ivVipLev = null;
    target.mRecyclerView = null;

    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
