/*
 * Builds a fixed-size chip entirely in code: a horizontal row with a rounded background, its own
 * margin layout params, an image loaded through GlideUtils and a count label. Everything is set
 * once in the constructor, and no method changes the picture or count afterwards.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elderix.tutuyue.utils.GlideUtils;

/**
 * A user's tag chip: the tag's picture followed by how many times it was given, e.g. "x3". An
 * empty number shows the picture alone.
 */
public class BiaoqianView2 extends LinearLayout {

    public BiaoqianView2(Context context, String tagUrl, String tagNumber) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        setPadding(pad, dp(3), pad, dp(3));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#FFF2F2F2"));
        bg.setCornerRadius(dp(12));
        setBackground(bg);
        // Height is fixed at 24dp. With 3dp top and bottom padding, 18dp of content height is
        // left, which matches the image height set below.
        MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(24));
        params.setMargins(0, dp(4), dp(8), dp(4));
        setLayoutParams(params);

        ImageView ivTag = new ImageView(context);
        ivTag.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivTag.setAdjustViewBounds(true);
        // The width wraps and the height is 18dp. With adjustViewBounds, the width follows the
        // loaded image's aspect ratio.
        addView(ivTag, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(18)));
        GlideUtils.loadImg(context, tagUrl, ivTag);

        TextView tvNumber = new TextView(context);
        tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvNumber.setTextColor(Color.parseColor("#FF666666"));
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(4);
        addView(tvNumber, textParams);
        // GONE rather than INVISIBLE, so the label and its 4dp left margin take no space and the
        // chip is only as wide as the picture plus padding.
        if (TextUtils.isEmpty(tagNumber)) {
            tvNumber.setVisibility(GONE);
        } else {
            tvNumber.setText("x" + tagNumber);
        }
    }

    /**
     * Converts dp to pixels with this view's display metrics and truncates the result. For
     * example, 8dp at density 2.0 gives 16px, and 12.3px would become 12.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
