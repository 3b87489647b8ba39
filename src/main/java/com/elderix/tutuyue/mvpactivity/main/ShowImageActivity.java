/*
 * Shows full-screen images from the "urlList" intent extra in a ViewPager, starting at the
 * "currentPosition" extra. A page-change listener keeps currentPosition and the "n/total" label in
 * step, and tapping any image closes the activity.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览：urlList 为图片地址，从 currentPosition 开始，左右滑动切换，点击图片关闭
 */
public class ShowImageActivity extends BaseActivity {
    @BindView(R.id.view_pager_image)
    ViewPager mViewPager;
    @BindView(R.id.tv_image_index)
    TextView tvImageIndex;

    /**
     * Filled once in initView; the pager adapter reads its size and items directly, so it must not
     * change after setAdapter.
     */
    private List<String> urlList = new ArrayList<>();
    private int currentPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_image;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            ArrayList<String> list = getIntent().getStringArrayListExtra("urlList");
            if (list != null) {
                urlList.addAll(list);
            }
            currentPosition = getIntent().getIntExtra("currentPosition", 0);
        }
        // Out-of-range starting positions fall back to the first image; for example
        // currentPosition 5 with 3 URLs becomes 0, and so does any position when the list is
        // empty.
        if (currentPosition < 0 || currentPosition >= urlList.size()) {
            currentPosition = 0;
        }
        mViewPager.setAdapter(new ImagePagerAdapter());
        // onPageSelected is not called for this initial item, so the index label is set directly
        // by the next line.
        mViewPager.setCurrentItem(currentPosition);
        showIndex(currentPosition);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                showIndex(position);
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void showIndex(int position) {
        // The counter is hidden when there are zero or one images; otherwise it shows a one-based
        // index, so position 1 of 3 displays "2/3".
        if (urlList.size() <= 1) {
            tvImageIndex.setVisibility(View.GONE);
        } else {
            tvImageIndex.setVisibility(View.VISIBLE);
            tvImageIndex.setText((position + 1) + "/" + urlList.size());
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so plain reference
            // equality matches a page to its view.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(ShowImageActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            GlideUtils.loadImg(ShowImageActivity.this, urlList.get(position), imageView);
            // A tap on any image finishes the activity, so there is no separate close button.
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view added in instantiateItem so the ViewPager can drop pages that move
            // off screen.
            container.removeView((View) object);
        }
    }
}
