/*
 * Binds BeGodActivity's title, skill label and two edit fields, and sends clicks on the skill
 * label and the submit view to onClickViewed. The two clicked views are kept in fields of this
 * binding so unbind can detach their listeners. The submit view has no field on the activity and
 * is looked up only to get a listener.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class BeGodActivity_ViewBinding implements Unbinder {
  private BeGodActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View tvSkillTypeView;

  private View tvSubmitView;

  @UiThread
  public BeGodActivity_ViewBinding(BeGodActivity target) {
    // Binds under the window's decor view, which requires the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeGodActivity_ViewBinding(final BeGodActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_be_god, "field 'mTitle'", ActivityTitle.class);
    // One lookup serves both the field and the click handler, so the skill label is also the
    // button that opens the picker.
    view = Utils.findRequiredView(source, R.id.tv_skill_type, "field 'tvSkillType' and method 'onClickViewed'");
    target.tvSkillType = Utils.castView(view, R.id.tv_skill_type, "field 'tvSkillType'", TextView.class);
    tvSkillTypeView = view;
    // Butter Knife's debouncing listener drops repeat clicks that come in quick succession, so a
    // double tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'mEtPrice'", EditText.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'mEtDesc'", EditText.class);
    // findRequiredView throws if the layout has no tv_submit, and the description in the message
    // names the method.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickViewed'");
    tvSubmitView = view;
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
    BeGodActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvSkillType = null;
    target.mEtPrice = null;
    target.mEtDesc = null;

    // Detaching the listeners drops their references to the activity.
    tvSkillTypeView.setOnClickListener(null);
    tvSkillTypeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
