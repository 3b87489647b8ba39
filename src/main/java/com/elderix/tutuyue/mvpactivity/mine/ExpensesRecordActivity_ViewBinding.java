/*
 * Binds the expense record screen's title bar and RecyclerView to its annotated fields, and clears
 * them again on unbind.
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

public class ExpensesRecordActivity_ViewBinding implements Unbinder {
  private ExpensesRecordActivity target;

  @UiThread
  public ExpensesRecordActivity_ViewBinding(ExpensesRecordActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpensesRecordActivity_ViewBinding(ExpensesRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or of
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitlt = Utils.findRequiredViewAsType(source, R.id.record_title, "field 'mTitlt'", ActivityTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpensesRecordActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitlt = null;
  }
}
