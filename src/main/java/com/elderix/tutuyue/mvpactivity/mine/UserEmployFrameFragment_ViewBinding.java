/*
 * Connects UserEmployFrameFragment's grid, price text and buy bar to the fragment's view tree, and
 * sends tv_buy clicks to onClickViewed. There is no one-argument constructor; the caller passes
 * the fragment's root view as source. Unbind clears the three fields, detaches the listener, and
 * throws if run a second time.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class UserEmployFrameFragment_ViewBinding implements Unbinder {
  private UserEmployFrameFragment target;

  private View tvBuyView;

  @UiThread
  public UserEmployFrameFragment_ViewBinding(final UserEmployFrameFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    // Only the click is bound for tv_buy, so the view is kept in tvBuyView rather than in a
    // fragment field.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClickViewed'");
    tvBuyView = view;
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
    UserEmployFrameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvPrice = null;
    target.llBuy = null;

    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
