/*
 * Connects CaiwuRZActivity's form fields and submit button, then undoes the connection on unbind.
 * Six views are assigned directly to the activity's fields. The submit view is kept here because
 * its click listener has to be removed later. Lookups under the decor view or a given root throw
 * when an id is missing or the view type differs.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class CaiwuRZActivity_ViewBinding implements Unbinder {
  private CaiwuRZActivity target;

  /**
   * Held only so unbind can detach the listener; the activity has no field for this view.
   */
  private View tvSubmitView;

  @UiThread
  public CaiwuRZActivity_ViewBinding(CaiwuRZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaiwuRZActivity_ViewBinding(final CaiwuRZActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEtAddress'", EditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'mEtAccount'", EditText.class);
    target.radioBank = Utils.findRequiredViewAsType(source, R.id.radio_bank, "field 'radioBank'", RadioButton.class);
    target.radioAlipay = Utils.findRequiredViewAsType(source, R.id.radio_alipay, "field 'radioAlipay'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickViewed'");
    tvSubmitView = view;
    // The debouncing listener swallows extra clicks that arrive in quick succession, so a fast
    // double tap does not send two submissions.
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
    CaiwuRZActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.mEtAddress = null;
    target.mEtAccount = null;
    target.radioBank = null;
    target.radioAlipay = null;
    target.rg = null;

    // Removing the listener drops its reference to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
