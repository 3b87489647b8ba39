/*
 * Wires MineFragment to its layout for ButterKnife. The constructor looks up each required view in
 * source, stores display views in the fragment's fields, and attaches listeners that forward
 * clicks to onClickViewed. unbind reverses all of this. ivHead and tvShiming are both fields and
 * click targets, so each takes one lookup and then a cast. Click-only views are kept in private
 * fields here so that unbind can detach their listeners. The constructor runs on the UI thread;
 * unbind may be called once, after which the fragment's view fields are null.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null and uses that null to detect a second call.
   */
  private MineFragment target;

  /**
   * Each of these click-target references is set once in the constructor and read only by unbind.
   */
  private View ivHeadView;

  private View tvShimingView;

  private View tvOrderCenterView;

  private View tvRechargeCenterView;

  private View tvWalletCenterView;

  private View tvVipCenterView;

  private View rlConcernView;

  private View rlFansView;

  private View rlVisitorsView;

  private View rlBrowseView;

  private View ivRightView;

  private View llLevelView;

  private View llYqjlView;

  private View llCwdsView;

  private View llKefuView;

  private View llSettingView;

  private View llTaskView;

  /**
   * Each findRequired call throws IllegalStateException if its id is missing from source; the
   * message includes the quoted field or method description. A layout missing any of these views
   * therefore fails here, during binding.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused holder for each view that receives a click listener.
    View view;
    // Display-only views are found and cast to their declared type in a single call.
    target.tvConcernNum = Utils.findRequiredViewAsType(source, R.id.tv_concern_num, "field 'tvConcernNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvRecentVisitorsNum = Utils.findRequiredViewAsType(source, R.id.tv_recent_visitors_num, "field 'tvRecentVisitorsNum'", TextView.class);
    target.tvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'tvBrowseNum'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'tvUserId'", TextView.class);
    target.tvSignatureEmpty = Utils.findRequiredViewAsType(source, R.id.tv_signature_empty, "field 'tvSignatureEmpty'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    // iv_head is both an injected field and a click target. It is found as a plain View, cast for
    // the field, and also kept in ivHeadView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClickViewed'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // DebouncingOnClickListener drops a click that follows another too closely. Otherwise it
    // forwards the clicked view to target.onClickViewed, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // Same pattern as iv_head: initData sets tvShiming's text and visibility, and canGoShiming
    // gates its click.
    view = Utils.findRequiredView(source, R.id.tv_shiming, "field 'tvShiming' and method 'onClickViewed'");
    target.tvShiming = Utils.castView(view, R.id.tv_shiming, "field 'tvShiming'", TextView.class);
    tvShimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_vip_logo, "field 'ivVipLogo'", ImageView.class);
    target.ivCharmLev = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev, "field 'ivCharmLev'", ImageView.class);
    target.ivTreasureLev = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev, "field 'ivTreasureLev'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    // The layout id is spelled iv_head_frmale and maps to the ivHeadFrame field. The quoted
    // description names the field.
    target.ivHeadFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frmale, "field 'ivHeadFrame'", ImageView.class);
    target.ivLianghao = Utils.findRequiredViewAsType(source, R.id.iv_lianghao, "field 'ivLianghao'", ImageView.class);
    // From here on the views are click-only: a lookup, a retained reference and a forwarding
    // listener, with no fragment field. All of them share the one handler.
    view = Utils.findRequiredView(source, R.id.tv_order_center, "method 'onClickViewed'");
    tvOrderCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_center, "method 'onClickViewed'");
    tvRechargeCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_center, "method 'onClickViewed'");
    tvWalletCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_center, "method 'onClickViewed'");
    tvVipCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_concern, "method 'onClickViewed'");
    rlConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fans, "method 'onClickViewed'");
    rlFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_visitors, "method 'onClickViewed'");
    rlVisitorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_browse, "method 'onClickViewed'");
    rlBrowseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClickViewed'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level, "method 'onClickViewed'");
    llLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // ll_yqjl gets the same debounced listener as the other views; the fragment also checks
    // CommonUtils.isFastClick for this view.
    view = Utils.findRequiredView(source, R.id.ll_yqjl, "method 'onClickViewed'");
    llYqjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cwds, "method 'onClickViewed'");
    llCwdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onClickViewed'");
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClickViewed'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "method 'onClickViewed'");
    llTaskView = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the null check above.
    this.target = null;

    // Nulling the fragment's view fields releases the views, and it makes MineFragment.initData
    // return early for a reply that arrives later.
    target.tvConcernNum = null;
    target.tvFansNum = null;
    target.tvRecentVisitorsNum = null;
    target.tvBrowseNum = null;
    target.tvUserId = null;
    target.tvSignatureEmpty = null;
    target.tvSignature = null;
    target.ivHead = null;
    target.tvShiming = null;
    target.ivSex = null;
    target.ivVipLogo = null;
    target.ivCharmLev = null;
    target.ivTreasureLev = null;
    target.tvNickName = null;
    target.ivHeadFrame = null;
    target.ivLianghao = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold a
    // listener that refers back to the fragment.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvShimingView.setOnClickListener(null);
    tvShimingView = null;
    tvOrderCenterView.setOnClickListener(null);
    tvOrderCenterView = null;
    tvRechargeCenterView.setOnClickListener(null);
    tvRechargeCenterView = null;
    tvWalletCenterView.setOnClickListener(null);
    tvWalletCenterView = null;
    tvVipCenterView.setOnClickListener(null);
    tvVipCenterView = null;
    rlConcernView.setOnClickListener(null);
    rlConcernView = null;
    rlFansView.setOnClickListener(null);
    rlFansView = null;
    rlVisitorsView.setOnClickListener(null);
    rlVisitorsView = null;
    rlBrowseView.setOnClickListener(null);
    rlBrowseView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llLevelView.setOnClickListener(null);
    llLevelView = null;
    llYqjlView.setOnClickListener(null);
    llYqjlView = null;
    llCwdsView.setOnClickListener(null);
    llCwdsView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llTaskView.setOnClickListener(null);
    llTaskView = null;
  }
}
