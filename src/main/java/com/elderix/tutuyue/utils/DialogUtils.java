package com.elderix.tutuyue.utils;

import android.content.Context;

import com.elderix.tutuyue.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * 以布局为内容的 DialogPlus 弹窗；布局里带 id 的控件被点击时回调 listener
 */
public class DialogUtils {

    /**
     * 默认遮罩
     */
    public static DialogPlus getDialog(Context context, int layoutId, int gravity, boolean cancelable,
                                       OnClickListener listener) {
        return DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(layoutId))
                .setBackgroundColorResId(R.color.transparent)
                .setGravity(gravity)
                .setCancelable(cancelable)
                .setOnClickListener(listener)
                .create();
    }

    /**
     * 40% 黑色遮罩
     */
    public static DialogPlus getDialog40(Context context, int layoutId, int gravity, boolean cancelable,
                                         OnClickListener listener) {
        return DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(layoutId))
                .setBackgroundColorResId(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setGravity(gravity)
                .setCancelable(cancelable)
                .setOnClickListener(listener)
                .create();
    }
}
