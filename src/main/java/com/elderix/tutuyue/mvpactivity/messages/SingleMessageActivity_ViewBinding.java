/*
 * Binds the views of a SingleMessageActivity found under a root view into its fields and hooks two
 * buttons to its onViewClicked handler, then undoes all of it in unbind. The one-argument
 * constructor uses the window's decor view as the root and passes it to the two-argument one, so
 * the activity's content view must already be set. Every lookup is required and throws if its id
 * is absent, and unbind may run only once.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.orzangleli.xdanmuku.DanmuContainerView;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.TitleLayout;
import com.elderix.tutuyue.widget.giftanim.SvgaGiftAnimView;
import com.elderix.tutuyue.widget.pulltorefresh.PullToRefreshLayout;

public class SingleMessageActivity_ViewBinding implements Unbinder {
  private SingleMessageActivity target;

  /**
   * Kept only so unbind can remove the click listener from the gift-call button.
   */
  private View view7f0a008d;

  /**
   * Kept only so unbind can remove the click listener from the emoji button.
   */
  private View view7f0a011c;

  @UiThread
  public SingleMessageActivity_ViewBinding(SingleMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleMessageActivity_ViewBinding(final SingleMessageActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.rel_parent, "field 'parent'", RelativeLayout.class);
    target.svgaGiftAnimView = Utils.findRequiredViewAsType(source, R.id.svgAnim, "field 'svgaGiftAnimView'", SvgaGiftAnimView.class);
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field 'barrageView'", DanmuContainerView.class);
    target.pullList = Utils.findRequiredViewAsType(source, R.id.content_lv, "field 'pullList'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_gift_call, "method 'onViewClicked'");
    view7f0a008d = view;
    // Both buttons call the same activity handler, which tells them apart by the view it receives;
    // the debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emoji_button, "method 'onViewClicked'");
    view7f0a011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleMessageActivity target = this.target;
    // The target is cleared before the fields, so a second call to unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.parent = null;
    target.svgaGiftAnimView = null;
    target.barrageView = null;
    target.pullList = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity as well as the
    // stored views.
    view7f0a008d.setOnClickListener(null);
    view7f0a008d = null;
    view7f0a011c.setOnClickListener(null);
    view7f0a011c = null;
  }
}
