/*
 * Attaches InviteFriendActivity.onClickViewed to the iv_invite and iv_share views and detaches it
 * again in unbind. No fields of the activity are assigned, so the activity holds no view
 * references of its own.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
    private InviteFriendActivity target;

    private View view2131362309;
    private View view2131362340;

    @UiThread
    public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
        // Searches from the window's decor view, the root of the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout lacks iv_invite; the same holds for iv_share below.
        view = Utils.findRequiredView(source, R.id.iv_invite, "method 'onClickViewed'");
        view2131362309 = view;
        // Debounced, so rapid repeated taps are dropped instead of starting the target screen
        // several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClickViewed'");
        view2131362340 = view;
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
        InviteFriendActivity target = this.target;
        // Guards against a second unbind; target is nulled next, so this check trips on any later
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listeners releases the anonymous classes that capture the activity.
        view2131362309.setOnClickListener(null);
        view2131362309 = null;
        view2131362340.setOnClickListener(null);
        view2131362340 = null;
    }
}
