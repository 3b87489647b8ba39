/*
 * Builds Android alert dialogs: a one-button notice that shows itself at once, and an OK/cancel
 * dialog that is returned unshown. In both, an empty title or message is left out, an empty button
 * label falls back to the Chinese default, and each button dismisses the dialog before calling the
 * listener, which may be null.
 */
package com.elderix.tutuyue.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

/**
 * 确定/取消 与 单按钮 提示框
 */
public class EasyAlertDialogHelper {

    /**
     * Callback of the OK/cancel dialog. Cancelling with the back key or an outside tap calls
     * neither method, because no cancel listener is set.
     */
    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }

    /**
     * 单按钮提示框，建好即显示；点按钮后关闭并回调 listener（参数为该按钮）
     */
    public static void showOneButtonDiolag(Context context, CharSequence title, CharSequence message,
                                           CharSequence okStr, boolean cancelable,
                                           final View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        // The builder flag covers the back key. Outside taps are set on the created dialog below,
        // so one flag governs both.
        builder.setCancelable(cancelable);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        // The button is added to the created dialog rather than the builder, so the handler can
        // capture that dialog and pass the listener its positive button view.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, TextUtils.isEmpty(okStr) ? "确定" : okStr,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (listener != null) {
                            // The listener gets the button view rather than the DialogInterface. A
                            // View.OnClickListener is reused here.
                            listener.onClick(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
                        }
                    }
                });
        dialog.show();
    }

    /**
     * 确定/取消 提示框，按钮文字为"确定""取消"；由调用方 show()
     */
    public static AlertDialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
                                                   boolean cancelable, OnDialogActionListener listener) {
        // Delegates with the default labels, which the full overload would also pick for empty
        // strings.
        return createOkCancelDiolag(context, title, message, "确定", "取消", cancelable, listener);
    }

    /**
     * 确定/取消 提示框，按钮文字由调用方给出；cancelable 同时决定返回键和点外部能否关闭。由调用方 show()
     */
    public static AlertDialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
                                                   CharSequence okStr, CharSequence cancelStr, boolean cancelable,
                                                   final OnDialogActionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setCancelable(cancelable);
        builder.setPositiveButton(TextUtils.isEmpty(okStr) ? "确定" : okStr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.doOkAction();
                }
            }
        });
        builder.setNegativeButton(TextUtils.isEmpty(cancelStr) ? "取消" : cancelStr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.doCancelAction();
                }
            }
        });
        AlertDialog dialog = builder.create();
        // This is applied after create() because the builder only holds the back-key flag.
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }
}
