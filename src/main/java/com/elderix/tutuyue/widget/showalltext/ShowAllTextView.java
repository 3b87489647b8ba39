/*
 * Cuts text to fit a line limit and handles taps on the trailing link itself. setMyText stores the
 * full text in myText. Once the width is known, applyText measures the text with a StaticLayout
 * built from this view's paint and spacing, and either shows it whole or shows a cut copy that
 * ends in the link span. onSizeChanged reapplies the cut when the width changes. onTouchEvent
 * tracks a press on the span from down to up and shows the pressed background; it calls the span's
 * click only when the finger lifts over that same span, which then calls the current listener
 * through onShowAllClick.
 */
package com.elderix.tutuyue.widget.showalltext;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Text view that shows at most a set number of lines: longer text is cut so that it ends in
 * "...全文" on the last line, and a tap on "全文" calls the show-all listener. Shorter text is
 * shown whole. Taps elsewhere go on to the view's own click handling.
 */
public class ShowAllTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private static final String SHOW_ALL = "全文";

    /**
     * No limit by default, so text is shown whole until setMaxShowLines is called. A new limit
     * takes effect only on the next setMyText or width change.
     */
    private int maxShowLines = Integer.MAX_VALUE;
    /**
     * The uncut text; every cut is made from this, never from the text currently shown.
     */
    private CharSequence myText = "";
    private ShowAllSpan.OnAllSpanClickListener onAllSpanClickListener;
    /**
     * The link being held down, or null. It is kept across events so MOVE, UP and CANCEL refer to
     * the span pressed on DOWN.
     */
    private ShowAllSpan pressedSpan;

    public ShowAllTextView(Context context) {
        super(context);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowAllTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxShowLines(int maxShowLines) {
        this.maxShowLines = maxShowLines;
    }

    public void setOnAllSpanClickListener(ShowAllSpan.OnAllSpanClickListener listener) {
        this.onAllSpanClickListener = listener;
    }

    /**
     * Null is treated as empty. Before the first layout the width is zero, so the full text is
     * shown and the cut waits.
     */
    public void setMyText(CharSequence text) {
        myText = text == null ? "" : text;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width > 0) {
            applyText(width);
        } else {
            setText(myText);
            // The width is known only after layout; the text is cut then.
            post(() -> {
                int w = getWidth() - getPaddingLeft() - getPaddingRight();
                if (w > 0) {
                    applyText(w);
                }
            });
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a change of width is handled, since the line breaks depend on it. The cut is posted
        // so that setText runs after this size callback returns.
        if (w != oldw && w > 0 && !TextUtils.isEmpty(myText)) {
            int width = w - getPaddingLeft() - getPaddingRight();
            if (width > 0) {
                post(() -> applyText(width));
            }
        }
    }

    /**
     * The measuring layout uses the view's own paint, line spacing and font padding, so its line
     * breaks match the ones the view draws.
     */
    private StaticLayout makeLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private void applyText(int width) {
        StaticLayout full = makeLayout(myText, width);
        if (full.getLineCount() <= maxShowLines) {
            setText(myText);
            return;
        }
        // Starts at the end of the last allowed line, e.g. with maxShowLines 3 it is the offset
        // just past line index 2.
        int end = full.getLineEnd(maxShowLines - 1);
        SpannableStringBuilder cut;
        // Characters are taken off the end until the text, "..." and "全文" fit in the lines.
        do {
            // Math.max keeps the slice start-to-end valid; the loop itself stops once end reaches
            // 0.
            CharSequence head = myText.subSequence(0, Math.max(end, 0));
            // A line break inside the kept part would push the link to a new line.
            cut = new SpannableStringBuilder(trimTrailingNewlines(head)).append(ELLIPSIS);
            int start = cut.length();
            cut.append(SHOW_ALL);
            // The span asks for the listener when tapped, so one set after the text is used too.
            cut.setSpan(new ShowAllSpan(getContext(), this::onShowAllClick), start, cut.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Each round drops one more character, so making room for "...全文" may take several
            // rounds. If end reaches 0, the last cut built is shown even if it is still too long.
            end--;
        } while (end > 0 && makeLayout(cut, width).getLineCount() > maxShowLines);
        setText(cut);
    }

    private void onShowAllClick(android.view.View view) {
        if (onAllSpanClickListener != null) {
            onAllSpanClickListener.onClick(view);
        }
    }

    /**
     * Removes any run of '\n' and '\r' at the end, e.g. "abc\n\r\n" becomes "abc"; line breaks
     * inside the text stay.
     */
    private static CharSequence trimTrailingNewlines(CharSequence text) {
        int len = text.length();
        while (len > 0 && (text.charAt(len - 1) == '\n' || text.charAt(len - 1) == '\r')) {
            len--;
        }
        return text.subSequence(0, len);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        Layout layout = getLayout();
        // Plain text, or no layout yet, means there is no link to press, so the normal handling
        // runs.
        if (!(text instanceof Spanned) || layout == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        ShowAllSpan span = findSpan((Spanned) text, layout, event);
        switch (action) {
            // Returning true on a down over the link claims the gesture. The later events then
            // come here and are kept from the view's own click handling while the link is held.
            case MotionEvent.ACTION_DOWN:
                if (span != null) {
                    pressedSpan = span;
                    span.setPressed(true);
                    invalidate();
                    return true;
                }
                break;
            // Sliding off the link releases it and removes the pressed background; later events
            // then go to the normal handling.
            case MotionEvent.ACTION_MOVE:
                if (pressedSpan != null) {
                    if (span != pressedSpan) {
                        pressedSpan.setPressed(false);
                        pressedSpan = null;
                        invalidate();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pressedSpan != null) {
                    ShowAllSpan pressed = pressedSpan;
                    pressed.setPressed(false);
                    pressedSpan = null;
                    invalidate();
                    // The click fires only if the finger lifts over the same link it pressed.
                    if (span == pressed) {
                        pressed.onClick(this);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (pressedSpan != null) {
                    pressedSpan.setPressed(false);
                    pressedSpan = null;
                    invalidate();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private ShowAllSpan findSpan(Spanned text, Layout layout, MotionEvent event) {
        // Turns the touch point into layout coordinates by removing the padding and adding the
        // scroll.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // Points beyond either end of the line's text are rejected; otherwise
        // getOffsetForHorizontal would snap them to the nearest character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ShowAllSpan[] spans = text.getSpans(offset, offset, ShowAllSpan.class);
        if (spans.length == 0) {
            return null;
        }
        int start = text.getSpanStart(spans[0]);
        int end = text.getSpanEnd(spans[0]);
        // Both ends of the span's range count, so a touch on either edge of the link still finds
        // it.
        return offset >= start && offset <= end ? spans[0] : null;
    }
}
