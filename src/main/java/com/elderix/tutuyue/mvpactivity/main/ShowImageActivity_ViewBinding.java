/*
 * Binds ShowImageActivity's pager and index label from its view tree using ButterKnife's Utils,
 * and unbind sets both fields back to null. Each binding serves one target and can be unbound only
 * once.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ShowImageActivity_ViewBinding implements Unbinder {

    private ShowImageActivity target;

    @UiThread
    public ShowImageActivity_ViewBinding(ShowImageActivity target) {
        // Searches from the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowImageActivity_ViewBinding(ShowImageActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_image, "field 'mViewPager'", ViewPager.class);
        target.tvImageIndex = Utils.findRequiredViewAsType(source, R.id.tv_image_index, "field 'tvImageIndex'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShowImageActivity target = this.target;
        // A second unbind throws because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tvImageIndex = null;
    }
}
