/*
 * A DialogFragment that builds its menu in onCreateView from the fragment arguments. In onStart it
 * makes the window transparent, bottom-aligned and full-width. The click listener is a plain field
 * that the caller sets on the instance.
 */
package com.elderix.tutuyue.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elderix.tutuyue.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom menu whose items are the string list under the "bottommenus" argument, followed by a
 * cancel row. A tap on an item closes the menu and hands the item list and the tapped index to
 * the listener.
 */
public class BottomMenuDialog extends DialogFragment {
    public static final String TAG = "BottomMenuDialog";
    /**
     * Key under which the caller puts the ArrayList<String> of item labels into the arguments
     * bundle.
     */
    private static final String KEY_MENUS = "bottommenus";

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area, and the BaseDialog theme supplies the
        // rest of the window style.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are copied into a fresh list. Missing arguments or a missing list give no item
        // rows, only the spacer and cancel row.
        final ArrayList<String> items = new ArrayList<>();
        Bundle args = getArguments();
        if (args != null && args.getStringArrayList(KEY_MENUS) != null) {
            items.addAll(args.getStringArrayList(KEY_MENUS));
        }
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
                root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // which is captured on each pass so every row reports its own index. items is final,
            // so each handler passes the same list that built the rows.
            final int which = i;
            TextView row = makeRow(items.get(i));
            row.setOnClickListener(v -> {
                // dismiss runs before the listener here. The listener gets the whole list plus the
                // index; for example, items [A, B, C] and a tap on B give which = 1.
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(items, which);
                }
            });
            root.addView(row);
        }
        View gap = new View(getContext());
        gap.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
        root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(8)));
        TextView cancel = makeRow("取消");
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        return root;
    }

    private TextView makeRow(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(Color.parseColor("#FF333333"));
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        return row;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // Done in onStart, when the dialog's window exists. The transparent background removes
            // the window's default frame so only the white rows show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(List<String> items, int which);
    }
}
