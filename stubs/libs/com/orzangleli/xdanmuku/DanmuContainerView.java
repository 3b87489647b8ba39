/*
 * Stand-in for the XDanmuku library's DanmuContainerView (com.orzangleli.xdanmuku), written from
 * this app's callers: a view that shows each added item's view (made by its XAdapter) on a free
 * line and moves it from the right edge to the left at the set speed (scaled by the time between
 * frames), then removes it. Lines are
 * getSingleLineHeight() high; the gravity bits choose which thirds of the lines are used.
 */
package com.orzangleli.xdanmuku;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DanmuContainerView extends ViewGroup {

    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_CENTER = 2;
    public static final int GRAVITY_BOTTOM = 4;
    public static final int GRAVITY_FULL = 7;

    private XAdapter adapter;
    /** Density-independent pixels moved per 16 ms (one frame at 60 frames a second). */
    private int speed = 3;
    private int gravity = GRAVITY_FULL;

    /** Items waiting for a free line. */
    private final LinkedList<Object> pending = new LinkedList<>();
    /** The line each shown view runs on. */
    private final Map<View, Integer> lines = new HashMap<>();
    /** Views that have left the screen, for reuse when the adapter has one view type. */
    private final LinkedList<View> recycled = new LinkedList<>();
    private boolean running;
    /** When the last frame moved the items; 0 before the first frame. */
    private long lastFrameTime;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    public DanmuContainerView(Context context) {
        this(context, null);
    }

    public DanmuContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(XAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        lines.clear();
        recycled.clear();
        pending.clear();
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /** GRAVITY_TOP, GRAVITY_CENTER, GRAVITY_BOTTOM or a sum of them (7 is every line). */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Queues the item; it starts at the right edge as soon as a line is free. */
    public void addDanmu(Object entity) {
        if (adapter == null) {
            return;
        }
        pending.add(entity);
        startRunning();
    }

    private void startRunning() {
        if (!running) {
            running = true;
            lastFrameTime = 0;
            postOnAnimation(frame);
        }
    }

    private int lineHeight() {
        int h = adapter == null ? 0 : adapter.getSingleLineHeight();
        return h > 0 ? h : 1;
    }

    /** The lines the gravity allows, top to bottom. */
    private List<Integer> allowedLines() {
        int count = Math.max(1, getHeight() / lineHeight());
        List<Integer> allowed = new ArrayList<>();
        for (int line = 0; line < count; line++) {
            int third = line * 3 / count;
            int bit = third == 0 ? GRAVITY_TOP : third == 1 ? GRAVITY_CENTER : GRAVITY_BOTTOM;
            if ((gravity & bit) != 0) {
                allowed.add(line);
            }
        }
        if (allowed.isEmpty()) {
            allowed.add(0);
        }
        return allowed;
    }

    /** A line whose last item has fully entered the screen, or -1. */
    private int freeLine() {
        int width = getWidth();
        for (int line : allowedLines()) {
            boolean free = true;
            for (Map.Entry<View, Integer> e : lines.entrySet()) {
                if (e.getValue() == line) {
                    View v = e.getKey();
                    if (v.getTranslationX() + v.getWidth() > width) {
                        free = false;
                        break;
                    }
                }
            }
            if (free) {
                return line;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private void showNext(int line) {
        Object entity = pending.removeFirst();
        View convertView = null;
        if (adapter.getViewTypeArray().length == 1 && !recycled.isEmpty()) {
            convertView = recycled.removeFirst();
        }
        View view = adapter.getView(entity, convertView);
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        lines.put(view, line);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureChild(view);
        layoutChild(view, line);
        view.setTranslationX(getWidth());
    }

    private void step() {
        if (getWidth() > 0 && getHeight() > 0) {
            while (!pending.isEmpty()) {
                int line = freeLine();
                if (line < 0) {
                    break;
                }
                showNext(line);
            }
            long now = SystemClock.uptimeMillis();
            long elapsed = lastFrameTime == 0 ? 16 : now - lastFrameTime;
            lastFrameTime = now;
            float dx = speed * getResources().getDisplayMetrics().density * elapsed / 16f;
            List<View> gone = new ArrayList<>();
            for (View v : lines.keySet()) {
                float x = v.getTranslationX() - dx;
                v.setTranslationX(x);
                if (x + v.getWidth() < 0) {
                    gone.add(v);
                }
            }
            for (View v : gone) {
                lines.remove(v);
                removeView(v);
                v.setTranslationX(0);
                recycled.add(v);
            }
        }
        if (lines.isEmpty() && pending.isEmpty()) {
            running = false;
        } else {
            postOnAnimation(frame);
        }
    }

    private void measureChild(View child) {
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(lineHeight(), MeasureSpec.AT_MOST));
    }

    private void layoutChild(View child, int line) {
        int top = line * lineHeight();
        child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Integer line = lines.get(child);
            layoutChild(child, line == null ? 0 : line);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!pending.isEmpty() || !lines.isEmpty()) {
            running = false;
            startRunning();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        running = false;
        super.onDetachedFromWindow();
    }
}
