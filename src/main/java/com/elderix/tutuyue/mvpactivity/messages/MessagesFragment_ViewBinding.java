/*
 * Binds MessagesFragment's views by id, and routes clicks on the system-news row and the
 * order-news row to its onViewClicked. The constructor fills the fragment's fields from the source
 * view. It keeps the two clickable rows so that unbind can detach their listeners. unbind then
 * clears those fields and can run only once per binding.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.drop.DropFake;

public class MessagesFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind, which uses the null value to spot a
     * second call.
     */
    private MessagesFragment target;

    /**
     * Kept only so unbind can remove the listener set on this row.
     */
    private View viewSysNews;

    private View viewOrderNews;

    @UiThread
    public MessagesFragment_ViewBinding(final MessagesFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, so a layout without any of these ids fails here at bind time.
        target.tvSysNewsContent = Utils.findRequiredViewAsType(source, R.id.tv_sys_news_content, "field 'tvSysNewsContent'", TextView.class);
        target.tvSysNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_sys_news_count, "field 'tvSysNewsCount'", DropFake.class);
        target.tvOrderNewsContent = Utils.findRequiredViewAsType(source, R.id.tv_order_news_content, "field 'tvOrderNewsContent'", TextView.class);
        target.tvOrderNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_order_news_count, "field 'tvOrderNewsCount'", DropFake.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_messages, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_messages, "field 'mRecyclerView'", RecyclerView.class);
        // Both rows call the same onViewClicked, passing the clicked view.
        view = Utils.findRequiredView(source, R.id.ll_sys_news, "method 'onViewClicked'");
        viewSysNews = view;
        // ButterKnife's debouncing listener drops further clicks until the first one has been
        // handled on the main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_news, "method 'onViewClicked'");
        viewOrderNews = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MessagesFragment target = this.target;
        // A second unbind throws rather than dereferencing the cleared bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that even a failure further down leaves the binding marked
        // as cleared.
        this.target = null;

        target.tvSysNewsContent = null;
        target.tvSysNewsCount = null;
        target.tvOrderNewsContent = null;
        target.tvOrderNewsCount = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        // Detaching the listeners drops the anonymous classes that capture target, so the rows no
        // longer reach the fragment.
        viewSysNews.setOnClickListener(null);
        viewSysNews = null;
        viewOrderNews.setOnClickListener(null);
        viewOrderNews = null;
    }
}
