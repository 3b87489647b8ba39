/*
 * Wires the feedback screen's title bar and two text fields to their fields and routes tv_chat
 * clicks to onClickViewed. unbind clears the fields and detaches that click listener.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View tvChatView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Binds against the decor view, so every id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'title'", ActivityTitle.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEtContent'", EditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'mEtAccount'", EditText.class);
    // The description names the target method, which appears in the error if tv_chat is missing.
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onClickViewed'");
    tvChatView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the chat once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mEtContent = null;
    target.mEtAccount = null;

    // Detaching the listener drops its reference to the activity held by the anonymous class.
    tvChatView.setOnClickListener(null);
    tvChatView = null;
  }
}
