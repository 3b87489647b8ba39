/*
 * Connects TaskCenterActivity's title, two tab texts and web view to the layout, and makes both
 * tabs call onClickViewed, which tells them apart by view id. Each tab view is both a field and a
 * click source, so it is found once and then cast. Unbind undoes all of it and throws on a second
 * call.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  /**
   * The two tab views are held here, apart from the activity's fields, so unbind can detach their
   * listeners after those fields are nulled.
   */
  private View tvFirstPayView;

  private View tvYuekaView;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_task, "field 'mTitle'", ActivityTitle.class);
    // One lookup serves both the field and the click; castView then checks that the view is a
    // TextView, and the message names both uses if tv_first_pay is missing.
    view = Utils.findRequiredView(source, R.id.tv_first_pay, "field 'tvFirstPay' and method 'onClickViewed'");
    target.tvFirstPay = Utils.castView(view, R.id.tv_first_pay, "field 'tvFirstPay'", TextView.class);
    tvFirstPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yueka, "field 'tvYueka' and method 'onClickViewed'");
    target.tvYueka = Utils.castView(view, R.id.tv_yueka, "field 'tvYueka'", TextView.class);
    tvYuekaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvFirstPay = null;
    target.tvYueka = null;
    target.mWebView = null;

    // The listeners are removed through the views held in this binding, because the target's own
    // fields were nulled just above.
    tvFirstPayView.setOnClickListener(null);
    tvFirstPayView = null;
    tvYuekaView.setOnClickListener(null);
    tvYuekaView = null;
  }
}
