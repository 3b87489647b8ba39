/*
 * Loads a chat picture with Glide and can cut it to the shape of a mask drawable. loadAsPath picks
 * the mask and starts the load. onDraw renders the image into an offscreen layer, then draws the
 * cached mask bitmap over it with DST_IN, so only the picture's pixels under opaque mask pixels
 * remain. The mask bitmap is built lazily at view size and dropped whenever the mask or the size
 * changes.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elderix.tutuyue.R;

/**
 * Picture of a chat message. loadAsPath loads a file path or URL scaled to fit the given size and
 * draws it through a mask drawable (e.g. the rounded bubble shape): only where the mask is opaque
 * does the picture show.
 */
public class MsgThumbImageView extends AppCompatImageView {
    private Drawable mask;
    /**
     * Mask rendered at the view's current size; null means onDraw must rebuild it before use.
     */
    private Bitmap maskBitmap;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public MsgThumbImageView(Context context) {
        super(context);
        init();
    }

    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MsgThumbImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // DST_IN keeps the already drawn picture only where the mask has alpha, scaled by that
        // alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void loadAsPath(String path, int width, int height, int maskId) {
        setMask(maskId);
        if (TextUtils.isEmpty(path)) {
            // With no path no Glide request is made; the placeholder is shown and the mask chosen
            // above still applies.
            setImageResource(R.drawable.ic_placeholder);
            return;
        }
        Glide.with(getContext())
                .load(path)
                .apply(new RequestOptions()
                        .override(width, height)
                        .centerCrop()
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.bg_placeholder_error))
                .into(this);
    }

    private void setMask(int maskId) {
        // Id 0 clears the mask, so onDraw falls back to drawing the plain image.
        mask = maskId == 0 ? null : ContextCompat.getDrawable(getContext(), maskId);
        maskBitmap = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cached mask was rendered at the old size, so onDraw rebuilds it on the next pass.
        maskBitmap = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw normally when there is no mask, or before layout gives a size, since createBitmap
        // rejects a zero width or height.
        if (mask == null || getWidth() <= 0 || getHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        if (maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(maskBitmap);
            mask.setBounds(0, 0, getWidth(), getHeight());
            mask.draw(maskCanvas);
        }
        // The offscreen layer makes DST_IN combine only with the picture drawn into it, not with
        // whatever lies behind the view; restoreToCount then composites the masked result.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        canvas.restoreToCount(save);
    }
}
