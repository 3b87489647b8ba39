package com.elderix.tutuyue.widget.emoij;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Tab button of the sticker picker: an image with one background while unchecked and another
 * while checked, and the same padding on all sides.
 */
public class CheckedImageButton extends AppCompatImageView {
    private boolean checked;
    private int normalBkResId;
    private int checkedBkResId;

    public CheckedImageButton(Context context) {
        super(context);
    }

    public CheckedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNormalBkResId(int normalBkResId) {
        this.normalBkResId = normalBkResId;
        updateBackground();
    }

    public void setCheckedBkResId(int checkedBkResId) {
        this.checkedBkResId = checkedBkResId;
        updateBackground();
    }

    public void setPaddingValue(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        updateBackground();
    }

    private void updateBackground() {
        int res = checked ? checkedBkResId : normalBkResId;
        if (res != 0) {
            // setBackgroundResource drops the padding of some drawables, so it is put back.
            int l = getPaddingLeft(), t = getPaddingTop(), r = getPaddingRight(), b = getPaddingBottom();
            setBackgroundResource(res);
            setPadding(l, t, r, b);
        }
    }
}
