/*
 * Builds a white rounded card in code, with a hidden title row above a column that addItem fills.
 * It is shown centred at four fifths of the screen width and closes on a touch outside. Rows are
 * only ever appended. Divider placement depends on the title's visibility at the moment addItem
 * runs, so calling setTitle before adding items puts a divider under the title.
 */
package com.elderix.tutuyue.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elderix.tutuyue.R;

/**
 * Centred menu dialog: an optional title and one row per added item. Tapping a row closes the
 * dialog, then runs that row's action. An empty title is not shown.
 */
public class CustomAlertDialog extends Dialog {
    private final LinearLayout itemsLayout;
    private final TextView tvTitle;

    public CustomAlertDialog(Context context) {
        super(context, R.style.BaseDialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.parseColor("#FF333333"));
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setPadding(dp(20), 0, dp(20), 0);
        tvTitle.setVisibility(View.GONE);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));

        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(itemsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 80% of the display width in pixels; for example, 1080px gives 864px.
            // Multiplying before dividing keeps integer truncation to the final step.
            lp.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
            window.setAttributes(lp);
        }
    }

    /**
     * Converts dp to pixels with the dialog context's display metrics, truncating any fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides Dialog.setTitle to fill the custom title row. Empty or null text keeps the row
        // hidden.
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void addItem(String text, onSeparateItemClickListener listener) {
        // A 1px divider goes before a new row when the column already has a child or the title is
        // visible. For example, setting a title and then adding two items gives divider, row,
        // divider, row. With no title, the first row has no divider above it, and a later setTitle
        // does not add one.
        if (itemsLayout.getChildCount() > 0 || tvTitle.getVisibility() == View.VISIBLE) {
            View line = new View(getContext());
            line.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
            itemsLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(Color.parseColor("#FF333333"));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(20), 0, dp(20), 0);
        row.setOnClickListener(v -> {
            // The dialog closes before the row's action runs. A null listener leaves the row only
            // closing the dialog.
            dismiss();
            if (listener != null) {
                listener.onClick();
            }
        });
        itemsLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
    }

    /**
     * Each row gets its own instance through addItem; onClick runs after the dialog has been
     * dismissed.
     */
    public interface onSeparateItemClickListener {
        void onClick();
    }
}
