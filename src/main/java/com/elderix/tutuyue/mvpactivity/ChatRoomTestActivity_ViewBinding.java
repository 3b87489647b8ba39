/*
 * Connects ChatRoomTestActivity to its layout through ButterKnife. The constructor looks up the
 * status label, the text field and six buttons, and points every button's click at the activity's
 * onViewClicked, which tells them apart by view id. The button views are kept in fields only so
 * unbind can later remove their listeners and drop every reference back to the activity. A binding
 * can be unbound once.
 */
package com.elderix.tutuyue.mvpactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ChatRoomTestActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the binding as already cleared.
   */
  private ChatRoomTestActivity target;

  private View viewExitApp;
  private View viewConnect;
  private View viewCloseConnect;
  private View viewLogin;
  private View viewSendMsg;
  private View viewRevokeMsg;

  @UiThread
  public ChatRoomTestActivity_ViewBinding(ChatRoomTestActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomTestActivity_ViewBinding(final ChatRoomTestActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type, so a layout change
    // fails at bind time rather than on first use.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_exit_app, "method 'onViewClicked'");
    viewExitApp = view;
    // Repeated clicks that arrive before the next frame are dropped, so a double tap sends one
    // socket command, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'onViewClicked'");
    viewConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_connect, "method 'onViewClicked'");
    viewCloseConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "method 'onViewClicked'");
    viewSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_revoke_msg, "method 'onViewClicked'");
    viewRevokeMsg = view;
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
    // The field is copied and then nulled first, so a second unbind call hits the null check and
    // throws IllegalStateException.
    ChatRoomTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.edit_content = null;

    // Removing each listener breaks the path from the buttons back to the activity, so they no
    // longer keep it reachable after it is destroyed.
    viewExitApp.setOnClickListener(null);
    viewExitApp = null;
    viewConnect.setOnClickListener(null);
    viewConnect = null;
    viewCloseConnect.setOnClickListener(null);
    viewCloseConnect = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewSendMsg.setOnClickListener(null);
    viewSendMsg = null;
    viewRevokeMsg.setOnClickListener(null);
    viewRevokeMsg = null;
  }
}
