/*
 * Connects ForgetPsdActivity's fields and its onClickViewed handler to views in the activity's
 * layout, and undoes this in unbind. The constructor looks up each required view by id and casts
 * it into the target field. It wraps both clickable views in a DebouncingOnClickListener that
 * forwards to the handler. The clickable views are kept here so unbind can detach their listeners.
 * unbind can succeed only once, and it nulls every bound field on the target.
 */
package com.elderix.tutuyue.mvpactivity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ForgetPsdActivity_ViewBinding implements Unbinder {
  private ForgetPsdActivity target;

  /**
   * These are kept only so unbind can remove the listeners, because tv_register has no field on
   * the target.
   */
  private View tvGetCodeClickView;
  private View tvRegisterClickView;

  @UiThread
  public ForgetPsdActivity_ViewBinding(ForgetPsdActivity target) {
    // The window's decor view is used as the search root, so ids anywhere in the activity's
    // content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPsdActivity_ViewBinding(final ForgetPsdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has the wrong type, and the quoted text
    // names the field in that message.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'mEtPsd'", EditText.class);
    target.mEtPsdSure = Utils.findRequiredViewAsType(source, R.id.et_sure_psd, "field 'mEtPsdSure'", EditText.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClickViewed'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    tvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClickViewed'");
    tvRegisterClickView = view;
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
    ForgetPsdActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPsd = null;
    target.mEtPsdSure = null;
    target.mTvGetCode = null;

    // Clearing the listeners drops the anonymous classes that capture target.
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
  }
}
