/*
 * Stand-in for the PictureSelector library's PictureMimeType (com.luck.picture.lib.config), written
 * from this app's callers: the kinds of media a picker is opened for.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
