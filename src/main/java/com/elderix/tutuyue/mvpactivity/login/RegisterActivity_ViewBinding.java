/*
 * Looks up RegisterActivity's views by id under a root view, stores them in the activity's fields
 * and sends clicks on five of those views to target.onClickViewed with the clicked view. The
 * constructor must run after the activity's layout is set, because every lookup is required.
 * unbind then nulls the fields and detaches every listener, and it can succeed only once per
 * binding.
 */
package com.elderix.tutuyue.mvpactivity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; the two tv_html views
   * get a listener but no field on the target.
   */
  private View view7f090221;

  private View view7f090252;

  private View view7f090155;

  private View view7f090304;

  private View view7f0902e8;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window from the decor view, so an id anywhere in the activity's layout is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // One lookup serves both the field cast and the click listener; the quoted text names the
    // field and method in the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClickViewed'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view7f090221 = view;
    // The debouncing listener ignores a click that follows an accepted one before the main thread
    // has re-enabled clicks, so a fast double tap reaches onClickViewed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'mEtPsd'", EditText.class);
    target.mEtSurePsd = Utils.findRequiredViewAsType(source, R.id.et_sure_psd, "field 'mEtSurePsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClickViewed'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClickViewed'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_html_user, "method 'onClickViewed'");
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_html_private, "method 'onClickViewed'");
    view7f0902e8 = view;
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
    RegisterActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mEtPsd = null;
    target.mEtSurePsd = null;
    target.mTvRegister = null;
    target.ivCheck = null;

    // Removing the listeners drops the anonymous classes' hold on the old activity through the
    // captured target.
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
  }
}
