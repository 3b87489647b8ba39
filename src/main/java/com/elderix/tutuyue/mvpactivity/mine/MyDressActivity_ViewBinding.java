/*
 * Connects MyDressActivity's fields to its layout and sends clicks on tv_frame, tv_car, tv_use and
 * tv_take_off to onClickViewed. A view that both fills a field and takes a click is looked up once
 * and then cast, so one lookup serves both. Each clickable view is also kept here so unbind can
 * reach it. unbind nulls the four activity fields and then removes the four listeners.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class MyDressActivity_ViewBinding implements Unbinder {
  private MyDressActivity target;

  private View tvFrameView;

  private View tvCarView;

  /**
   * Kept only so unbind can detach the listener; tv_use and tv_take_off have no field in the
   * activity.
   */
  private View tvUseView;

  private View tvTakeOffView;

  @UiThread
  public MyDressActivity_ViewBinding(MyDressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDressActivity_ViewBinding(final MyDressActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_dress, "field 'mTitle'", ActivityTitle.class);
    view = Utils.findRequiredView(source, R.id.tv_frame, "field 'tvFrame' and method 'onClickViewed'");
    // castView throws if the view found is not a TextView, and names the field in the message.
    target.tvFrame = Utils.castView(view, R.id.tv_frame, "field 'tvFrame'", TextView.class);
    tvFrameView = view;
    // Each listener is debounced, so taps that land before the previous one has been handled are
    // dropped instead of reaching onClickViewed again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onClickViewed'");
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", TextView.class);
    tvCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_use, "method 'onClickViewed'");
    tvUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_off, "method 'onClickViewed'");
    tvTakeOffView = view;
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
    MyDressActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvFrame = null;
    target.tvCar = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the views from holding the anonymous classes, each of which
    // refers to the activity.
    tvFrameView.setOnClickListener(null);
    tvFrameView = null;
    tvCarView.setOnClickListener(null);
    tvCarView = null;
    tvUseView.setOnClickListener(null);
    tvUseView = null;
    tvTakeOffView.setOnClickListener(null);
    tvTakeOffView = null;
  }
}
