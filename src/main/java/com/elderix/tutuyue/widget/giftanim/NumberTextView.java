package com.elderix.tutuyue.widget.giftanim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Bold text, such as a count or a countdown number, drawn with a dark outline around the text
 * colour so it stays readable over pictures.
 */
public class NumberTextView extends AppCompatTextView {
    private static final int STROKE_COLOR = Color.parseColor("#FF6A2E00");

    public NumberTextView(Context context) {
        super(context);
        init();
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD_ITALIC);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            // Outline pass: the text layout drawn with a stroking paint, placed as TextView
            // places it; then the normal fill is drawn on top by super.onDraw.
            TextPaint paint = getPaint();
            int voffset = 0;
            int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            if (gravity != Gravity.TOP) {
                int boxHeight = getMeasuredHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
                int textHeight = layout.getHeight();
                if (textHeight < boxHeight) {
                    voffset = gravity == Gravity.BOTTOM ? boxHeight - textHeight : (boxHeight - textHeight) / 2;
                }
            }
            canvas.save();
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + voffset);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(getTextSize() / 8f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(STROKE_COLOR);
            layout.draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
        }
        super.onDraw(canvas);
    }
}
