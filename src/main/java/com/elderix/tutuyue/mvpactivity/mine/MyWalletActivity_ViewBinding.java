/*
 * Connects MyWalletActivity to its layout. The constructor looks up four views by id into the
 * activity's fields and wires seven clickable views to its onClickViewed, and unbind reverses
 * both. The clickable views are kept in fields only so that unbind can remove their listeners. The
 * binding holds the activity until unbind, which may run only once.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. Its being null is how a second unbind is
   * detected.
   */
  private MyWalletActivity target;

  private View tvRechargeView;

  private View tvExchangeGoldView;

  private View tvMyIncomeView;

  private View tvIncomeRecordView;

  private View tvExpensesRecordView;

  private View tvCaiwuView;

  private View tvWithdrawView;

  /**
   * Searches the whole window, starting at the decor view, for each id.
   */
  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_wallet, "field 'mTitle'", ActivityTitle.class);
    target.tvGoldCount = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tvGoldCount'", TextView.class);
    target.tvDiamondCount = Utils.findRequiredViewAsType(source, R.id.tv_diamond_count, "field 'tvDiamondCount'", TextView.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'mEtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClickViewed'");
    tvRechargeView = view;
    // The debouncing listener drops a repeat click that comes before the main thread has run again
    // after the last accepted one, so a double tap does not open a screen twice. All seven views
    // use this pattern and pass the clicked view on, and onClickViewed switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_gold, "method 'onClickViewed'");
    tvExchangeGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_income, "method 'onClickViewed'");
    tvMyIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_record, "method 'onClickViewed'");
    tvIncomeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expenses_record, "method 'onClickViewed'");
    tvExpensesRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_caiwu, "method 'onClickViewed'");
    tvCaiwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClickViewed'");
    tvWithdrawView = view;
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
    MyWalletActivity target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields is what the null check in MyWalletActivity.onCoinChange relies
    // on.
    target.mTitle = null;
    target.tvGoldCount = null;
    target.tvDiamondCount = null;
    target.mEtMoney = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer keep the activity reachable.
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvExchangeGoldView.setOnClickListener(null);
    tvExchangeGoldView = null;
    tvMyIncomeView.setOnClickListener(null);
    tvMyIncomeView = null;
    tvIncomeRecordView.setOnClickListener(null);
    tvIncomeRecordView = null;
    tvExpensesRecordView.setOnClickListener(null);
    tvExpensesRecordView = null;
    tvCaiwuView.setOnClickListener(null);
    tvCaiwuView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
