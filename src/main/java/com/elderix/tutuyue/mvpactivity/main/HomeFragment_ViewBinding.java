/*
 * Binds HomeFragment's notice text, banner, ad image, category row, refresh layout and skill grid
 * from a given root view, and unbind clears the same six fields. Each binding serves one target
 * and can be unbound only once.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elderix.tutuyue.R;

public class HomeFragment_ViewBinding implements Unbinder {

    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_home_notice, "field 'tvNotice'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'mBanner'", BGABanner.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_home_ad, "field 'ivAd'", ImageView.class);
        target.recycleType = Utils.findRequiredViewAsType(source, R.id.recycle_home_type, "field 'recycleType'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_home, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_home, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Throws on a second unbind, after which all six fields on the fragment are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNotice = null;
        target.mBanner = null;
        target.ivAd = null;
        target.recycleType = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;
    }
}
