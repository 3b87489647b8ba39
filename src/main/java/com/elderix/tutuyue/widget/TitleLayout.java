/*
 * Builds a fixed title bar in code inside a RelativeLayout. init creates all child views once,
 * with the left group and both right buttons hidden. The public setters fill and reveal them and
 * return this for chaining. Colours come from colour resources through color, and sizes from dp,
 * which truncates the converted value to whole pixels.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar built in code: a left text-and-icon button, a centred title, a right text button and
 * a right icon button, with a divider line along the bottom. The setters return this so screens
 * can chain them. Colour arguments are colour resource ids, icons drawable resource ids.
 */
public class TitleLayout extends RelativeLayout {
    /**
     * Holds the left icon and text; the group, not its children, carries the click listener, so
     * the whole group is one tap target.
     */
    private LinearLayout leftLayout;
    private ImageView ivLeft;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;
    private View divider;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int dp(float value) {
        // Truncates rather than rounds: at density 1.5, dp(0.5) gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        setMinimumHeight(dp(48));

        leftLayout = new LinearLayout(context);
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(dp(12), 0, dp(12), 0);
        ivLeft = new ImageView(context);
        ivLeft.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        leftLayout.addView(ivLeft, new LinearLayout.LayoutParams(dp(24), dp(24)));
        tvLeft = new TextView(context);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvLeft.setTextColor(Color.parseColor("#FF333333"));
        leftLayout.addView(tvLeft, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftLayout, leftParams);
        // Hidden until setLeftTextAndClick runs; setLeftIcon alone does not show it.
        leftLayout.setVisibility(GONE);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.parseColor("#FF333333"));
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Leaves 80 dp on each side for the buttons. At 1080 px wide and density 3 the title may
        // take up to 1080 - 480 = 600 px before it is cut with an ellipsis.
        tvTitle.setMaxWidth(getResources().getDisplayMetrics().widthPixels - dp(160));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        ivRight = new ImageView(context);
        ivRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivRight.setPadding(dp(12), dp(12), dp(12), dp(12));
        LayoutParams rightIconParams = new LayoutParams(dp(48), dp(48));
        rightIconParams.addRule(ALIGN_PARENT_RIGHT);
        rightIconParams.addRule(CENTER_VERTICAL);
        addView(ivRight, rightIconParams);
        // The right icon and the right text both sit at the right edge in the same spot; tvRight
        // is added later, so it is drawn over ivRight when both are shown.
        ivRight.setVisibility(GONE);

        tvRight = new TextView(context);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setTextColor(Color.parseColor("#FF333333"));
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(dp(12), 0, dp(15), 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(tvRight, rightParams);
        tvRight.setVisibility(GONE);

        divider = new View(context);
        // At least 1 px tall, since dp(0.5) truncates to 0 at density 1. The line has no
        // background until setTitleBarDividerColor, so it draws nothing before then.
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)));
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(divider, dividerParams);
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    public TitleLayout setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public TitleLayout setTitleTextColor(int colorRes) {
        tvTitle.setTextColor(color(colorRes));
        return this;
    }

    public TitleLayout setTitleBarDividerColor(int colorRes) {
        divider.setBackgroundColor(color(colorRes));
        return this;
    }

    /**
     * Left button with the text of the string resource and the icon, e.g. an empty string and a
     * back arrow.
     */
    public TitleLayout setLeftTextAndClick(int textRes, int iconRes, View.OnClickListener listener) {
        tvLeft.setText(textRes);
        // textRes must be a string resource id; an empty string hides the text, so only the icon
        // shows.
        tvLeft.setVisibility(TextUtils.isEmpty(tvLeft.getText()) ? GONE : VISIBLE);
        ivLeft.setImageResource(iconRes);
        // Icon id 0 hides the icon and leaves just the text.
        ivLeft.setVisibility(iconRes == 0 ? GONE : VISIBLE);
        leftLayout.setOnClickListener(listener);
        // The group is shown even when both text and icon are hidden, leaving only its padding as
        // a tap area.
        leftLayout.setVisibility(VISIBLE);
        return this;
    }

    public TitleLayout setLeftIcon(int iconRes) {
        ivLeft.setImageResource(iconRes);
        ivLeft.setVisibility(iconRes == 0 ? GONE : VISIBLE);
        return this;
    }

    public TitleLayout setRightTextAndClick(String text, View.OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setOnClickListener(listener);
        // A null listener still shows the text, just with no click action.
        tvRight.setVisibility(VISIBLE);
        return this;
    }

    public TitleLayout setRightTextColor(int colorRes) {
        tvRight.setTextColor(color(colorRes));
        return this;
    }

    /**
     * Right icon button, e.g. the "more" menu.
     */
    public TitleLayout setTitleRightView(int iconRes, View.OnClickListener listener) {
        ivRight.setImageResource(iconRes);
        ivRight.setOnClickListener(listener);
        ivRight.setVisibility(VISIBLE);
        return this;
    }

    public TitleLayout setRightIcon(int iconRes) {
        ivRight.setImageResource(iconRes);
        // Only swaps the image; the icon stays hidden unless setTitleRightView has shown it.
        return this;
    }
}
