/*
 * Turns AppBarLayout offsets into one of three states and calls onStateChanged once per change.
 * The state it last reported is kept, so repeated offsets within the same state are ignored.
 */
package com.elderix.tutuyue.utils;

import android.support.design.widget.AppBarLayout;

/**
 * 把 AppBarLayout 的偏移换成 展开 / 折叠 / 中间 三种状态，只在状态变化时回调
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so the first callback fires only once the bar is fully expanded or fully
     * collapsed.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        // Example with a total scroll range of 300: offset 0 gives EXPANDED, -300 gives COLLAPSED,
        // and -150 gives IDLE.
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state, verticalOffset);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
