/*
 * Connects CarFragment's grid, price label and buy bar to its fields inside the given root view,
 * and routes buy-button clicks to onClickViewed; unbind reverses both. Unlike the activity
 * bindings, this class has no decor-view constructor, so a root view must always be supplied.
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

public class CarFragment_ViewBinding implements Unbinder {
  private CarFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View tvBuyView;

  @UiThread
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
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
    CarFragment target = this.target;
    // Unbinding a second time throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvPrice = null;
    target.llBuy = null;

    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
