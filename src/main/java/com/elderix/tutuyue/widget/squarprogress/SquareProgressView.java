/*
 * Draws progress as a line that traces the view's border clockwise, starting at the middle of the
 * top edge. Stroke colour and width come from the styled attributes, or default to a fixed colour
 * and 3dp. setProgress clamps the value and invalidates the view. Each onDraw then rebuilds the
 * border path from the current size and stroke width, measures it, and strokes only the leading
 * fraction.
 */
package com.elderix.tutuyue.widget.squarprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.elderix.tutuyue.R;

/**
 * Progress drawn as a line running clockwise round the view's edge from the middle of the top
 * side; at 100 the whole border is drawn. Progress is a percentage, 0 to 100.
 */
public class SquareProgressView extends View {
    /**
     * Percentage kept in 0..100 by setProgress; at its starting value of 0 nothing is drawn.
     */
    private double progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path border = new Path();
    /**
     * Reused on every draw and reset before each getSegment, so old segments never pile up.
     */
    private final Path segment = new Path();
    private final PathMeasure measure = new PathMeasure();

    public SquareProgressView(Context context) {
        this(context, null);
    }

    public SquareProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareProgressView);
        int color = a.getColor(R.styleable.SquareProgressView_progressColor, Color.parseColor("#FF1D9AFF"));
        // The 3dp default becomes pixels through the display metrics; at density 2 that is 6px.
        float width = a.getDimension(R.styleable.SquareProgressView_progressWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        a.recycle();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        // BUTT ends the stroke exactly at the measured stop point instead of extending half a
        // width past it.
        paint.setStrokeCap(Paint.Cap.BUTT);
    }

    public void setProgress(double progress) {
        // Out-of-range input is pinned, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Zero progress draws nothing and skips building and measuring the path.
        if (progress <= 0) {
            return;
        }
        // A stroke is centred on its path, so insetting by half the width keeps the whole line
        // inside the view.
        float half = paint.getStrokeWidth() / 2f;
        float left = half, top = half, right = getWidth() - half, bottom = getHeight() - half;
        border.reset();
        // Going right, down, left and up, then closing back to this point, covers the second half
        // of the top edge last.
        border.moveTo(getWidth() / 2f, top);
        border.lineTo(right, top);
        border.lineTo(right, bottom);
        border.lineTo(left, bottom);
        border.lineTo(left, top);
        border.close();
        measure.setPath(border, false);
        // For a 100x50 view with a 2px stroke the insets are 1, so the length is 49+48+98+48+49 =
        // 292.
        float length = measure.getLength();
        segment.reset();
        // With 25 progress the stop is at 73: 49 along the top, then 24 down the right side.
        measure.getSegment(0, (float) (length * progress / 100d), segment, true);
        canvas.drawPath(segment, paint);
    }
}
