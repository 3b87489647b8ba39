/*
 * Binds the income record screen's title bar and RecyclerView to the annotated fields and clears
 * them on unbind.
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

public class IncomeRecordActivity_ViewBinding implements Unbinder {
  private IncomeRecordActivity target;

  @UiThread
  public IncomeRecordActivity_ViewBinding(IncomeRecordActivity target) {
    // Roots the lookups at the decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeRecordActivity_ViewBinding(IncomeRecordActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitlt = Utils.findRequiredViewAsType(source, R.id.record_title, "field 'mTitlt'", ActivityTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeRecordActivity target = this.target;
    // Guards against a second unbind; the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitlt = null;
  }
}
