/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize), which is not served here, written
 * from this app's callers: share() writes the image into the media store and hands it to Android's ACTION_SEND,
 * aimed at the platform's app when it is installed, else through the system chooser. The listener
 * hears onStart at once, onError when nothing can take the image, and onResult or onCancel when
 * the activity returns (UMShareAPI.onActivityResult).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.IOException;
import java.io.OutputStream;

public class ShareAction {

    /** The request code the share activity is started with. */
    static final int REQUEST_CODE = 10103;

    private final Activity activity;
    private UMImage image;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            if (activity == null || image == null || image.asBitmap() == null) {
                throw new IllegalStateException("nothing to share");
            }
            Uri uri = writeToMediaStore();
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/jpeg");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent intent = send;
            if (platform != null) {
                send.setPackage(platform.getPackageName());
                if (send.resolveActivity(activity.getPackageManager()) == null) {
                    send.setPackage(null);
                    intent = Intent.createChooser(send, null);
                }
            } else {
                intent = Intent.createChooser(send, null);
            }
            UMShareAPI.get(activity).pending(platform, listener);
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (IOException | RuntimeException e) {
            UMShareAPI.get(activity).pending(null, null);
            if (listener != null) {
                listener.onError(platform, e instanceof ActivityNotFoundException
                        ? new IllegalStateException("no app takes the share", e) : e);
            }
        }
    }

    private Uri writeToMediaStore() throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("the media store took no image");
        }
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            if (out == null || !image.asBitmap().compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("the image could not be written");
            }
        }
        return uri;
    }
}
