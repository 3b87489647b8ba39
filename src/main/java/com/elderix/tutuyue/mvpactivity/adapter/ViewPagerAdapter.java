/*
 * Shows caller-built views as pages: setData copies the views and titles into its own lists,
 * instantiateItem attaches a page's view to the container, and destroyItem detaches it again.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over ready-made views, one page each, with optional page titles (null for none).
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final List<View> views = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    /**
     * Copies both lists, so later changes to the caller's lists do not reach the pager until
     * setData is called again.
     */
    public void setData(List<View> viewList, List<String> titleList) {
        views.clear();
        titles.clear();
        if (viewList != null) {
            views.addAll(viewList);
        }
        if (titleList != null) {
            titles.addAll(titleList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's view itself as its key, so identity is the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, and addView throws if it still has one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles shorter than the view list leave the remaining pages with null.
        return position < titles.size() ? titles.get(position) : null;
    }
}
