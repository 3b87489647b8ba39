/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize), which is not served here, written
 * from this app's callers: an image to share, with an optional thumbnail (kept; ACTION_SEND
 * carries the image alone).
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final Bitmap bitmap;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
