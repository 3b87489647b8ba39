/*
 * Fills OrderDetailActivity's thirteen view fields by id and clears them again in unbind; no click
 * listeners are set. The activity is held in target until unbind, which may run only once.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; a second unbind detects that and throws.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Starts the lookups at the decor view, so any id in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field from
    // the quoted text. A layout change that drops one of these ids therefore fails here, when the
    // screen opens.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_order_detail, "field 'mTitle'", ActivityTitle.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
    target.ivAcceptUserHead = Utils.findRequiredViewAsType(source, R.id.iv_accept_user_head, "field 'ivAcceptUserHead'", ImageView.class);
    target.tvAcceptUserNick = Utils.findRequiredViewAsType(source, R.id.tv_accept_user_nick, "field 'tvAcceptUserNick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so code that runs later must not touch
    // them.
    target.mTitle = null;
    target.imgCover = null;
    target.tvGameName = null;
    target.tvStatus = null;
    target.tvOrderId = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvTotalPrice = null;
    target.ivUserHead = null;
    target.tvUserNick = null;
    target.ivAcceptUserHead = null;
    target.tvAcceptUserNick = null;
  }
}
