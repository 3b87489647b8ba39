/*
 * Stand-in for the BottomBarLayout library's BottomBarItem (com.chaychan.library), written from
 * this app's callers: one tab of a BottomBarLayout, an icon over a label, drawn with its normal or
 * selected icon and text colour, with an unread-count badge and a notify dot. Its look comes from
 * the attributes iconNormal, iconSelected, itemText, itemTextSize, textColorNormal,
 * textColorSelected, iconWidth, iconHeight and itemMarginTop (declared in res/values/stubs.xml).
 */
package com.chaychan.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

public class BottomBarItem extends LinearLayout {

    private static final String[] ATTR_NAMES = {"iconNormal", "iconSelected", "itemText", "itemTextSize",
            "textColorNormal", "textColorSelected", "iconWidth", "iconHeight", "itemMarginTop"};

    private Drawable iconNormal;
    private Drawable iconSelected;
    private int textColorNormal = 0xFF999999;
    private int textColorSelected = 0xFF46C01B;

    private final ImageView imageView;
    private final TextView textView;
    private final TextView badgeView;
    private final View notifyView;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        String text = null;
        float textSize = sp(12);
        int iconWidth = LayoutParams.WRAP_CONTENT;
        int iconHeight = LayoutParams.WRAP_CONTENT;
        int marginTop = 0;
        if (attrs != null) {
            int[] ids = new int[ATTR_NAMES.length];
            String[] names = new String[ATTR_NAMES.length];
            int n = 0;
            for (String name : ATTR_NAMES) {
                int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
                if (id != 0) {
                    ids[n] = id;
                    names[n] = name;
                    n++;
                }
            }
            // obtainStyledAttributes wants the ids in ascending order.
            Integer[] order = new Integer[n];
            for (int i = 0; i < n; i++) {
                order[i] = i;
            }
            final int[] unsorted = Arrays.copyOf(ids, n);
            Arrays.sort(order, (a, b) -> Integer.compare(unsorted[a], unsorted[b]));
            int[] sorted = new int[n];
            String[] sortedNames = new String[n];
            for (int i = 0; i < n; i++) {
                sorted[i] = unsorted[order[i]];
                sortedNames[i] = names[order[i]];
            }
            TypedArray ta = context.obtainStyledAttributes(attrs, sorted);
            for (int i = 0; i < n; i++) {
                if (!ta.hasValue(i)) {
                    continue;
                }
                switch (sortedNames[i]) {
                    case "iconNormal":
                        iconNormal = ta.getDrawable(i);
                        break;
                    case "iconSelected":
                        iconSelected = ta.getDrawable(i);
                        break;
                    case "itemText":
                        text = ta.getString(i);
                        break;
                    case "itemTextSize":
                        textSize = ta.getDimension(i, textSize);
                        break;
                    case "textColorNormal":
                        textColorNormal = ta.getColor(i, textColorNormal);
                        break;
                    case "textColorSelected":
                        textColorSelected = ta.getColor(i, textColorSelected);
                        break;
                    case "iconWidth":
                        iconWidth = ta.getDimensionPixelSize(i, iconWidth);
                        break;
                    case "iconHeight":
                        iconHeight = ta.getDimensionPixelSize(i, iconHeight);
                        break;
                    case "itemMarginTop":
                        marginTop = ta.getDimensionPixelSize(i, marginTop);
                        break;
                    default:
                        break;
                }
            }
            ta.recycle();
        }

        FrameLayout iconFrame = new FrameLayout(context);
        imageView = new ImageView(context);
        iconFrame.addView(imageView, new FrameLayout.LayoutParams(iconWidth, iconHeight, Gravity.CENTER));

        badgeView = new TextView(context);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setBackground(redBubble());
        badgeView.setVisibility(GONE);
        iconFrame.addView(badgeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        notifyView = new View(context);
        notifyView.setBackground(redBubble());
        notifyView.setVisibility(GONE);
        int dot = (int) dp(8);
        iconFrame.addView(notifyView, new FrameLayout.LayoutParams(dot, dot, Gravity.TOP | Gravity.END));

        addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(text);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = marginTop;
        addView(textView, textParams);
        if (text == null) {
            textView.setVisibility(GONE);
        }
        setStatus(false);
    }

    private GradientDrawable redBubble() {
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0xFFFF3B30);
        bubble.setCornerRadius(dp(8));
        return bubble;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** Draws the item selected (selected icon and colour) or not. */
    void setStatus(boolean selected) {
        Drawable icon = selected && iconSelected != null ? iconSelected : iconNormal;
        imageView.setImageDrawable(icon);
        textView.setTextColor(selected ? textColorSelected : textColorNormal);
        setSelected(selected);
    }

    /** Shows the count on the badge ("99+" above 99); 0 or less hides it. */
    void setUnreadNum(int unreadNum) {
        if (unreadNum <= 0) {
            badgeView.setVisibility(GONE);
            return;
        }
        int padding = (int) dp(4);
        badgeView.setPadding(padding, 0, padding, 0);
        badgeView.setMinWidth((int) dp(16));
        badgeView.setMinHeight((int) dp(16));
        badgeView.setText(unreadNum > 99 ? "99+" : String.valueOf(unreadNum));
        badgeView.setVisibility(VISIBLE);
    }

    /** Shows the text on the badge; empty text shows the badge as a plain red dot. */
    void setMsg(String msg) {
        // Count and message share this one badge view, so setMsg replaces a count shown by
        // setUnreadNum, and the reverse; the library keeps the unread count and the message in
        // separate views.
        badgeView.setText(msg);
        int size = msg == null || msg.isEmpty() ? (int) dp(8) : (int) dp(16);
        badgeView.setMinWidth(size);
        badgeView.setMinHeight(size);
        badgeView.setMinimumWidth(size);
        badgeView.setMinimumHeight(size);
        badgeView.setVisibility(VISIBLE);
    }

    /** Hides the notify dot and the message badge. */
    void hideNotify() {
        // This also hides a count set by setUnreadNum, because count and message share badgeView;
        // in the library, hiding the notify dot leaves the unread count and the message as they
        // are.
        notifyView.setVisibility(GONE);
        badgeView.setVisibility(GONE);
    }
}
