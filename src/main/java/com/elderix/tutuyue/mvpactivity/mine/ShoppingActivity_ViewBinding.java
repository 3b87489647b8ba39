/*
 * Binds the shopping screen's views into its fields and routes clicks on six views to
 * onClickViewed. The three tabs are both fields and click targets. The avatar, frame and animation
 * views are fields only, and the help, back and more views are click targets only. Each clicked
 * view is stored so unbind can remove its listener, and unbind clears every field and may run only
 * once.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.giftanim.SvgaGiftAnimView;

public class ShoppingActivity_ViewBinding implements Unbinder {
  private ShoppingActivity target;

  private View view2131362850;

  private View view2131362851;

  private View view2131362852;

  private View view2131362383;

  private View view2131362281;

  private View view2131362996;

  @UiThread
  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    // Uses the window's decor view as the root, so the activity's content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingActivity_ViewBinding(final ShoppingActivity target, View source) {
    this.target = target;

    View view;
    // Each tab view is looked up once, then both cast into its field and given a listener, so each
    // tab must be a TextView.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClickViewed'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    view2131362850 = view;
    // Debouncing listeners drop rapid repeated taps before they reach onClickViewed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClickViewed'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    view2131362851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClickViewed'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    view2131362852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // These three are required lookups with no click handler; a missing id or a wrong view type
    // throws here.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
    target.svgaGiftAnimView = Utils.findRequiredViewAsType(source, R.id.svgAnim, "field 'svgaGiftAnimView'", SvgaGiftAnimView.class);
    // The help, back and more views are click targets only and are held here just so unbind can
    // detach them.
    view = Utils.findRequiredView(source, R.id.iv_yiwen, "method 'onClickViewed'");
    view2131362383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'");
    view2131362281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClickViewed'");
    view2131362996 = view;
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
    ShoppingActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.ivHead = null;
    target.ivFrame = null;
    // After this point the activity's view fields are null, so code running later must check them
    // before use.
    target.svgaGiftAnimView = null;

    view2131362850.setOnClickListener(null);
    view2131362850 = null;
    view2131362851.setOnClickListener(null);
    view2131362851 = null;
    view2131362852.setOnClickListener(null);
    view2131362852 = null;
    view2131362383.setOnClickListener(null);
    view2131362383 = null;
    view2131362281.setOnClickListener(null);
    view2131362281 = null;
    view2131362996.setOnClickListener(null);
    view2131362996 = null;
  }
}
