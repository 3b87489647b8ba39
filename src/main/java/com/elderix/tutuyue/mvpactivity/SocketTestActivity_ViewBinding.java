/*
 * Binds SocketTestActivity to its layout. The constructor looks up the state label and the seven
 * buttons in the given root view and stores the label in the activity's tvState field. It also
 * gives each button a debouncing click listener that forwards to onViewClicked. Each button is
 * kept in a field only so unbind can detach its listener, and unbind may run once, releasing the
 * activity, the label and all listeners.
 */
package com.elderix.tutuyue.mvpactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class SocketTestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SocketTestActivity target;

  private View view2131361920;

  private View view2131361926;

  private View view2131361924;

  private View view2131361921;

  private View view2131361935;

  private View view2131361945;

  private View view2131361942;

  @UiThread
  public SocketTestActivity_ViewBinding(SocketTestActivity target) {
    // Uses the activity window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocketTestActivity_ViewBinding(final SocketTestActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming tvState if the layout lacks tv_state or that view is not a
    // TextView.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chat_room, "method 'onViewClicked'");
    view2131361920 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable
    // posted to the view enables them again, so a rapid double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_app, "method 'onViewClicked'");
    view2131361926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'onViewClicked'");
    view2131361924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_connect, "method 'onViewClicked'");
    view2131361921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view2131361935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "method 'onViewClicked'");
    view2131361945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_revoke_msg, "method 'onViewClicked'");
    view2131361942 = view;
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
    SocketTestActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the label that the constructor injected into the activity.
    target.tvState = null;

    // Each listener is an inner class holding the activity, so it is detached from its button
    // before the field is cleared.
    view2131361920.setOnClickListener(null);
    view2131361920 = null;
    view2131361926.setOnClickListener(null);
    view2131361926 = null;
    view2131361924.setOnClickListener(null);
    view2131361924 = null;
    view2131361921.setOnClickListener(null);
    view2131361921 = null;
    view2131361935.setOnClickListener(null);
    view2131361935 = null;
    view2131361945.setOnClickListener(null);
    view2131361945 = null;
    view2131361942.setOnClickListener(null);
    view2131361942 = null;
  }
}
