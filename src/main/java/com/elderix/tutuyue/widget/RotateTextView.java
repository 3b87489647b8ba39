/*
 * Rotates the canvas by the degrees value about the view's centre before TextView draws its text,
 * then restores the canvas; the layout size ignores the rotation.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.elderix.tutuyue.R;

/**
 * Text view drawn turned about its centre by the "degrees" attribute (default -30), used for the
 * version label on the update dialog's ribbon.
 */
public class RotateTextView extends AppCompatTextView {
    private static final int DEFAULT_DEGREES = -30;
    /**
     * Stays at -30 when the view is built with the one-argument constructor, which reads no
     * attributes.
     */
    private int degrees = DEFAULT_DEGREES;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotateTextView);
        degrees = a.getInt(R.styleable.RotateTextView_degrees, DEFAULT_DEGREES);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The rotation affects drawing only, so the corners of rotated text can fall outside the
        // measured bounds.
        canvas.rotate(degrees, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
