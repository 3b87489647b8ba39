/*
 * Butter Knife binding for EditNickActivity. It fills the title and nickname fields from the
 * layout and adds no click listeners, so unbind only has to null the two fields.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class EditNickActivity_ViewBinding implements Unbinder {
  private EditNickActivity target;

  @UiThread
  public EditNickActivity_ViewBinding(EditNickActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickActivity_ViewBinding(EditNickActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'mTitle'", ActivityTitle.class);
    target.mEtNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'mEtNick'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNickActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtNick = null;
  }
}
