/*
 * Wires XiadanActivity's eight view fields and its onClickViewed handler to views found under the
 * window's decor view. It keeps the four clicked views so that unbind can detach their listeners
 * and set every field back to null.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class XiadanActivity_ViewBinding implements Unbinder {
  private XiadanActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * three fields below.
   */
  private View tvTimeView;

  private View ivMinusView;

  private View ivPlusView;

  private View tvSubmitView;

  @UiThread
  public XiadanActivity_ViewBinding(XiadanActivity target) {
    // An activity's lookups start from its decor view, which contains the whole layout set by the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiadanActivity_ViewBinding(final XiadanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name when the id is missing or the view
    // has a different type, so a layout change fails here instead of as a later null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_xiadan, "field 'mTitle'", ActivityTitle.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvSkillType = Utils.findRequiredViewAsType(source, R.id.tv_skill_type, "field 'tvSkillType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tv_time is both a field and a click source, so it is found once, then cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClickViewed'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // Butter Knife's debouncing listener drops a click that arrives right after another, which
    // keeps a quick double tap on submit from calling onClickViewed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'mEtRemark'", EditText.class);
    // The minus, plus and submit views are clickable only; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.iv_minus, "method 'onClickViewed'");
    ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "method 'onClickViewed'");
    ivPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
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
    XiadanActivity target = this.target;
    // A second unbind throws, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.imgCover = null;
    target.tvSkillType = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvTotalPrice = null;
    target.mEtRemark = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    ivPlusView.setOnClickListener(null);
    ivPlusView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
