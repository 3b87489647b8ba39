/*
 * Looks up MyBagActivity's single RecyclerView from the decor view or from a given root, and
 * clears the field again in unbind.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class MyBagActivity_ViewBinding implements Unbinder {
  private MyBagActivity target;

  @UiThread
  public MyBagActivity_ViewBinding(MyBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBagActivity_ViewBinding(MyBagActivity target, View source) {
    this.target = target;

    // Throws at construction if the layout has no view with this id or it is not a RecyclerView,
    // rather than leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBagActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
