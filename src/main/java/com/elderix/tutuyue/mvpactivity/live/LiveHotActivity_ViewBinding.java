/*
 * Binds LiveHotActivity's refresh layout and recycler view by resource id and clears both on
 * unbind. The single-argument constructor searches the window's decor view. Because unbind nulls
 * its target first, a second call throws.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LiveHotActivity_ViewBinding implements Unbinder {

    private LiveHotActivity target;

    @UiThread
    public LiveHotActivity_ViewBinding(LiveHotActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveHotActivity_ViewBinding(LiveHotActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or has another view type; the quoted
        // string names the field in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveHotActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.recyclerView = null;
    }
}
