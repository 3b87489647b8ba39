/*
 * Stand-in for Glide's generated GlideRequest in com.soubw.utils (see GlideApp), written from this
 * app's callers: a served Glide RequestBuilder with the request options set on it in one chain.
 */
package com.soubw.utils;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Unlike Glide's generated GlideRequest, which extends RequestBuilder, this only wraps one and
 * offers just these options.
 */
public final class GlideRequest<TranscodeType> {

    private final RequestBuilder<TranscodeType> builder;
    private RequestOptions options = new RequestOptions();

    GlideRequest(RequestBuilder<TranscodeType> builder) {
        this.builder = builder;
    }

    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        options = options.skipMemoryCache(skip);
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        options = options.diskCacheStrategy(strategy);
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        options = options.disallowHardwareConfig();
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        options = options.placeholder(resourceId);
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        options = options.error(resourceId);
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> centerCrop() {
        options = options.centerCrop();
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> override(int width, int height) {
        options = options.override(width, height);
        return this;
    }

    @NonNull
    public ViewTarget<ImageView, TranscodeType> into(@NonNull ImageView view) {
        // The options reach the builder only here, not as each is called.
        return builder.apply(options).into(view);
    }
}
