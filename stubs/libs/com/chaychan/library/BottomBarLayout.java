/*
 * Stand-in for the BottomBarLayout library's BottomBarLayout (com.chaychan.library), written from
 * this app's callers: a horizontal tab bar over its BottomBarItem children. The first item starts
 * selected; a tap selects an item and tells the listener the previous and the new position.
 */
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collectItems();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        collectItems();
    }

    private void collectItems() {
        items.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof BottomBarItem)) {
                continue;
            }
            final BottomBarItem item = (BottomBarItem) child;
            final int position = items.size();
            items.add(item);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
        }
        if (currentItem >= items.size()) {
            currentItem = 0;
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setStatus(i == currentItem);
        }
    }

    private void select(int position) {
        int previous = currentItem;
        if (previous < items.size()) {
            items.get(previous).setStatus(false);
        }
        currentItem = position;
        BottomBarItem item = items.get(position);
        item.setStatus(true);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(item, previous, position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Shows this count on the item's badge; 0 hides it. */
    public void setUnread(int position, int unreadNum) {
        items.get(position).setUnreadNum(unreadNum);
    }

    /** Shows this text on the item's badge; empty text shows a dot. */
    public void setMsg(int position, String msg) {
        items.get(position).setMsg(msg);
    }

    /** Hides the item's notify dot and message badge. */
    public void hideNotify(int position) {
        items.get(position).hideNotify();
    }
}
