package com.elderix.tutuyue.widget.showalltext;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The "全文" (show all) link at the end of a collapsed text: blue, not underlined, with a light
 * background while pressed; a tap calls the listener.
 */
public class ShowAllSpan extends ClickableSpan {
    private final Context context;
    private final OnAllSpanClickListener clickListener;
    private boolean pressed;

    public ShowAllSpan(Context context, OnAllSpanClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#FF1D9AFF"));
        ds.bgColor = pressed ? Color.parseColor("#FFE8F4FF") : Color.TRANSPARENT;
        ds.setUnderlineText(false);
    }

    public interface OnAllSpanClickListener {
        void onClick(View view);
    }
}
