/*
 * Looks up PersonView's five text fields and its gift RecyclerView inside the view and stores each
 * on the matching field; unbind() nulls all six. Each lookup throws IllegalStateException naming
 * the field when the id is missing or the view has another type.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class PersonView_ViewBinding implements Unbinder {
  private PersonView target;

  @UiThread
  public PersonView_ViewBinding(PersonView target) {
    // A PersonView is a LinearLayout, so it serves as its own search root.
    this(target, target);
  }

  @UiThread
  public PersonView_ViewBinding(PersonView target, View source) {
    this.target = target;

    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonView target = this.target;
    // Only one unbind() is allowed; the second throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fields are null, so refeshDatas would throw NullPointerException.
    target.tvSignature = null;
    target.tvBirthday = null;
    target.tvCity = null;
    target.tvJob = null;
    target.tvInterest = null;
    target.mRecyclerView = null;
  }
}
