/*
 * Fills the main activity's bottom-bar fields by finding each view by id in a root view and
 * casting it, and later clears them. The one-argument constructor searches the activity window's
 * decor view, while the two-argument one searches any given root. Every lookup is required, so a
 * missing id or a view of the wrong type fails during construction. unbind undoes the binding and
 * works once per instance.
 */
package com.elderix.tutuyue.mvpactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.elderix.tutuyue.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bbl = Utils.findRequiredViewAsType(source, R.id.bbl, "field 'bbl'", BottomBarLayout.class);
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    target.barItem1 = Utils.findRequiredViewAsType(source, R.id.bar_item1, "field 'barItem1'", BottomBarItem.class);
    target.barItem2 = Utils.findRequiredViewAsType(source, R.id.bar_item2, "field 'barItem2'", BottomBarItem.class);
    target.barItem3 = Utils.findRequiredViewAsType(source, R.id.bar_item3, "field 'barItem3'", BottomBarItem.class);
    target.barItem4 = Utils.findRequiredViewAsType(source, R.id.bar_item4, "field 'barItem4'", BottomBarItem.class);
    target.barItem5 = Utils.findRequiredViewAsType(source, R.id.bar_item5, "field 'barItem5'", BottomBarItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields twice. The target is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbl = null;
    target.lin_bottom = null;
    target.barItem1 = null;
    target.barItem2 = null;
    target.barItem3 = null;
    target.barItem4 = null;
    target.barItem5 = null;
  }
}
