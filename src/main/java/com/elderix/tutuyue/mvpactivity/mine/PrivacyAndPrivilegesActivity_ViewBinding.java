/*
 * Binds the title and the WebView of PrivacyAndPrivilegesActivity by id, searching from the
 * window's decor view. unbind nulls both fields and throws if called a second time.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class PrivacyAndPrivilegesActivity_ViewBinding implements Unbinder {
  private PrivacyAndPrivilegesActivity target;

  @UiThread
  public PrivacyAndPrivilegesActivity_ViewBinding(PrivacyAndPrivilegesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyAndPrivilegesActivity_ViewBinding(PrivacyAndPrivilegesActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, with the quoted field name in the
    // message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_privacy, "field 'mTitle'", ActivityTitle.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyAndPrivilegesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mWebView = null;
  }
}
