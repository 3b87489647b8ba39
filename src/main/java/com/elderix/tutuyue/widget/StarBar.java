/*
 * Draws a rating as a row of starCount five-pointed stars sized by attributes. onMeasure sums star
 * widths and gaps. onDraw builds each star path at its slot, paints it in the empty colour, then
 * paints the fill colour inside a clip covering the rated fraction, so 2.5 shows half a star. When
 * enabled, touches map the x position to a whole-star rating through setRating, which clamps the
 * value and redraws.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elderix.tutuyue.R;

/**
 * A row of stars showing a rating: the first "rating" stars are filled, the rest outlined. When
 * clickable, a tap sets the rating to the star under the finger.
 */
public class StarBar extends View {
    private int starCount = 5;
    private float rating;
    /**
     * When false, touches go to View's default handling, and the rating changes only through
     * setRating.
     */
    private boolean clickAble = true;
    private int starSize;
    private int starSpace;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarBar);
        starSize = a.getDimensionPixelSize(R.styleable.StarBar_starSize, (int) (14 * density));
        starSpace = a.getDimensionPixelSize(R.styleable.StarBar_starSpace, (int) (4 * density));
        int fillColor = a.getColor(R.styleable.StarBar_starFillColor, Color.parseColor("#FFFFB800"));
        int emptyColor = a.getColor(R.styleable.StarBar_starEmptyColor, Color.parseColor("#FFDDDDDD"));
        starCount = a.getInt(R.styleable.StarBar_starCount, 5);
        a.recycle();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(emptyColor);
        emptyPaint.setStyle(Paint.Style.FILL);
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        requestLayout();
        invalidate();
    }

    public void setRating(float rating) {
        // Clamped to 0..starCount: with 5 stars, 7 becomes 5 and -1 becomes 0. A later
        // setStarCount does not re-clamp a stored rating.
        this.rating = Math.max(0, Math.min(rating, starCount));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five 14 px stars with 4 px gaps and no padding measure 5*14 + 4*4 = 86 px wide and 14 px
        // high; resolveSize then fits this to the parent's limits.
        int width = getPaddingLeft() + getPaddingRight() + starCount * starSize + Math.max(starCount - 1, 0) * starSpace;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpace);
            float top = getPaddingTop();
            buildStar(left, top, starSize);
            canvas.drawPath(starPath, emptyPaint);
            // Fraction of star i to fill: with rating 2.5, stars 0 and 1 get 1, star 2 gets 0.5
            // and the rest get 0.
            float part = Math.max(0, Math.min(1, rating - i));
            if (part > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * part, top + starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // Ten points, 36 degrees apart, alternate between the outer radius and 0.4 of it, starting
        // straight up at -90 degrees.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickAble) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = event.getX() - getPaddingLeft();
            // Each star and the gap after it form one slot. With 14 px stars and 4 px gaps, a
            // touch at x 40 gives 40/18 = 2 whole slots, so rating 3. Touches before the first
            // star or past the last clamp to 1 and starCount, so a tap never sets 0.
            int star = (int) (x / (starSize + starSpace)) + 1;
            setRating(Math.max(1, Math.min(star, starCount)));
            return true;
        }
        // Other actions are consumed too, so the rest of the gesture keeps coming to this view.
        return true;
    }
}
