/*
 * Fills ExchangeMoneyActivity's mTitlt and mRecyclerView from the record_title and recyclerView
 * ids in a root view, and nulls both fields again on unbind.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class ExchangeMoneyActivity_ViewBinding implements Unbinder {
  private ExchangeMoneyActivity target;

  @UiThread
  public ExchangeMoneyActivity_ViewBinding(ExchangeMoneyActivity target) {
    // Binds under the window's decor view, which requires the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeMoneyActivity_ViewBinding(ExchangeMoneyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error message names the field.
    target.mTitlt = Utils.findRequiredViewAsType(source, R.id.record_title, "field 'mTitlt'", ActivityTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeMoneyActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlt = null;
    target.mRecyclerView = null;
  }
}
