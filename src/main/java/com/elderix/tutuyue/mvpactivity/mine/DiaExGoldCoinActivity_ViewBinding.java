/*
 * Butter Knife binding for DiaExGoldCoinActivity. It fills the three view fields from the layout
 * and routes clicks on tv_sure and tv_tips to onClickViewed. It keeps both clicked views so that
 * unbind can detach their listeners and release the activity.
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

public class DiaExGoldCoinActivity_ViewBinding implements Unbinder {
  private DiaExGoldCoinActivity target;

  /**
   * Holds the tv_sure view so that unbind can clear its listener.
   */
  private View view2131363087;
  /**
   * Holds the tv_tips view for the same reason.
   */
  private View view2131363104;

  @UiThread
  public DiaExGoldCoinActivity_ViewBinding(DiaExGoldCoinActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaExGoldCoinActivity_ViewBinding(final DiaExGoldCoinActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: Butter Knife throws if the id is absent or the view has another type,
    // naming the field in the message.
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'mEtNum'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.coin_title, "field 'mTitle'", ActivityTitle.class);
    target.tvDiamondCount = Utils.findRequiredViewAsType(source, R.id.tv_diamond_count,  "field 'tvDiamondCount'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickViewed'");
    view2131363087 = view;
    // The debouncing listener drops rapid repeated taps, which keeps the confirm button from
    // sending several exchange commands at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tips, "method 'onClickViewed'");
    view2131363104 = view;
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
    DiaExGoldCoinActivity target = this.target;
    // Calling unbind a second time throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNum = null;
    target.mTitle = null;
    target.tvDiamondCount = null;

    // Clearing the listeners removes the views' references back to the activity.
    view2131363087.setOnClickListener(null);
    view2131363087 = null;
    view2131363104.setOnClickListener(null);
    view2131363104 = null;
  }
}
