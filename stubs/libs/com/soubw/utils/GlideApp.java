/*
 * Stand-in for the GlideApp entry point that the JGallery library's com.soubw.utils package
 * carries (Glide's generated API), written from this app's callers: hands on to the served Glide.
 */
package com.soubw.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideApp {

    private GlideApp() {
    }

    /** Requests tied to the context's lifecycle, as Glide.with gives. */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return new GlideRequests(Glide.with(context));
    }
}
