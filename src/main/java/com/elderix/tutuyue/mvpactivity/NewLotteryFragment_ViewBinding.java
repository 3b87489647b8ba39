/*
 * Connects NewLotteryFragment to its layout by finding the panel, button, option tiles and text
 * views in a root view and storing them in the fragment's fields. Clicks on six views are routed
 * to onViewClicked, which tells them apart by id. Each lookup is required, so a missing id or a
 * wrong view type fails during construction. The clickable views are kept in fields so unbind can
 * detach their listeners; unbind works once per instance.
 */
package com.elderix.tutuyue.mvpactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.LottrView.LuckyMonkeyPanelView;

public class NewLotteryFragment_ViewBinding implements Unbinder {
  private NewLotteryFragment target;

  /**
   * Kept only so unbind can remove the click listener from btn_action. The view fields below do
   * the same for lin_1, lin_10, lin_100, iv_bag and iv_rule, in that order.
   */
  private View view2131361914;

  private View view2131362415;

  private View view2131362416;

  private View view2131362417;

  private View view2131362282;

  private View view2131362335;

  @UiThread
  public NewLotteryFragment_ViewBinding(final NewLotteryFragment target, View source) {
    this.target = target;

    View view;
    target.luckyPanel = Utils.findRequiredViewAsType(source, R.id.lucky_panel, "field 'luckyPanel'", LuckyMonkeyPanelView.class);
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onViewClicked'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", Button.class);
    view2131361914 = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a quick
    // double tap on the draw button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_1, "field 'linearLayout1' and method 'onViewClicked'");
    target.linearLayout1 = Utils.castView(view, R.id.lin_1, "field 'linearLayout1'", LinearLayout.class);
    view2131362415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_10, "field 'linearLayout10' and method 'onViewClicked'");
    target.linearLayout10 = Utils.castView(view, R.id.lin_10, "field 'linearLayout10'", LinearLayout.class);
    view2131362416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_100, "field 'linearLayout100' and method 'onViewClicked'");
    target.linearLayout100 = Utils.castView(view, R.id.lin_100, "field 'linearLayout100'", LinearLayout.class);
    view2131362417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvTime1'", TextView.class);
    target.tvTime1Price = Utils.findRequiredViewAsType(source, R.id.tv_time_1_price, "field 'tvTime1Price'", TextView.class);
    target.tvTime10 = Utils.findRequiredViewAsType(source, R.id.tv_time_10, "field 'tvTime10'", TextView.class);
    target.tvTime10Price = Utils.findRequiredViewAsType(source, R.id.tv_time_10_price, "field 'tvTime10Price'", TextView.class);
    target.tvTime100 = Utils.findRequiredViewAsType(source, R.id.tv_time_100, "field 'tvTime100'", TextView.class);
    target.tvTime100Price = Utils.findRequiredViewAsType(source, R.id.tv_time_100_price, "field 'tvTime100Price'", TextView.class);
    // iv_bag and iv_rule get only a listener and no field, since the fragment declares no field
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_bag, "method 'onViewClicked'");
    view2131362282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule, "method 'onViewClicked'");
    view2131362335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLotteryFragment target = this.target;
    // A null target means unbind already ran, so a second call throws. The target is dropped
    // before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the fragment's null checks, such as those on luckyPanel and
    // tvMoney, skip work that runs after unbinding.
    target.luckyPanel = null;
    target.btnAction = null;
    target.linearLayout1 = null;
    target.linearLayout10 = null;
    target.linearLayout100 = null;
    target.tvMoney = null;
    target.tvTime1 = null;
    target.tvTime1Price = null;
    target.tvTime10 = null;
    target.tvTime10Price = null;
    target.tvTime100 = null;
    target.tvTime100Price = null;

    // Removing the listeners breaks the link from these views back to the fragment, and nulling
    // the fields releases the views.
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131362415.setOnClickListener(null);
    view2131362415 = null;
    view2131362416.setOnClickListener(null);
    view2131362416 = null;
    view2131362417.setOnClickListener(null);
    view2131362417 = null;
    view2131362282.setOnClickListener(null);
    view2131362282 = null;
    view2131362335.setOnClickListener(null);
    view2131362335 = null;
  }
}
