/*
 * Connects the gift panel's views to fields of GiftShopDialog.GiftShopFragment by looking each one
 * up by id in the inflated source view. Seven clickable views also get a debounced listener that
 * forwards the click to the fragment's onViewClicked. The constructor does all of this at bind
 * time, and unbind undoes it by nulling the fragment's fields and detaching every listener. unbind
 * may run only once per binding.
 */
package com.elderix.tutuyue.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.elderix.tutuyue.R;
import com.viewpagerindicator.CirclePageIndicator;

public class GiftShopDialog$GiftShopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared; a second unbind call sees null and
   * throws.
   */
  private GiftShopDialog.GiftShopFragment target;

  /**
   * The views that received listeners are kept here so unbind can detach them. tv_duihuan has no
   * field on the fragment, so this is the only place its view is held.
   */
  private View viewRestMoney;
  private View viewName;
  private View viewRecharge;
  private View viewSend;
  private View viewCount;
  private View viewGetUsers;
  private View viewDuihuan;

  @UiThread
  public GiftShopDialog$GiftShopFragment_ViewBinding(final GiftShopDialog.GiftShopFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    View view;
    // The lookup and the cast are separate steps because the same view both fills tvRestMoney and
    // receives a listener, which is attached to the uncast View.
    view = Utils.findRequiredView(source, R.id.tv_rest_money, "field 'tvRestMoney' and method 'onViewClicked'");
    target.tvRestMoney = Utils.castView(view, R.id.tv_rest_money, "field 'tvRestMoney'", TextView.class);
    viewRestMoney = view;
    // A debouncing listener ignores a click that arrives before the main thread re-enables clicks
    // after the previous one. A quick double tap on Send therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.flexBox = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'flexBox'", FlexboxLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_count, "field 'linCount' and method 'onViewClicked'");
    target.linCount = Utils.castView(view, R.id.lin_count, "field 'linCount'", LinearLayout.class);
    viewCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleViewGiftcount = Utils.findRequiredViewAsType(source, R.id.recycle_view_giftcount, "field 'recycleViewGiftcount'", RecyclerView.class);
    target.lin_gift_count = Utils.findRequiredViewAsType(source, R.id.lin_gift_count, "field 'lin_gift_count'", LinearLayout.class);
    target.imgGiftCount = Utils.findRequiredViewAsType(source, R.id.img_gift_count, "field 'imgGiftCount'", ImageView.class);
    target.anchor_rv_avatar = Utils.findRequiredViewAsType(source, R.id.anchor_rv_avatar, "field 'anchor_rv_avatar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_get_users, "field 'lin_get_users' and method 'onViewClicked'");
    target.lin_get_users = Utils.castView(view, R.id.lin_get_users, "field 'lin_get_users'", LinearLayout.class);
    viewGetUsers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click method is bound here; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_duihuan, "method 'onViewClicked'");
    viewDuihuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before any work, so the binding counts
    // as cleared from this point on.
    GiftShopDialog.GiftShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.indicator = null;
    target.tvRestMoney = null;
    target.llContent = null;
    target.flexBox = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvRecharge = null;
    target.btnSend = null;
    target.tvNum = null;
    target.linCount = null;
    target.recycleViewGiftcount = null;
    target.lin_gift_count = null;
    target.imgGiftCount = null;
    target.anchor_rv_avatar = null;
    target.lin_get_users = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    viewRestMoney.setOnClickListener(null);
    viewRestMoney = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewCount.setOnClickListener(null);
    viewCount = null;
    viewGetUsers.setOnClickListener(null);
    viewGetUsers = null;
    viewDuihuan.setOnClickListener(null);
    viewDuihuan = null;
  }
}
