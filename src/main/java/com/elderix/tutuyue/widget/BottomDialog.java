/*
 * Builds the whole sheet in code: a hidden title row, a scrolling column of item rows, a spacer
 * and a fixed cancel row, in a full-width window at the bottom. setDatas rebuilds the item rows
 * from a private copy of the list, and each row's click handler captures its own text and index.
 * The listener field is read at click time, so setOnGetSwtichItem may be called before or after
 * setDatas.
 */
package com.elderix.tutuyue.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elderix.tutuyue.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Choice list shown at the bottom of the screen: a title, one row per string and a cancel row.
 * Picking a row hands its text and zero-based position to the listener and closes the dialog.
 */
public class BottomDialog extends Dialog {
    private final LinearLayout itemsLayout;
    private final TextView tvTitle;
    /**
     * Holds a copy of the elements from the last setDatas call, so later changes to the caller's
     * list do not affect the rows already built.
     */
    private final List<String> datas = new ArrayList<>();
    private OnGetSwitchItem onGetSwitchItem;

    public BottomDialog(Context context) {
        super(context, R.style.BaseDialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // The title reuses the 50dp row style and is then restyled with smaller text. It stays
        // GONE until setTitle receives non-empty text.
        tvTitle = makeRow(context, "");
        tvTitle.setTextColor(Color.parseColor("#FF999999"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvTitle.setVisibility(View.GONE);
        root.addView(tvTitle);

        // Only the item rows go inside the ScrollView. The title, spacer and cancel row sit
        // outside it.
        ScrollView scrollView = new ScrollView(context);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(itemsLayout);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View gap = new View(context);
        gap.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
        root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(8)));
        TextView cancel = makeRow(context, "取消");
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    /**
     * Converts dp to pixels with the dialog context's display metrics, truncating any fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private TextView makeRow(Context context, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(Color.parseColor("#FF333333"));
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        return row;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides Dialog.setTitle to write into the custom title row. Null or empty text hides
        // the row.
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * Replaces every item row. A null list acts as an empty one, leaving only the cancel row. A
     * 1px divider precedes each row except the first, so three items give three rows and two
     * dividers.
     */
    public void setDatas(List<String> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        itemsLayout.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
                itemsLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // Copied into final locals on each pass so each click handler reports its own text and
            // position; for example, the third row reports index 2.
            final int position = i;
            final String text = datas.get(i);
            TextView row = makeRow(getContext(), text);
            row.setOnClickListener(v -> {
                // The listener runs before dismiss. With no listener set, a tap only closes the
                // dialog.
                if (onGetSwitchItem != null) {
                    onGetSwitchItem.getSwitchItem(text, position);
                }
                dismiss();
            });
            itemsLayout.addView(row);
        }
    }

    public void setOnGetSwtichItem(OnGetSwitchItem onGetSwitchItem) {
        this.onGetSwitchItem = onGetSwitchItem;
    }

    public interface OnGetSwitchItem {
        void getSwitchItem(String string, int position);
    }
}
