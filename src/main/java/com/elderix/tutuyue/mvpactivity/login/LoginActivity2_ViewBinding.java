/*
 * Binds fifteen fields of LoginActivity2 to views in its layout and routes clicks from four views
 * (tv_login, tv_jump, rl_login, tv_forget_psd) to its single onClickViewed method. Each click view
 * is wrapped in a DebouncingOnClickListener and kept in a field here. unbind then detaches those
 * listeners and nulls every bound field on the activity, and it can succeed only once because it
 * clears target first.
 */
package com.elderix.tutuyue.mvpactivity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.CustomerVideoView;

public class LoginActivity2_ViewBinding implements Unbinder {
  private LoginActivity2 target;

  /**
   * These four views are stored only so unbind can remove their listeners, and tv_forget_psd has
   * no matching field on the activity.
   */
  private View tvLoginClickView;
  private View tvJumpClickView;
  private View rlLoginClickView;
  private View tvForgetPsdClickView;

  @UiThread
  public LoginActivity2_ViewBinding(LoginActivity2 target) {
    // The decor view is the root for all lookups, so the ids need only exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity2_ViewBinding(final LoginActivity2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view is not of the given class, so
    // the layout and these types must stay in step.
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'mEditPsd'", EditText.class);
    // The view found once is both cast into tvLogin and given the listener that forwards to
    // onClickViewed.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClickViewed'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onClickViewed'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    tvJumpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // The radio buttons, group, lines, inputs, containers and video view are bound without click
    // listeners, so whatever reacts to them must be set up by the activity itself.
    target.rbPhone = Utils.findRequiredViewAsType(source, R.id.rb_phone, "field 'rbPhone'", RadioButton.class);
    target.rbPsd = Utils.findRequiredViewAsType(source, R.id.rb_psd, "field 'rbPsd'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'radioGroup'", RadioGroup.class);
    // findRequiredView does no cast here, so these two fields receive the view as a plain View.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.editPhoneQuick = Utils.findRequiredViewAsType(source, R.id.edit_phone_quick, "field 'editPhoneQuick'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'editCode'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llPsd = Utils.findRequiredViewAsType(source, R.id.ll_psd, "field 'llPsd'", LinearLayout.class);
    // The video view must be a CustomerVideoView instance, otherwise the typed lookup fails.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", CustomerVideoView.class);
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onClickViewed'");
    target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    rlLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // This lookup only attaches the click listener, so the activity cannot reach this view through
    // a field.
    view = Utils.findRequiredView(source, R.id.tv_forget_psd, "method 'onClickViewed'");
    tvForgetPsdClickView = view;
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
    LoginActivity2 target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are nulled so the activity stops holding references to the views.
    target.mEditPhone = null;
    target.mEditPsd = null;
    target.tvLogin = null;
    target.tvJump = null;
    target.rbPhone = null;
    target.rbPsd = null;
    target.radioGroup = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.editPhoneQuick = null;
    target.editCode = null;
    target.llPhone = null;
    target.llPsd = null;
    target.videoView = null;
    target.rlLogin = null;

    // The listeners are detached from all four stored views, dropping the anonymous classes that
    // capture target.
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    tvJumpClickView.setOnClickListener(null);
    tvJumpClickView = null;
    rlLoginClickView.setOnClickListener(null);
    rlLoginClickView = null;
    tvForgetPsdClickView.setOnClickListener(null);
    tvForgetPsdClickView = null;
  }
}
