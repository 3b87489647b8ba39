/*
 * Wires InviteActivity's annotated ViewPager field and its onClickViewed handler to the layout.
 * The constructor looks up the views in a source view and attaches listeners. unbind releases them
 * and may run only once.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    private View view2131362536;
    private View view2131362535;

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        View view;
        // findRequiredView throws if the id is absent from source, so a layout missing either menu
        // button fails at bind time rather than on click.
        view = Utils.findRequiredView(source, R.id.menu_return, "method 'onClickViewed'");
        view2131362536 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not run onClickViewed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_more, "method 'onClickViewed'");
        view2131362535 = view;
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
        InviteActivity target = this.target;
        // A second unbind throws, because target is nulled below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;

        // Removing the listeners drops the anonymous classes that capture the activity.
        view2131362536.setOnClickListener(null);
        view2131362536 = null;
        view2131362535.setOnClickListener(null);
        view2131362535 = null;
    }
}
