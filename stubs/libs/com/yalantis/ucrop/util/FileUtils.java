/*
 * Stand-in for the uCrop library's FileUtils (com.yalantis.ucrop.util), written from this app's
 * callers: a directory the app may write media files to.
 */
package com.yalantis.ucrop.util;

import android.content.Context;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** The app's own directory on external storage, or its internal files directory without one. */
    public static String getExternalStorageDirectory(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
