package com.elderix.tutuyue.widget.pulltorefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Wraps a list (e.g. the chat's message list) so that pulling down at its top shows the spinner
 * and calls the refresh listener, e.g. to load older messages; setRefreshing(false) hides the
 * spinner once they are in.
 */
public class PullToRefreshLayout extends SwipeRefreshLayout {

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(0xFF1D9AFF);
    }
}
