/*
 * Binds a ChatRoomUsersActivity's refresh layout and user list from its view tree using
 * ButterKnife's Utils lookups, and unbind clears both fields again. Each binding serves one target
 * and can be unbound only once.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ChatRoomUsersActivity_ViewBinding implements Unbinder {

    private ChatRoomUsersActivity target;

    @UiThread
    public ChatRoomUsersActivity_ViewBinding(ChatRoomUsersActivity target) {
        // Searches from the window's decor view, so both views must already be inflated into the
        // activity when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatRoomUsersActivity_ViewBinding(ChatRoomUsersActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_room_users, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_room_users, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChatRoomUsersActivity target = this.target;
        // A second unbind finds target already null and throws, so a double unbind fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
