/*
 * Stand-in for the PictureSelector library's PictureConfig (com.luck.picture.lib.config), written
 * from this app's callers: selection modes and the request codes it uses.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int CHOOSE_REQUEST = 188;
    public static final int REQUEST_CAMERA = 909;

    private PictureConfig() {
    }
}
