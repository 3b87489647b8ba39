/*
 * Binds LiveBgActivity's grid and title fields to their views by id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. unbind may run only
 * once; a second call throws because target is already null.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class LiveBgActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that to detect a repeated call.
   */
  private LiveBgActivity target;

  @UiThread
  public LiveBgActivity_ViewBinding(LiveBgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveBgActivity_ViewBinding(LiveBgActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the given field, when the id is absent from the layout
    // or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.bg_title, "field 'title'", ActivityTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
  }
}
