/*
 * Stand-in for Glide's generated GlideRequests in com.soubw.utils (see GlideApp), written from this
 * app's callers: starts a GlideRequest on a served Glide RequestManager.
 */
package com.soubw.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.RequestManager;

public final class GlideRequests {

    private final RequestManager requestManager;

    GlideRequests(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @NonNull
    public GlideRequest<Drawable> load(@Nullable String string) {
        return new GlideRequest<>(requestManager.load(string));
    }
}
