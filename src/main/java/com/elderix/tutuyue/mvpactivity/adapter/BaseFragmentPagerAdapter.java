package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pager with one page per data item; subclasses make each page's fragment and title from
 * its item. getItem hands back the fragment already made for a page while it lives, so callers
 * can reach the pages on screen. setData replaces the items and drops the old fragments, which
 * are rebuilt when the pager is told of the change.
 */
public abstract class BaseFragmentPagerAdapter<T> extends FragmentStatePagerAdapter {
    protected final Context context;
    private final List<T> data = new ArrayList<>();
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public BaseFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        fragments.clear();
    }

    public abstract Fragment generateFragment(int position, T item);

    public abstract CharSequence getPageTitle(int position, T item);

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = generateFragment(position, data.get(position));
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPageTitle(position, data.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt from the new data after notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (fragments.get(position) == object) {
            fragments.remove(position);
        }
        super.destroyItem(container, position, object);
    }
}
