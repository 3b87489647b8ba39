/*
 * Stand-in for the AndroidUtilCode library's SpanUtils (com.blankj.utilcode.util), written from this
 * app's callers: builds styled text segment by segment. Each append starts a segment; the setters
 * that follow style that segment; create() puts the text on the TextView and makes its click spans
 * clickable.
 */
package com.blankj.utilcode.util;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public final class SpanUtils {

    private final TextView mTextView;
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private boolean mHasClickSpan;

    private CharSequence mText;
    private int mForegroundColor;
    private boolean mHasForegroundColor;
    private int mFontSize = -1;
    private ClickableSpan mClickSpan;

    private SpanUtils(TextView textView) {
        mTextView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        flush();
        mText = text;
        return this;
    }

    public SpanUtils setForegroundColor(@ColorInt int color) {
        mForegroundColor = color;
        mHasForegroundColor = true;
        return this;
    }

    /** size in sp when isSp is true, else in px. */
    public SpanUtils setFontSize(int size, boolean isSp) {
        if (isSp) {
            float scaledDensity = Utils.getApp().getResources().getDisplayMetrics().scaledDensity;
            mFontSize = (int) (size * scaledDensity + 0.5f);
        } else {
            mFontSize = size;
        }
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        mClickSpan = clickSpan;
        return this;
    }

    public SpannableStringBuilder create() {
        flush();
        if (mTextView != null) {
            // In this stub the link movement method is set only here in create(), and only when
            // some segment took a click span; the library's setClickSpan sets it on the TextView
            // at once.
            if (mHasClickSpan) {
                mTextView.setMovementMethod(LinkMovementMethod.getInstance());
                mTextView.setHighlightColor(Color.TRANSPARENT);
            }
            mTextView.setText(mBuilder);
        }
        return mBuilder;
    }

    private void flush() {
        if (mText == null) {
            return;
        }
        int start = mBuilder.length();
        mBuilder.append(mText);
        int end = mBuilder.length();
        if (mClickSpan != null) {
            mBuilder.setSpan(mClickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHasClickSpan = true;
        }
        if (mHasForegroundColor) {
            mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (mFontSize != -1) {
            mBuilder.setSpan(new AbsoluteSizeSpan(mFontSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mText = null;
        mHasForegroundColor = false;
        mFontSize = -1;
        mClickSpan = null;
    }
}
