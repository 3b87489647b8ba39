/*
 * Connects LiveEndActivity's avatar, nickname and count views to their ids and routes taps on the
 * sure and again views to onClickViewed. The two clickable views are kept in fields so unbind can
 * remove their listeners while it clears the activity's fields. unbind may run only once; a second
 * call throws because target has already been set to null.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LiveEndActivity_ViewBinding implements Unbinder {
  private LiveEndActivity target;

  /**
   * Holds the tv_sure view so its click listener can be removed on unbind.
   */
  private View view2131363087;

  /**
   * Holds the tv_again view for the same purpose.
   */
  private View view2131362865;

  @UiThread
  public LiveEndActivity_ViewBinding(LiveEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveEndActivity_ViewBinding(final LiveEndActivity target, View source) {
    this.target = target;

    // Reused for each clickable view found below before it is stored in its own field.
    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvGuanzhong = Utils.findRequiredViewAsType(source, R.id.tv_guanzhong, "field 'tvGuanzhong'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvZuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zuanshi, "field 'tvZuanshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickViewed'");
    view2131363087 = view;
    // DebouncingOnClickListener ignores further taps until the main thread re-enables it, so a
    // quick double tap does not run onClickViewed twice and finish or open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onClickViewed'");
    view2131362865 = view;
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
    LiveEndActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNick = null;
    target.tvLiveTime = null;
    target.tvGuanzhong = null;
    target.tvFansNum = null;
    target.tvZuanshi = null;

    // Removing the listeners drops the anonymous listeners' references to the activity along with
    // the view fields.
    view2131363087.setOnClickListener(null);
    view2131363087 = null;
    view2131362865.setOnClickListener(null);
    view2131362865 = null;
  }
}
