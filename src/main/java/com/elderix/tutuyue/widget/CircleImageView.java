/*
 * onDraw turns the current drawable into a bitmap through getBitmap. It then paints with a
 * BitmapShader whose matrix scales and centres the bitmap to cover the padded content area, and
 * draws a circle filled by that shader. The paint and matrix are fields reused across draws, while
 * a new shader is made on every draw.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view that draws its drawable centre-cropped into a circle, e.g. a user's head. A drawable
 * that cannot be turned into a bitmap is drawn as usual.
 */
public class CircleImageView extends AppCompatImageView {
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmap(getDrawable());
        // When no bitmap is available (no drawable, or conversion failed), the normal ImageView
        // drawing is used and the image is not clipped to a circle.
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn when the padding leaves no room.
        if (width <= 0 || height <= 0) {
            return;
        }
        // The circle's diameter is the shorter side; for example, 100x80 content gives radius 40.
        float radius = Math.min(width, height) / 2f;
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Centre crop: the bitmap is scaled to cover the view and centred.
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        // For example, a 200x100 bitmap in 100x100 content gives scale = max(0.5, 1.0) = 1.0 and
        // dx = (100 - 200) / 2 = -50 plus left padding, so the middle 100px of the bitmap fall
        // inside the circle.
        float dx = getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2f;
        float dy = getPaddingTop() + (height - bitmap.getHeight() * scale) / 2f;
        // setScale replaces the reused matrix's contents before the translate, so no transform
        // from the previous draw carries over.
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(dx, dy);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, bitmapPaint);
    }

    private Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            // A ColorDrawable has no intrinsic size, so a 2x2 bitmap holds its colour. Other
            // drawables without a positive size fall back to the view's size, at least 1x1.
            int w = drawable instanceof ColorDrawable ? 2 : drawable.getIntrinsicWidth();
            int h = drawable instanceof ColorDrawable ? 2 : drawable.getIntrinsicHeight();
            if (w <= 0 || h <= 0) {
                w = Math.max(getWidth(), 1);
                h = Math.max(getHeight(), 1);
            }
            // For non-bitmap drawables, a new bitmap is created on every draw. Any exception while
            // creating or drawing it returns null, which sends onDraw to the default drawing.
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
