/*
 * Stand-in for the JGallery library's JGallery view (com.soubw.jgallery), written from this app's
 * callers: a swipeable gallery (a ViewPager) with one image page per URL, loaded through Glide with
 * each page's placeholder, reporting taps on a page.
 */
package com.soubw.jgallery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soubw.jgallery.config.PageTransformer;
import com.soubw.jgallery.listener.OnJGalleryClickListener;

public class JGallery extends FrameLayout {

    private final ViewPager viewPager;
    private String[] urls = new String[0];
    private Object[] types = new Object[0];
    private Object[] placeholders = new Object[0];
    private OnJGalleryClickListener onJGalleryClickListener;

    public JGallery(Context context) {
        this(context, null);
    }

    public JGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new GalleryAdapter());
    }

    /**
     * One page per URL. types name each page's kind ("NORMAL_IMAGE" for a picture); placeholders
     * hold a drawable resource id (Integer) shown while a page loads or when it fails.
     */
    public void setData(String[] urls, Object[] types, Object[] placeholders) {
        this.urls = urls == null ? new String[0] : urls;
        this.types = types == null ? new Object[0] : types;
        this.placeholders = placeholders == null ? new Object[0] : placeholders;
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
    }

    public void setPageTransformer(PageTransformer transformer) {
        // Default keeps the ViewPager's own slide between pages.
        viewPager.setPageTransformer(false, null);
    }

    public void setOnJGalleryClickListener(OnJGalleryClickListener listener) {
        this.onJGalleryClickListener = listener;
    }

    private class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            RequestOptions options = new RequestOptions();
            if (position < placeholders.length && placeholders[position] instanceof Integer) {
                int resId = (Integer) placeholders[position];
                options = options.placeholder(resId).error(resId);
            }
            Glide.with(container.getContext()).load(urls[position]).apply(options).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onJGalleryClickListener != null) {
                        onJGalleryClickListener.OnClick(v, position);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
