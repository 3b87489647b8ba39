/*
 * Connects SettingActivity's fields to its layout and routes the eight clickable views to
 * onClickViewed. The constructor must run before the activity touches any bound field. unbind
 * reverses everything: it nulls the fields, detaches the click listeners and drops the target, so
 * it can run only once.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View tvYinsiView;
  private View tvOnlineStateView;
  private View tvHmdView;
  private View tvFeedBackView;
  private View tvAboutView;
  private View btnExitAppView;
  private View llFeeView;
  private View tvZhuxiaoView;

  /**
   * Uses the window's decor view as the search root, so the views must already be in the
   * activity's content when this is constructed.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from the layout or has
   * the wrong type. A layout change that drops one of these ids therefore fails here instead of
   * leaving a null field.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is kept in its own field as well as in the target, so unbind can detach
    // its listener after the target's field has been nulled.
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'onClickViewed'");
    target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    tvYinsiView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, which stops a double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_state, "field 'tvOnlineState' and method 'onClickViewed'");
    target.tvOnlineState = Utils.castView(view, R.id.tv_online_state, "field 'tvOnlineState'", TextView.class);
    tvOnlineStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hmd, "field 'tvHmd' and method 'onClickViewed'");
    target.tvHmd = Utils.castView(view, R.id.tv_hmd, "field 'tvHmd'", TextView.class);
    tvHmdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "field 'tvFeedBack' and method 'onClickViewed'");
    target.tvFeedBack = Utils.castView(view, R.id.tv_feed_back, "field 'tvFeedBack'", TextView.class);
    tvFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClickViewed'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_app, "field 'btnExitApp' and method 'onClickViewed'");
    target.btnExitApp = Utils.castView(view, R.id.btn_exit_app, "field 'btnExitApp'", TextView.class);
    btnExitAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // The six switches are bound with no click listener. SettingActivity attaches their change
    // listeners itself in initListener.
    target.switchOrder = Utils.findRequiredViewAsType(source, R.id.switch_order, "field 'switchOrder'", Switch.class);
    target.switchMessage = Utils.findRequiredViewAsType(source, R.id.switch_message, "field 'switchMessage'", Switch.class);
    target.switchLocation = Utils.findRequiredViewAsType(source, R.id.switch_location, "field 'switchLocation'", Switch.class);
    target.switchMessageFee = Utils.findRequiredViewAsType(source, R.id.switch_message_fee, "field 'switchMessageFee'", Switch.class);
    target.switchMessageSend = Utils.findRequiredViewAsType(source, R.id.switch_message_send, "field 'switchMessageSend'", Switch.class);
    target.switchSmallWindow = Utils.findRequiredViewAsType(source, R.id.switch_small_window, "field 'switchSmallWindow'", Switch.class);
    // ll_fee and tv_zhuxiao are bound only for clicks and have no matching field in
    // SettingActivity.
    view = Utils.findRequiredView(source, R.id.ll_fee, "method 'onClickViewed'");
    llFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuxiao, "method 'onClickViewed'");
    tvZhuxiaoView = view;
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
    SettingActivity target = this.target;
    // A second unbind call fails here because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets code such as onLoginStateEvent detect unbound views by a null check.
    target.tvYinsi = null;
    target.tvOnlineState = null;
    target.tvHmd = null;
    target.tvFeedBack = null;
    target.tvAbout = null;
    target.btnExitApp = null;
    target.switchOrder = null;
    target.switchMessage = null;
    target.switchLocation = null;
    target.switchMessageFee = null;
    target.switchMessageSend = null;
    target.switchSmallWindow = null;

    // Detaching listeners stops a late click from calling onClickViewed on a target that is no
    // longer bound.
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    tvOnlineStateView.setOnClickListener(null);
    tvOnlineStateView = null;
    tvHmdView.setOnClickListener(null);
    tvHmdView = null;
    tvFeedBackView.setOnClickListener(null);
    tvFeedBackView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    btnExitAppView.setOnClickListener(null);
    btnExitAppView = null;
    llFeeView.setOnClickListener(null);
    llFeeView = null;
    tvZhuxiaoView.setOnClickListener(null);
    tvZhuxiaoView = null;
  }
}
