/*
 * Connects CreateRoomActivity's view fields to views found under a source view. Clicks on
 * iv_cover, tv_single, tv_more and btn_begin are sent to onClickViewed through
 * DebouncingOnClickListener. unbind nulls those fields and removes the four listeners, and works
 * only once.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class CreateRoomActivity_ViewBinding implements Unbinder {
  private CreateRoomActivity target;

  /**
   * The four clicked views are kept here only so unbind can remove their listeners.
   */
  private View view2131361917;

  private View view2131362293;

  private View view2131362996;

  private View view2131363072;

  @UiThread
  public CreateRoomActivity_ViewBinding(CreateRoomActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateRoomActivity_ViewBinding(final CreateRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout has no view with this id, so layout ids must match
    // the activity's bindings.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClickViewed'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view2131362293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.mEtRoomName = Utils.findRequiredViewAsType(source, R.id.edit_room_name, "field 'mEtRoomName'", EditText.class);
    target.aSwitchPsd = Utils.findRequiredViewAsType(source, R.id.switch_psd, "field 'aSwitchPsd'", Switch.class);
    target.mEtRoomPsd = Utils.findRequiredViewAsType(source, R.id.edit_room_psd, "field 'mEtRoomPsd'", EditText.class);
    target.cardViewPsd = Utils.findRequiredViewAsType(source, R.id.card_view_psd, "field 'cardViewPsd'", CardView.class);
    target.mEtRoomDesc = Utils.findRequiredViewAsType(source, R.id.edit_room_desc, "field 'mEtRoomDesc'", EditText.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_num_total, "field 'tvTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_single, "field 'tvSingle' and method 'onClickViewed'");
    target.tvSingle = Utils.castView(view, R.id.tv_single, "field 'tvSingle'", TextView.class);
    view2131363072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClickViewed'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view2131362996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    // btn_begin has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_begin, "method 'onClickViewed'");
    view2131361917 = view;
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
    CreateRoomActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.mEtRoomName = null;
    target.aSwitchPsd = null;
    target.mEtRoomPsd = null;
    target.cardViewPsd = null;
    target.mEtRoomDesc = null;
    target.tvTotalNum = null;
    target.tvSingle = null;
    target.tvMore = null;
    target.mRecyclerView = null;

    // Removes each listener so the views no longer hold a reference to the activity.
    view2131362293.setOnClickListener(null);
    view2131362293 = null;
    view2131363072.setOnClickListener(null);
    view2131363072 = null;
    view2131362996.setOnClickListener(null);
    view2131362996 = null;
    view2131361917.setOnClickListener(null);
    view2131361917 = null;
  }
}
