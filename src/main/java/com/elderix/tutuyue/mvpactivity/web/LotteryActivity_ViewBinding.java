/*
 * Finds the title bar, progress bar and WebView by id and writes them into the activity's fields;
 * unbind sets all three back to null. The one-argument constructor searches the window's decor
 * view. A second unbind throws IllegalStateException because the target has already been dropped.
 */
package com.elderix.tutuyue.mvpactivity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class LotteryActivity_ViewBinding implements Unbinder {

    private LotteryActivity target;

    @UiThread
    public LotteryActivity_ViewBinding(LotteryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LotteryActivity_ViewBinding(LotteryActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, so the layout must contain all three views.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.lottery_title, "field 'mTitle'", ActivityTitle.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_lottery, "field 'mProgressBar'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.lottery_web_view, "field 'mWebView'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LotteryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mProgressBar = null;
        target.mWebView = null;
    }
}
