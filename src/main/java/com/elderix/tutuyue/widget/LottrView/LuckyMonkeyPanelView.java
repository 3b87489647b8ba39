package com.elderix.tutuyue.widget.LottrView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elderix.tutuyue.bean.ActiDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lottery panel: one PanelItemView per prize, in rows of four, with a running light that moves
 * from cell to cell in prize order. startGame starts the light; tryToStop slows it down over one
 * more lap and stops it on the given prize index, which then plays its "won" effect; tryToStopArray
 * stops on the first index and then lights each further prize in turn. When the light has come to
 * rest, AnimListener.stop is called.
 */
public class LuckyMonkeyPanelView extends FrameLayout {
    private static final int COLUMNS = 4;
    private static final int FAST_DELAY = 60;
    private static final int START_DELAY = 150;
    private static final int SLOWEST_DELAY = 360;
    private static final int SELECT_EFFECT_TIME = 1100;
    private static final int SHOW_EACH_TIME = 350;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ItemView> itemViews = new ArrayList<>();
    private final LinearLayout rowsLayout;
    private AnimListener animListener;

    private boolean gameRunning;
    private int currentIndex = -1;
    private int delay = START_DELAY;
    /** Steps left before the light stops, or -1 while no stop was asked for. */
    private int stepsLeft = -1;
    private int stopIndex;
    private final List<Integer> extraPrizes = new ArrayList<>();

    public LuckyMonkeyPanelView(Context context) {
        this(context, null);
    }

    public LuckyMonkeyPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyMonkeyPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rowsLayout = new LinearLayout(context);
        rowsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(rowsLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAnimListener(AnimListener animListener) {
        this.animListener = animListener;
    }

    /**
     * Builds one cell per prize, in list order; the prize indices of tryToStop refer to this
     * order.
     */
    public void setItemRes(List<ActiDataBean> list) {
        handler.removeCallbacksAndMessages(null);
        gameRunning = false;
        currentIndex = -1;
        itemViews.clear();
        rowsLayout.removeAllViews();
        if (list == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                rowsLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            PanelItemView item = new PanelItemView(getContext());
            item.setImgGift(list.get(i));
            item.setFocus(false);
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            itemViews.add(item);
        }
        // The last row is padded with empty space so its cells keep the same width.
        if (row != null) {
            for (int i = row.getChildCount(); i < COLUMNS; i++) {
                row.addView(new FrameLayout(getContext()), new LinearLayout.LayoutParams(0, 1, 1));
            }
        }
    }

    public boolean isGameRunning() {
        return gameRunning;
    }

    public void startGame() {
        handler.removeCallbacksAndMessages(null);
        gameRunning = true;
        stepsLeft = -1;
        extraPrizes.clear();
        delay = START_DELAY;
        for (ItemView itemView : itemViews) {
            itemView.setFocus(false);
        }
        if (itemViews.isEmpty()) {
            return;
        }
        handler.post(stepRunnable);
    }

    public void tryToStop(int position) {
        extraPrizes.clear();
        requestStop(position);
    }

    /**
     * Each entry is a prize index as text, e.g. {"1", "5", "7"}. Entries that are not numbers are
     * skipped.
     */
    public void tryToStopArray(String[] positions) {
        List<Integer> prizes = new ArrayList<>();
        if (positions != null) {
            for (String position : positions) {
                try {
                    prizes.add(Integer.parseInt(position.trim()));
                } catch (Exception e) {
                    // skipped
                }
            }
        }
        if (prizes.isEmpty()) {
            extraPrizes.clear();
            requestStop(-1);
            return;
        }
        extraPrizes.clear();
        extraPrizes.addAll(prizes.subList(1, prizes.size()));
        requestStop(prizes.get(0));
    }

    private void requestStop(int position) {
        if (itemViews.isEmpty() || !gameRunning) {
            finishGame();
            return;
        }
        int size = itemViews.size();
        stopIndex = ((position % size) + size) % size;
        int from = currentIndex;
        // One more full lap, then on to the prize.
        stepsLeft = size + ((stopIndex - from) % size + size) % size;
    }

    private final Runnable stepRunnable = new Runnable() {
        @Override
        public void run() {
            if (!gameRunning || itemViews.isEmpty()) {
                return;
            }
            if (stepsLeft == 0) {
                onLightStopped();
                return;
            }
            int size = itemViews.size();
            if (currentIndex >= 0) {
                itemViews.get(currentIndex).setFocus(false);
            }
            currentIndex = (currentIndex + 1) % size;
            itemViews.get(currentIndex).setFocus(true);
            if (stepsLeft > 0) {
                stepsLeft--;
                // Slows down over the last lap.
                if (stepsLeft < size) {
                    delay = Math.min(SLOWEST_DELAY, delay + (SLOWEST_DELAY - FAST_DELAY) / Math.max(size, 1) + 10);
                }
            } else if (delay > FAST_DELAY) {
                delay = Math.max(FAST_DELAY, delay - 15);
            }
            handler.postDelayed(this, delay);
        }
    };

    private void onLightStopped() {
        stepsLeft = -1;
        itemViews.get(currentIndex).setSelect();
        if (extraPrizes.isEmpty()) {
            handler.postDelayed(this::finishGame, SELECT_EFFECT_TIME);
            return;
        }
        // Lights each further prize in turn, then all of them together.
        final List<Integer> prizes = new ArrayList<>();
        prizes.add(currentIndex);
        int size = itemViews.size();
        for (int p : extraPrizes) {
            prizes.add(((p % size) + size) % size);
        }
        extraPrizes.clear();
        for (int i = 1; i < prizes.size(); i++) {
            final int index = prizes.get(i);
            final int previous = prizes.get(i - 1);
            handler.postDelayed(() -> {
                itemViews.get(previous).setFocus(false);
                itemViews.get(index).setFocus(true);
                currentIndex = index;
            }, SELECT_EFFECT_TIME + (long) (i - 1) * SHOW_EACH_TIME);
        }
        long end = SELECT_EFFECT_TIME + (long) (prizes.size() - 1) * SHOW_EACH_TIME;
        handler.postDelayed(() -> {
            for (int index : prizes) {
                itemViews.get(index).setFocus(true);
            }
            finishGame();
        }, end);
    }

    private void finishGame() {
        gameRunning = false;
        stepsLeft = -1;
        if (animListener != null) {
            animListener.stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        gameRunning = false;
    }

    public interface AnimListener {
        void stop();
    }
}
