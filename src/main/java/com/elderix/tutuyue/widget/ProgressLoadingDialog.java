/*
 * Builds a loading dialog entirely in code: a vertical box with a rounded, translucent dark
 * background holds a spinner and a message TextView. The message is applied once, and the box
 * becomes the content of a dialog themed with BaseDialog that stays centred and ignores outside
 * touches.
 */
package com.elderix.tutuyue.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elderix.tutuyue.R;

/**
 * Small dark loading box with a spinner and an optional message below it. Built in code, shown in
 * the centre and not cancelled by an outside touch.
 */
public class ProgressLoadingDialog extends Dialog {
    private TextView tvMessage;

    public ProgressLoadingDialog(Context context, String message) {
        super(context, R.style.BaseDialog);
        // Sizes are given in dp and turned to pixels by density; at density 2 the padding is 32 px
        // and the minimum box is 200 by 200 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (100 * density));
        box.setMinimumHeight((int) (100 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        box.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (8 * density);
        box.addView(tvMessage, textParams);
        setMessage(message);

        setContentView(box);
        // Only outside touches are ignored; setCancelable is left as is, so the back key can still
        // cancel.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    private void setMessage(String message) {
        tvMessage.setText(message);
        // A null or empty message hides the text view, so the spinner sits centred in the box on
        // its own.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
    }
}
