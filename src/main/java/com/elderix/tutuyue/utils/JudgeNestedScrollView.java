/*
 * Decides interception for each gesture from the distance between the down point and each move,
 * measured against the platform touch slop. The isNeedScroll flag, set through setNeedScroll, can
 * switch off interception of moves.
 */
package com.elderix.tutuyue.utils;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 只拦截竖向滑动的 NestedScrollView：横向滑动留给里面的 ViewPager 等；
 * setNeedScroll(false) 后不再拦截，滑动全部交给子控件。
 */
public class JudgeNestedScrollView extends NestedScrollView {

    private boolean isNeedScroll = true;
    private float downX;
    private float downY;
    /**
     * Minimum movement in pixels, scaled for the screen, before a drag can count as vertical.
     */
    private final int touchSlop;

    public JudgeNestedScrollView(Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNeedScroll(boolean isNeedScroll) {
        this.isNeedScroll = isNeedScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // 让父类记下按下的位置，之后的竖向拖动才能接上
                super.onInterceptTouchEvent(ev);
                // Returning false lets the down event reach the children, so a horizontal pager
                // still sees the whole gesture.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!isNeedScroll) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Example with a slop of 8: dx 30 and dy 20 is horizontal and stays with the
                // child. dx 2 and dy 8 is still within the slop.
                if (dy <= touchSlop || dx > dy) {
                    return false;
                }
                return super.onInterceptTouchEvent(ev);
            default:
                // Up, cancel and other actions use the parent's decision unchanged.
                return super.onInterceptTouchEvent(ev);
        }
    }
}
