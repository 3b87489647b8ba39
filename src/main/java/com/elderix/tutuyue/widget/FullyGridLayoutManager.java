package com.elderix.tutuyue.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for grids placed inside a scrolling page. With auto-measure on, a
 * wrap_content RecyclerView under an unbounded height lays out and measures every row, so the
 * whole grid shows and the page does the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
