/*
 * Binds EditTalkPriceActivity's title and price field, and sends clicks on tv_sure to
 * onClickViewed. The clicked view is kept here so unbind can detach its listener, while the two
 * bound fields are nulled on the activity.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class EditTalkPriceActivity_ViewBinding implements Unbinder {
  private EditTalkPriceActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View tvSureView;

  @UiThread
  public EditTalkPriceActivity_ViewBinding(EditTalkPriceActivity target) {
    // Binds under the window's decor view, which requires the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTalkPriceActivity_ViewBinding(final EditTalkPriceActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_talk_price, "field 'mTitle'", ActivityTitle.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'mEtPrice'", EditText.class);
    // tv_sure has no field on the activity; it is looked up only to attach the listener, and the
    // lookup throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickViewed'");
    tvSureView = view;
    // Butter Knife's debouncing listener drops repeat clicks that come in quick succession, so a
    // double tap does not send the price twice.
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
    EditTalkPriceActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtPrice = null;

    // Detaching the listener drops its reference to the activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
