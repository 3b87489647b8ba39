/*
 * Binds LogoutActivity's title bar and agreement checkbox, and routes clicks on tv_logout to
 * onClickViewed. unbind nulls the fields and detaches the listener. The clickable view is kept in
 * its own field because the activity has no field for it, and unbind needs it to remove the
 * listener.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class LogoutActivity_ViewBinding implements Unbinder {
  private LogoutActivity target;

  private View tvLogoutView;

  @UiThread
  public LogoutActivity_ViewBinding(LogoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_logout, "field 'mTitle'", ActivityTitle.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClickViewed'");
    tvLogoutView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap opens one dialog.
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
    LogoutActivity target = this.target;
    // target is set to null by the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.cbAgree = null;

    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
