/*
 * Wraps Glide image loading in static helpers. Each helper returns early when its context or view
 * is missing, then builds request options and starts a load into an ImageView or a callback
 * target. The options cover disk caching of all data, optional placeholder and error drawables,
 * cropping and a circle transform. Most helpers call Glide.with directly, and some use GlideApp's
 * fluent builder instead. setPhotoFast also remembers the last model in a keyed view tag, so a
 * repeat call with an equal model skips the reload.
 */
package com.elderix.tutuyue.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elderix.tutuyue.R;
import com.soubw.utils.GlideApp;

import java.io.File;

/**
 * 功    能：Glide加载图片统一管理类
 */

public class GlideUtils {

    /**
     * 功能
     * 加载图片，不设置默认图和错误图
     *
     * @param url       图片链接
     * @param imageView 控件
     */
    public static void loadImgWithNoDefalut(Context context, String url, ImageView imageView) {
        // A null context or view makes the call do nothing, not even setting a placeholder.
        if (context == null || imageView == null)
            return;

        // DiskCacheStrategy.ALL keeps both the source data and the decoded, transformed result on
        // disk, and the memory cache stays enabled.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 功能
     * 加载普通图片
     *
     * @param url       图片链接
     * @param imageView 控件
     */
    public static void loadImg(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null)
            return;


        // Any exception thrown while building or starting the request is caught and discarded. The
        // view is left as it was and the caller sees a normal return.
        try {
            // disallowHardwareConfig keeps decoded bitmaps out of the hardware config, so their
            // pixels stay readable in software.
            GlideApp.with(context)
                    .load(url)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .disallowHardwareConfig()
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * 功能
     * 加载普通图片
     *
     * @param url            图片链接
     * @param imageView      控件
     * @param DefResourseImg 默认背景图
     * @param ErrorImg       错误背景图
     */
    public static void loadImg(Context context, String url, ImageView imageView, int DefResourseImg, int ErrorImg) {
        if (context == null || imageView == null)
            return;

        try {
            // The placeholder shows while loading, and the error drawable replaces it if the load
            // fails.
            GlideApp.with(context)
                    .load(url)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(ErrorImg)
                    .placeholder(DefResourseImg)
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * 功能
     * 加载普通图片,并设置图片缩放
     *
     * @param url               图片链接
     * @param imageView         控件
     * @param DefResourseImg    默认背景图
     * @param ErrorImg          错误背景图
     * @param targeWidth        控件宽
     * @param taHeight          控件高
     */
    public static void loadImg(Context context, String url, ImageView imageView, int DefResourseImg, int ErrorImg, int targeWidth, int taHeight) {
        if (context == null || imageView == null)
            return;
        
        try {
            // centerCrop with override scales the image to cover the requested box, then crops it.
            // For example, an 800x800 image with 200x100 is scaled to 200x200 and cut to the
            // middle 200x100.
            GlideApp.with(context)
                    .load(url)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(ErrorImg)
                    .placeholder(DefResourseImg)
                    .centerCrop()
                    .override(targeWidth, taHeight)
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * 功能
     * 加载普通图片,并根据宽高来设置图片,如果指定的宽高跟图片自己的比例不同,图片将进行 centerCrop 适应
     *
     * @param url       图片链接
     * @param imageView 控件
     * @param width     控件宽
     * @param height    控件高
     */
    public static void loadImg2(Context context, String url, ImageView imageView, int width, int height) {
        if (context == null || imageView == null)
            return;

        try {
            // The crop works as in the overload above, but with no placeholder or error drawable.
            GlideApp.with(context)
                    .load(url)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .override(width , height)
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * 功能
     * 加载普通图片到指定的 SimpleTarget 回调中
     *
     * @param url               图片链接
     * @param imageView         控件
     * @param DefResourseImg    默认背景图
     * @param ErrorImg          错误背景图
     * @param targeSimpleTarget 图片下载回调
     */
    public static void loadImg(Context context, String url, ImageView imageView, int DefResourseImg, int ErrorImg, SimpleTarget<Drawable> targeSimpleTarget) {
        // imageView is only null-checked here, because the result goes to targeSimpleTarget and
        // not to the view.
        if (context == null || imageView == null)
            return;

        try {
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(ErrorImg)
                    .placeholder(DefResourseImg);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(targeSimpleTarget);
        } catch (Exception e) {
        }
    }


    /**
     * 功能
     *
     * @param filePath 加载本地图片
     */
    public static void loadLocalImg(Context context, String filePath, ImageView imageView, int DefResourseImg, int ErrorImg) {
        if (context == null || imageView == null)
            return;

        // Unlike the network helpers, this one builds and starts its request without a try block.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(ErrorImg)
                .placeholder(DefResourseImg);

        // The path is wrapped in a File, so Glide reads it from local storage rather than treating
        // it as a URL string.
        Glide.with(context)
                .load(new File(filePath))
                .apply(options)
                .into(imageView);
    }


    /**
     * 功能
     * 加载圆形图片
     *
     * @param DefResourseImg 默认背景图
     * @param ErrorImg       错误背景图
     */
    public static void loadCircleImg(Context context, String url, ImageView imageView, int DefResourseImg, int ErrorImg) {
        if (context == null || imageView == null)
            return;

        try {
            // CircleCrop cuts the image to a circle fitting its smaller side, and hardware bitmaps
            // are disallowed as in loadImg.
            RequestOptions options = new RequestOptions()
                    .error(ErrorImg)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(DefResourseImg)
                    .disallowHardwareConfig()
                    .transform(new CircleCrop());

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);

        } catch (Exception e) {
        }
    }

    /**
     * 功能
     * 按指定的缩放方式设置图片，使用默认错误图
     */
    public static void setPhotoFast(Object model, ImageView view, ImageView.ScaleType scaleType) {
        // Passes no transformation, the shared error drawable and 0 for placeholder, which the > 0
        // check below treats as no placeholder.
        setPhotoFast(model, view, scaleType, null, R.drawable.bg_placeholder_error,0);
    }

    /**
     * 功能
     * 按指定的缩放方式和变换设置图片
     * 同一个 model 已经设置过时不再重复加载
     */
    public static void setPhotoFast(Object model, ImageView view, ImageView.ScaleType scaleType, BitmapTransformation bitmapTransformation, int errorRes,int placeholderRes) {
        if (isEmptyContent(view)) return;

        RequestOptions options = new RequestOptions();

        // Resource ids of 0 or less are skipped, so 0 means none.
        if (errorRes > 0) {
            options.error(errorRes);
        }
        if (placeholderRes > 0) {
            options.placeholder(placeholderRes);
        }

        // Only CENTER_INSIDE and FIT_CENTER map to their own Glide option. Every other scale type,
        // such as CENTER or FIT_XY, falls back to centerCrop.
        switch (scaleType) {
            case CENTER_INSIDE:
                options.centerInside();
                break;
            case FIT_CENTER:
                options.fitCenter();
                break;
            default:
                options.centerCrop();
                break;
        }

        // The extra transformation is added after the scale option has been set.
        if (bitmapTransformation != null){
            options.apply(RequestOptions.bitmapTransform(bitmapTransformation));
        }

        // The finishing-Activity check is repeated just before the view's context is handed to
        // Glide.with.
        if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isFinishing()) {
            return;
        }

        // Loads only when the model is non-null and differs by equals from the model stored under
        // tag_glide_img. Calling twice with "a.jpg" loads once, and a null model leaves the
        // current image untouched.
        if (model != null && (view.getTag(R.id.tag_glide_img)== null ||!model.equals(view.getTag(R.id.tag_glide_img)))) {
            // Clears the view's untagged tag, which is separate from the keyed tag written after
            // the load.
            view.setTag(null);

            Glide.with(view.getContext())
                    .load(model)
                    .apply(options)
                    .into(view);

            // Records the model after starting the load, so the next call can compare against it.
            view.setTag(R.id.tag_glide_img, model);
        }
    }

    /**
     * Returns true when there is no view, no context, or the context is a finishing Activity. Any
     * other context, such as an application context, counts as usable.
     */
    private static boolean isEmptyContent(View view) {
        if (view == null) return true;

        Context context = view.getContext();
        if (context == null) return true;

        return (context instanceof Activity) && ((Activity) context).isFinishing();
    }
}
