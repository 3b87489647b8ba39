/*
 * Inflates the comment sheet from a layout resource, wires the face button, text field and send
 * button, and places the window full-width at the bottom. The face button switches between the
 * sticker picker and the soft keyboard so that only one shows at a time; tapping the text field
 * hides the picker. show may request the keyboard after the window is up. Each call to dismiss,
 * including the one after a send, hides the keyboard first.
 */
package com.elderix.tutuyue.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.widget.emoij.EmoticonPickerView;

/**
 * Comment input at the bottom of the screen: a text field with the given hint and a send button,
 * and, when showFace is set, a face button opening the sticker picker. Sending non-blank text
 * hands it (trimmed) to SendListener.send; tapping a sticker hands it to sendPic. Either closes
 * the dialog. showKeyboard opens the soft keyboard on show; cancelOnTouchOutside lets a tap
 * outside close it.
 */
public class BottomCommentDialog extends Dialog {
    private final EditText etComment;
    private final EmoticonPickerView pickerView;
    private final SendListener sendListener;
    private final boolean showKeyboard;

    public BottomCommentDialog(Context context, boolean showFace, boolean showKeyboard, boolean cancelOnTouchOutside,
                               String hint, SendListener sendListener) {
        super(context, R.style.BaseDialog);
        this.sendListener = sendListener;
        this.showKeyboard = showKeyboard;
        setContentView(R.layout.dialog_bottom_comment);
        setCanceledOnTouchOutside(cancelOnTouchOutside);

        etComment = findViewById(R.id.et_comment);
        ImageView ivFace = findViewById(R.id.iv_face);
        TextView tvSend = findViewById(R.id.tv_send);
        pickerView = findViewById(R.id.emoticon_picker_view);
        etComment.setHint(hint);

        ivFace.setVisibility(showFace ? View.VISIBLE : View.GONE);
        ivFace.setOnClickListener(v -> {
            // If the picker is open, it is closed and the keyboard comes back. Otherwise the
            // keyboard is hidden first and then the picker is shown, so the two do not overlap.
            if (pickerView.getVisibility() == View.VISIBLE) {
                pickerView.setVisibility(View.GONE);
                showSoftInput();
            } else {
                hideSoftInput();
                pickerView.setVisibility(View.VISIBLE);
                // After a sticker tap, the listener is null-checked, but the dialog is dismissed
                // either way.
                pickerView.show(sticker -> {
                    if (this.sendListener != null) {
                        this.sendListener.sendPic(sticker);
                    }
                    dismiss();
                });
            }
        });
        etComment.setOnClickListener(v -> pickerView.setVisibility(View.GONE));

        tvSend.setOnClickListener(v -> {
            // Text is trimmed before the empty check, so input of only spaces counts as empty: a
            // toast is shown, nothing is sent and the dialog stays open.
            String content = etComment.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(getContext(), "内容不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (this.sendListener != null) {
                this.sendListener.send(content);
            }
            dismiss();
        });

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            // ADJUST_RESIZE shrinks the window when the keyboard appears, so the bottom-aligned
            // input row moves up with it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void show() {
        super.show();
        if (showKeyboard) {
            etComment.requestFocus();
            // Posted to the field's message queue so the keyboard request runs after the view is
            // attached to the newly shown window, not during show itself.
            etComment.post(this::showSoftInput);
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while the field still has a window token to
        // pass.
        hideSoftInput();
        super.dismiss();
    }

    private void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            etComment.requestFocus();
            imm.showSoftInput(etComment, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
        }
    }

    /**
     * Both methods are called from the dialog's click handlers just before it closes. sendPic gets
     * the tapped sticker bean; send gets trimmed, non-empty text.
     */
    public interface SendListener {
        void sendPic(TalkFaceBean.GiftValueBean bean);

        void send(String content);
    }
}
