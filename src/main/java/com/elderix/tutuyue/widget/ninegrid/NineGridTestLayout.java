/*
 * Lays out picture cells from a URL list. setUrlList keeps at most nine URLs, grows or trims the
 * ImageView children to that count, loads each picture, binds each tap to open the viewer at that
 * picture's index, and asks for a new layout. onMeasure and onLayout share columns() and
 * cellSize(), so the measured cells and the placed cells agree. With content width W and spacing
 * s, a cell side is (W - 2s) / 3, except that a single picture takes two thirds of W.
 */
package com.elderix.tutuyue.widget.ninegrid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.main.ShowImageActivity;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine pictures in a grid: one picture is shown large (two thirds of the width), four in two
 * columns, any other count in three columns. Tapping a picture opens the picture viewer at it.
 * An empty list shows nothing and takes no space.
 */
public class NineGridTestLayout extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private final List<String> urlList = new ArrayList<>();
    /**
     * Gap between cells, both across and down; 4 dp converted to pixels once in the constructor.
     */
    private final int spacing;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    /**
     * Children are reused: only the difference in count is added or removed, so existing
     * ImageViews are kept. Null acts as an empty list, and URLs past the ninth are ignored.
     */
    public void setUrlList(List<String> urls) {
        urlList.clear();
        if (urls != null) {
            for (String url : urls) {
                if (urlList.size() >= MAX_COUNT) {
                    break;
                }
                urlList.add(url);
            }
        }
        while (getChildCount() > urlList.size()) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < urlList.size()) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView, generateDefaultLayoutParams());
        }
        for (int i = 0; i < urlList.size(); i++) {
            final int position = i;
            ImageView imageView = (ImageView) getChildAt(i);
            GlideUtils.loadImg(getContext(), urlList.get(i), imageView, R.drawable.icon_default_cover, R.drawable.icon_default_cover);
            // position is captured per cell, so each tap opens the viewer at that cell's index,
            // e.g. the third picture opens at 2.
            imageView.setOnClickListener(v -> openViewer(position));
        }
        setVisibility(urlList.isEmpty() ? GONE : VISIBLE);
        requestLayout();
    }

    /**
     * The viewer gets a copy of the list, so later setUrlList calls do not change what it was
     * given. NEW_TASK is added when the context is not an Activity, because Android requires it
     * when starting an activity from a non-activity context.
     */
    private void openViewer(int position) {
        Intent intent = new Intent(getContext(), ShowImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urlList", new ArrayList<>(urlList));
        intent.putExtras(bundle);
        intent.putExtra("currentPosition", position);
        if (!(getContext() instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }

    /**
     * One picture gives one column, four give a 2 by 2 grid, and any other count gives three
     * columns.
     */
    private int columns() {
        int count = urlList.size();
        if (count == 1) {
            return 1;
        }
        return count == 4 ? 2 : 3;
    }

    /**
     * Cells keep a third of the width even with two columns, so four pictures fill about two
     * thirds of a row. E.g. with content width 300 px and spacing 12 px, each cell is (300 - 24) /
     * 3 = 92 px, while a single picture gets 200 px.
     */
    private int cellSize(int width) {
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        if (urlList.size() == 1) {
            return contentWidth * 2 / 3;
        }
        return (contentWidth - 2 * spacing) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = urlList.size();
        if (count == 0 || width == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int cell = cellSize(width);
        int columns = columns();
        // Ceiling division, e.g. 5 pictures in 3 columns need (5 + 2) / 3 = 2 rows.
        int rows = (count + columns - 1) / columns;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // E.g. 2 rows of 92 px with 12 px spacing give 2 * 92 + 12 = 196 px plus the vertical
        // padding; resolveSize then fits this to the parent's height spec.
        int height = rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = Math.min(getChildCount(), urlList.size());
        if (count == 0) {
            return;
        }
        // The cell size is recomputed from the final width r - l. Cells run left to right, then
        // down, e.g. index 4 with 3 columns goes to row 1, column 1.
        int cell = cellSize(r - l);
        int columns = columns();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cell + spacing);
            int top = getPaddingTop() + row * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
