/*
 * Builds its four child views in code rather than from a layout. init reads the XML attributes
 * once, then adds the back arrow, the centred title and the right-hand text and icon. Each
 * optional part shows only when an attribute supplied it. Later calls change only the title text,
 * the shared "more" listener and the text colour.
 */
package com.elderix.tutuyue.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.tutuyue.R;

/**
 * A screen's title bar: a back arrow on the left that finishes the activity, the title in the
 * middle and an optional "more" text or icon on the right whose click listener and colour the
 * screen sets. Title and "more" come from the layout (titleText, moreText, moreIcon) or setTitle.
 */
public class ActivityTitle extends RelativeLayout {
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvMore;
    private ImageView ivMore;

    public ActivityTitle(Context context) {
        this(context, null);
    }

    public ActivityTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates the result. At density 2.625, 12 dp gives 31.5,
        // which becomes 31 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActivityTitle);
        String title = a.getString(R.styleable.ActivityTitle_titleText);
        String more = a.getString(R.styleable.ActivityTitle_moreText);
        Drawable moreIcon = a.getDrawable(R.styleable.ActivityTitle_moreIcon);
        boolean showBack = a.getBoolean(R.styleable.ActivityTitle_showBack, true);
        // Every value is read out before recycle, because the array must not be used after it.
        a.recycle();

        // A background set in the layout is kept; white applies only when none was given.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setMinimumHeight(dp(48));

        ivBack = new ImageView(context);
        ivBack.setImageResource(R.drawable.icon_back);
        ivBack.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivBack.setPadding(dp(12), dp(12), dp(12), dp(12));
        LayoutParams backParams = new LayoutParams(dp(48), dp(48));
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(ivBack, backParams);
        ivBack.setVisibility(showBack ? VISIBLE : GONE);
        // Walks the context chain to the hosting activity; if there is none, the tap does nothing.
        ivBack.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.parseColor("#FF333333"));
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        // Caps the title at screen width minus 160 dp, leaving 80 dp on each side for the side
        // views, and a longer title is ellipsized. At 1080 px and density 3 the cap is 600 px.
        tvTitle.setMaxWidth(getResources().getDisplayMetrics().widthPixels - dp(160));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar, not between the side views, so the title stays in the middle
        // whether or not they show.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);
        tvTitle.setText(title);

        tvMore = new TextView(context);
        tvMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvMore.setTextColor(Color.parseColor("#FF333333"));
        tvMore.setGravity(Gravity.CENTER);
        tvMore.setPadding(dp(12), 0, dp(15), 0);
        // Full height, so the tap area spans the whole bar.
        LayoutParams moreParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        moreParams.addRule(ALIGN_PARENT_RIGHT);
        moreParams.addRule(CENTER_VERTICAL);
        addView(tvMore, moreParams);
        tvMore.setText(more);
        // Missing or empty text hides this view, and the icon is hidden likewise when no drawable
        // is given. Both views sit at the right edge.
        tvMore.setVisibility(TextUtils.isEmpty(more) ? GONE : VISIBLE);

        ivMore = new ImageView(context);
        ivMore.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivMore.setPadding(dp(12), dp(12), dp(12), dp(12));
        LayoutParams moreIconParams = new LayoutParams(dp(48), dp(48));
        moreIconParams.addRule(ALIGN_PARENT_RIGHT);
        moreIconParams.addRule(CENTER_VERTICAL);
        addView(ivMore, moreIconParams);
        ivMore.setImageDrawable(moreIcon);
        ivMore.setVisibility(moreIcon == null ? GONE : VISIBLE);
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as theme wrappers, until an Activity turns up. An
        // application context ends the loop and returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Listener for a tap on the "more" text or icon on the right.
     */
    public void setMoreListener(View.OnClickListener listener) {
        // Set on both views so that whichever one is visible responds.
        tvMore.setOnClickListener(listener);
        ivMore.setOnClickListener(listener);
    }

    /**
     * Colour of the "more" text, as a colour value (not a resource id).
     */
    public void setMoreTextColor(int color) {
        tvMore.setTextColor(color);
    }
}
