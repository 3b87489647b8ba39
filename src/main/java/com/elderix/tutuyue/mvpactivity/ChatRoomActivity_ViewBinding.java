/*
 * Connects ChatRoomActivity's fields and clicks to its views. The constructor looks up the two
 * EditTexts and the RecyclerView by id and assigns them to the activity. It then gives each of the
 * four buttons a DebouncingOnClickListener that forwards to onViewClicked(View). unbind reverses
 * all of this and may run only once per binding.
 */
package com.elderix.tutuyue.mvpactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ChatRoomActivity_ViewBinding implements Unbinder {
  private ChatRoomActivity target;

  private View view2131363056;

  private View view2131362982;

  private View view2131362906;

  private View view2131362860;

  @UiThread
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target) {
    // With no explicit root, the lookup searches the window's decor view, which covers the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomActivity_ViewBinding(final ChatRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted text in its message.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.editRoomId = Utils.findRequiredViewAsType(source, R.id.edit_room_id, "field 'editRoomId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    // Each clicked view is kept in its own field, so unbind can remove exactly the listener set
    // here.
    view2131363056 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view2131362982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_creat, "method 'onViewClicked'");
    view2131362906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view2131362860 = view;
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
    ChatRoomActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.mRecyclerView = null;
    target.editRoomId = null;

    view2131363056.setOnClickListener(null);
    view2131363056 = null;
    view2131362982.setOnClickListener(null);
    view2131362982 = null;
    view2131362906.setOnClickListener(null);
    view2131362906 = null;
    view2131362860.setOnClickListener(null);
    view2131362860 = null;
  }
}
