/*
 * Butter Knife binding for EditSignatureActivity. It fills the title and signature fields from the
 * layout and adds no listeners, so unbind only has to null those two fields.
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

public class EditSignatureActivity_ViewBinding implements Unbinder {
  private EditSignatureActivity target;

  @UiThread
  public EditSignatureActivity_ViewBinding(EditSignatureActivity target) {
    // Searches the window's decor view, so the content view must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSignatureActivity_ViewBinding(EditSignatureActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'mTitle'", ActivityTitle.class);
    target.mEtSign = Utils.findRequiredViewAsType(source, R.id.edit_sign, "field 'mEtSign'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSignatureActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtSign = null;
  }
}
