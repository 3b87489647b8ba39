package com.elderix.tutuyue.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with the given theme whose content is the given layout, so callers can look up its views
 * with findViewById right after constructing it.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
