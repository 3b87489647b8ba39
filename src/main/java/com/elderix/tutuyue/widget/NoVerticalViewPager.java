/*
 * Stops intercepting a drag once it has moved further vertically than horizontally from its
 * touch-down point, and otherwise defers to ViewPager's own interception.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that leaves mostly vertical drags to its parents (e.g. a scrolling page around it)
 * and only takes horizontal ones.
 */
public class NoVerticalViewPager extends ViewPager {
    private float downX;
    private float downY;

    public NoVerticalViewPager(Context context) {
        super(context);
    }

    public NoVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Down at (100,100) and move to (110,140) give dx 10 and dy 40, so the pager does
                // not intercept; equal distances still go to super.
                if (dy > dx) {
                    return false;
                }
                break;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
