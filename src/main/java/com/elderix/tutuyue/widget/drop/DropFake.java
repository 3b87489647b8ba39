/*
 * Draws a badge behind the TextView's text: onDraw fills a rounded rectangle whose corner radius
 * is half the height, then lets TextView draw the text on top. init fixes the colours, a small
 * bold single-line font, centred text and a 16 dp minimum size, so a single digit gets a full
 * circle.
 */
package com.elderix.tutuyue.widget.drop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * Unread-count badge: white bold text on a red circle, stretched into a pill when the text is
 * wider than it is tall (e.g. "99+").
 */
public class DropFake extends AppCompatTextView {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public DropFake(Context context) {
        super(context);
        init();
    }

    public DropFake(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DropFake(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        circlePaint.setColor(Color.parseColor("#FFFF3B30"));
        circlePaint.setStyle(Paint.Style.FILL);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        getPaint().setFakeBoldText(true);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setPadding(pad, 0, pad, 0);
        setMinWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        // The shape is never narrower than the height. A 30 by 16 px view gives a 30 px pill with
        // 8 px round ends, and a 16 by 16 px view gives a circle. A 12 px wide view gives a 16 px
        // circle starting at x = -2, centred on the view.
        float width = Math.max(getWidth(), height);
        float left = (getWidth() - width) / 2f;
        rect.set(left, 0, left + width, height);
        canvas.drawRoundRect(rect, height / 2f, height / 2f, circlePaint);
        super.onDraw(canvas);
    }
}
