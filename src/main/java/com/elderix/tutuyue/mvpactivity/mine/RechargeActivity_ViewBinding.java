/*
 * Connects RechargeActivity's title, gold-count text and recycler view to their layout views, and
 * routes clicks on tv_pay to the activity's onClickViewed. The constructor does every lookup at
 * once, and unbind reverses them and may run only once per binding.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Kept so that unbind can remove the click listener from the pay view.
   */
  private View tvPayView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Looks views up in the window's decor view, so the activity's content must already be set or
    // each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_recharge, "field 'mTitle'", ActivityTitle.class);
    target.tvGoldCount = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tvGoldCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClickViewed'");
    tvPayView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handed
    // on.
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
    RechargeActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvGoldCount = null;
    target.mRecyclerView = null;

    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
