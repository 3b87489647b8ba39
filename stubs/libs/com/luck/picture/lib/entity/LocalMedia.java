/*
 * Stand-in for the PictureSelector library's LocalMedia (com.luck.picture.lib.entity), written from
 * this app's callers: one picked file, with the paths of its cropped and compressed copies.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String cutPath;
    private String compressPath;
    private boolean cut;
    private String pictureType;
    private int mimeType;

    public LocalMedia() {
    }

    /** The picked file, copied into the app's storage. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The cropped copy when cropping was asked for, else null. */
    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    /** The compressed copy when compression was asked for (the picked file when already small). */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    /** The file's MIME type, e.g. "image/jpeg". */
    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    /** PictureMimeType.ofImage() or ofVideo(). */
    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }
}
