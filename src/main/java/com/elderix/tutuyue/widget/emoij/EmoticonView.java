/*
 * Builds a sticker grid pager from the TalkFaceBean rows stored locally. Both show methods rebuild
 * two parallel lists, then reattach the adapter, which creates every page view from them: pages
 * holds up to eight stickers each, and pageCategories holds each page's category index. The
 * page-change listener set in the constructor redraws the dots for the current category and
 * reports that category. This relies on the pages of one category being contiguous, which addPages
 * keeps by appending them in order.
 */
package com.elderix.tutuyue.widget.emoij;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.ScreenUtil;
import com.elderix.tutuyue.widget.input.IEmoticonCategoryChanged;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the picker's pager with sticker pages from the local TalkFaceBean table, eight stickers
 * (two rows of four) a page, and keeps the dot row under it in step. showStickers(i) lays out
 * every category one after another and opens category i; paging into another category tells the
 * callback. showEmojis() shows all stickers as one run of pages.
 */
public class EmoticonView {
    private static final int COLUMNS = 4;
    private static final int ROWS = 2;
    private static final int PER_PAGE = COLUMNS * ROWS;

    private final Context context;
    /**
     * Receives the sticker tapped in any grid cell; if it is null, taps do nothing.
     */
    private final IEmoticonSelectedListener listener;
    private final ViewPager pager;
    private final LinearLayout pageNumberLayout;
    private IEmoticonCategoryChanged categoryChangedCallback;

    /** Stickers of each page. */
    private final List<List<TalkFaceBean.GiftValueBean>> pages = new ArrayList<>();
    /** Category index of each page. */
    private final List<Integer> pageCategories = new ArrayList<>();
    private final PagerAdapter adapter = new StickerPagerAdapter();

    public EmoticonView(Context context, IEmoticonSelectedListener listener, ViewPager pager, LinearLayout pageNumberLayout) {
        this.context = context;
        this.listener = listener;
        this.pager = pager;
        this.pageNumberLayout = pageNumberLayout;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePageDots(position);
                // The bound check keeps a stale position from reading past the rebuilt page list.
                if (categoryChangedCallback != null && position < pageCategories.size()) {
                    categoryChangedCallback.onCategoryChanged(pageCategories.get(position));
                }
            }
        });
    }

    public void setCategoryChangCheckedCallback(IEmoticonCategoryChanged callback) {
        this.categoryChangedCallback = callback;
    }

    private List<TalkFaceBean> loadCategories() {
        // Reads every stored category through the app's DAO session and treats a null result as
        // empty.
        List<TalkFaceBean> list = MyApp.getInstances().getDaoSession().getTalkFaceBeanDao().loadAll();
        return list == null ? new ArrayList<TalkFaceBean>() : list;
    }

    public void showStickers(int index) {
        pages.clear();
        pageCategories.clear();
        int firstPage = 0;
        List<TalkFaceBean> categories = loadCategories();
        for (int c = 0; c < categories.size(); c++) {
            if (c == index) {
                // Records the first page of the chosen category; an index with no category leaves
                // it at 0.
                firstPage = pages.size();
            }
            addPages(categories.get(c).getGift_value(), c);
        }
        pager.setAdapter(adapter);
        // getItemPosition returns POSITION_NONE, so this rebuilds every page view instead of
        // reusing old ones.
        adapter.notifyDataSetChanged();
        if (!pages.isEmpty()) {
            // Jumps without animation; the min only guards, since firstPage already lies inside
            // the list.
            pager.setCurrentItem(Math.min(firstPage, pages.size() - 1), false);
        }
        updatePageDots(pager.getCurrentItem());
    }

    public void showEmojis() {
        pages.clear();
        pageCategories.clear();
        List<TalkFaceBean.GiftValueBean> all = new ArrayList<>();
        for (TalkFaceBean category : loadCategories()) {
            if (category.getGift_value() != null) {
                all.addAll(category.getGift_value());
            }
        }
        // All pages share category 0, so the dots cover the whole run and every page reports
        // category 0.
        addPages(all, 0);
        pager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        updatePageDots(pager.getCurrentItem());
    }

    private void addPages(List<TalkFaceBean.GiftValueBean> stickers, int category) {
        if (stickers == null || stickers.isEmpty()) {
            // A category with no stickers still gets one empty page, so it can be opened and keeps
            // its place in the order.
            pages.add(new ArrayList<TalkFaceBean.GiftValueBean>());
            pageCategories.add(category);
            return;
        }
        for (int i = 0; i < stickers.size(); i += PER_PAGE) {
            // 19 stickers give pages of 8, 8 and 3 starting at offsets 0, 8 and 16; each slice is
            // copied into its own list.
            pages.add(new ArrayList<>(stickers.subList(i, Math.min(i + PER_PAGE, stickers.size()))));
            pageCategories.add(category);
        }
    }

    /**
     * One dot per page of the current page's category, the current one highlighted.
     */
    private void updatePageDots(int position) {
        if (pageNumberLayout == null) {
            return;
        }
        pageNumberLayout.removeAllViews();
        if (position < 0 || position >= pageCategories.size()) {
            return;
        }
        int category = pageCategories.get(position);
        // Relies on a category's pages being contiguous: categories [0,0,1,1,1] at position 3 give
        // first 2 and count 3, with the middle dot highlighted.
        int first = pageCategories.indexOf(category);
        int count = pageCategories.lastIndexOf(category) - first + 1;
        // A category with a single page shows no dots.
        if (count <= 1) {
            return;
        }
        int size = ScreenUtil.dip2px(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(first + i == position ? Color.parseColor("#FF666666") : Color.parseColor("#FFCCCCCC"));
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // Each 6 dp dot has a 3 dp margin on either side, so neighbouring dots sit 6 dp apart.
            lp.leftMargin = lp.rightMargin = size / 2;
            pageNumberLayout.addView(dot, lp);
        }
    }

    private class StickerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Tells ViewPager to drop every existing page after notifyDataSetChanged, so pages are
            // rebuilt from the new lists.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(context);
            page.setOrientation(LinearLayout.VERTICAL);
            List<TalkFaceBean.GiftValueBean> stickers = pages.get(position);
            int pad = ScreenUtil.dip2px(6);
            for (int r = 0; r < ROWS; r++) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                for (int c = 0; c < COLUMNS; c++) {
                    // Row-major slot: row 1, column 2 holds sticker 6 of the page.
                    int i = r * COLUMNS + c;
                    ImageView cell = new ImageView(context);
                    cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    cell.setPadding(pad, pad, pad, pad);
                    // Slots past the page's last sticker stay as empty, unclickable cells, so the
                    // grid keeps its 4 by 2 shape.
                    if (i < stickers.size()) {
                        final TalkFaceBean.GiftValueBean sticker = stickers.get(i);
                        GlideUtils.loadImg(context, sticker.getGroup_values(), cell);
                        cell.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.onStickerSelected(sticker);
                            }
                        });
                    }
                    // Equal weights split each row into four equal-width cells and the page into
                    // two equal-height rows.
                    row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                row.setGravity(Gravity.CENTER);
                page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
