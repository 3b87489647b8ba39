/*
 * Shows an emoticon picker: a row of category tab buttons in a horizontal scroll strip above a
 * pager of faces. On its first call only, show(listener) builds one tab per TalkFaceBean group
 * read from the local database. If the table is empty, it falls back to a server request that
 * saves the groups and then adds their tabs. It then checks tab 0 and scrolls it into view. A tab
 * click checks that tab and has a lazily created EmoticonView fill the pager, and EmoticonView
 * reports category changes back through onCategoryChanged, which moves the check mark;
 * setupEmojView, run from onFinishInflate, must have found the child views before show.
 */
package com.elderix.tutuyue.widget.emoij;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.ScreenUtil;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.input.IEmoticonCategoryChanged;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmoticonPickerView extends LinearLayout implements IEmoticonCategoryChanged {


    private IEmoticonSelectedListener listener;
    /** Handed to the pager, so a selection reaches the listener set last. */
    private final IEmoticonSelectedListener currentListener = sticker -> {
        if (listener != null) {
            listener.onStickerSelected(sticker);
        }
    };
    private Context context;

    private Handler uiHandler;
    /**
     * Set after the first show even when stickers are disabled, so later show calls only swap the
     * listener.
     */
    private boolean loaded = false;

    private ViewPager currentEmojiPage;
    private LinearLayout pageNumberLayout;
    private LinearLayout tabView;
    private HorizontalScrollView scrollView;


    /**
     * When false, loadStickers hides the tab strip and adds no tabs, and show checks no tab.
     */
    private boolean withSticker = true; // default


    private EmoticonView gifView;

    /**
     * The last category reported by EmoticonView. It starts at 0, so a first report of category 0
     * is skipped.
     */
    private int categoryIndex;

    public EmoticonPickerView(Context context) {
        super(context);
        init(context);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public EmoticonPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Bound to the main looper, so the scroll check in setSelectedVisible first runs on the UI
        // thread whatever thread built the view.
        uiHandler = new Handler(context.getMainLooper());
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.nim_emoji_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflation in init has finished by now, so the children can be found here. The
        // tab-building methods rely on these fields.
        setupEmojView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void show(IEmoticonSelectedListener listener) {
        setListener(listener);
        if (loaded) {
            return;
        }

        loadStickers();

        loaded = true;

        show();
    }

    /**
     * A null listener is logged and ignored, leaving any earlier listener in place.
     */
    public void setListener(IEmoticonSelectedListener listener) {
        if (listener != null) {
            this.listener = listener;
        } else {
            Log.i("sticker", "listener is null");
        }
    }

    protected void setupEmojView() {
        currentEmojiPage = findViewById(R.id.scrPlugin);
        pageNumberLayout = findViewById(R.id.layout_scr_bottom);
        tabView = findViewById(R.id.emoj_tab_view);
        scrollView = findViewById(R.id.emoj_tab_view_container);

        findViewById(R.id.top_divider_line).setVisibility(View.VISIBLE);
    }

    private void loadStickers(){
        if (!withSticker) {
            scrollView.setVisibility(View.GONE);
            return;
        }

        // Clears old tabs so each button's id, taken from the loop counter, equals its child
        // position, which updateTabButton compares against.
        tabView.removeAllViews();
        List<TalkFaceBean> talkFaceBeen = MyApp.getInstances().getDaoSession().getTalkFaceBeanDao().loadAll();

        if (talkFaceBeen != null && talkFaceBeen.size() > 0) {
            int i = 0;
            for (TalkFaceBean item : talkFaceBeen) {
                CheckedImageButton tabBtn = addEmoticonTabBtn(i++, tabCheckListener);
                setCheckedButtomImage(tabBtn, item);

                if (item.getGift_value() != null && item.getGift_value().size() > 0) {
                    GlideUtils.loadImg(context, item.getGift_value().get(0).getGroup_values(), tabBtn);
                }
            }
        } else {
            // An empty or null table means nothing is cached yet. The request below fills it so
            // later pickers can read it locally.
            requestDatas();
        }
    }

    private void requestDatas() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", SpUtils.getString("user_ID",""));
        // The sign is computed over the map while it holds only userid and is then added, so it
        // does not cover itself.
        params.put("sign", CommonUtils.signAfterMd5(params));
        Http.getHttpService().getSysFaceList(params)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<TalkFaceBean>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<TalkFaceBean> list) {
                        if (list != null && list.size() > 0) {
                            //保存数据
                            MyApp.getInstances().getDaoSession().getTalkFaceBeanDao().insertInTx(list);

                            int i = 0;
                            for (TalkFaceBean item : list) {
                                CheckedImageButton tabBtn = addEmoticonTabBtn(i++, tabCheckListener);
                                setCheckedButtomImage(tabBtn, item);

                                if (item.getGift_value() != null && item.getGift_value().size() > 0) {
                                    GlideUtils.loadImg(context, item.getGift_value().get(0).getGroup_values(), tabBtn);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int errno, String errmsg) {

                    }
                });
    }

    private void setCheckedButtomImage(CheckedImageButton tabBtn, TalkFaceBean item) {
    }

    View.OnClickListener tabCheckListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEmoticonBtnChecked(v.getId());
        }
    };

    private CheckedImageButton addEmoticonTabBtn(int index, OnClickListener listener) {
        CheckedImageButton tabBtn = new CheckedImageButton(context);
        tabBtn.setNormalBkResId(R.drawable.nim_sticker_button_background_normal_layer_list);
        tabBtn.setCheckedBkResId(R.drawable.nim_sticker_button_background_pressed_layer_list);
        // The id doubles as the category index: tabCheckListener passes v.getId() to
        // onEmoticonBtnChecked.
        tabBtn.setId(index);
        tabBtn.setOnClickListener(listener);

        tabBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        tabBtn.setPaddingValue(ScreenUtil.dip2px(7));

        int buttonW = ScreenUtil.dip2px(50);
        int buttonH = ScreenUtil.dip2px(44);

        tabView.addView(tabBtn);

        // Read after addView, which gives the button the container's default layout params; before
        // that, a freshly built view returns null here.
        ViewGroup.LayoutParams layoutParams = tabBtn.getLayoutParams();
        layoutParams.width = buttonW;
        layoutParams.height = buttonH;
        tabBtn.setLayoutParams(layoutParams);
        return tabBtn;
    }

    private void onEmoticonBtnChecked(int index) {
        updateTabButton(index);
        showEmotPager(index);
    }

    private void updateTabButton(int index) {
        for (int i = 0; i < tabView.getChildCount(); i++) {
            View btn = tabView.getChildAt(i);
            // A tab may be wrapped in a FrameLayout, so the wrapper's first child is checked
            // instead. Anything that is not a CheckedImageButton is skipped.
            if (btn instanceof FrameLayout) {
                btn = ((FrameLayout) btn).getChildAt(0);
            }

            if (btn == null || !(btn instanceof CheckedImageButton)) {
                continue;
            }

            CheckedImageButton tabBtn = (CheckedImageButton) btn;
            // Only buttons whose state differs are touched: a checked one away from index is
            // cleared, and the unchecked one at index is set.
            if (tabBtn.isChecked()) {
                if (i != index) {
                    tabBtn.setChecked(false);
                }
            } else if (i == index) {
                tabBtn.setChecked(true);
            }
        }
    }

    private void showEmotPager(int index) {
        if (gifView == null) {
            // Created on the first tab check and then reused. It fills the shared pager and
            // page-number strip, and this view receives its category changes.
            gifView = new EmoticonView(context, currentListener, currentEmojiPage, pageNumberLayout);
            gifView.setCategoryChangCheckedCallback(this);
        }
        gifView.showStickers(index);
    }

    private void showEmojiView() {
        if (gifView == null) {
            gifView = new EmoticonView(context, currentListener, currentEmojiPage, pageNumberLayout);
        }
        gifView.showEmojis();
    }

    private void show() {
        if (listener == null) {
            Log.i("sticker", "show picker view when listener is null");
        }

        if (withSticker) {
            // sticker
            int firsPos = 0;
            onEmoticonBtnChecked(firsPos);
            setSelectedVisible(firsPos);
        }
    }

    private void setSelectedVisible(final int position) {
        Runnable visibleRunnable = new Runnable() {
            @Override
            public void run() {
                // Before layout the row's width is 0, so this check is re-posted every 100ms; on
                // the view itself, so that while it is detached the check waits for its return.
                if (scrollView.getChildAt(0).getWidth() == 0) {
                    postDelayed(this, 100); // wait 100ms
                }

                int selectedRight = -1;
                View currentView;
                if ((currentView = tabView.getChildAt(position)) != null
                        && currentView.getRight() > scrollView.getWidth()) {
                    // Scrolls just far enough to bring the tab's right edge to the strip's right
                    // edge. For example, a tab ending at 620 px in a 480 px wide strip scrolls to
                    // 140.
                    selectedRight = currentView.getRight() - scrollView.getWidth();
                }
                if (selectedRight != -1) {
                    scrollView.smoothScrollTo(selectedRight, 0);
                }
            }
        };

        uiHandler.postDelayed(visibleRunnable, 100);
    }

    /**
     * IEmoticonCategoryChanged
     */
    @Override
    public void onCategoryChanged(int index) {
        // Ignoring repeats avoids rerunning the tab loop on every page of the same category.
        if (this.categoryIndex == index) {
            return;
        }

        this.categoryIndex = index;
        // Only the tab check mark follows the pager here. showEmotPager is not called, so the
        // pager's own position is left as it is.
        updateTabButton(index);
    }

    public void setWithSticker(boolean enable) {
        // Takes effect only at the first show. Once loaded is set, changing it neither adds nor
        // hides tabs.
        withSticker = enable;
    }

}
