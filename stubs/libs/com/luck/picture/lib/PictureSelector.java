/*
 * Stand-in for the PictureSelector library's PictureSelector (com.luck.picture.lib), written from
 * this app's callers. The library's own picker screens are not available, so the stand-in opens
 * Android's own content picker (or camera) for the requested kind and count, and
 * obtainMultipleResult copies what comes back into the app's storage as LocalMedia, cropped and
 * compressed when the request asked for that.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PictureSelector {

    /** The request last started; its settings shape the result read back. */
    static PictureSelectionModel lastRequest;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Android's content picker for this kind (PictureMimeType.ofImage() or ofVideo()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    /** Android's camera for this kind: a photo or a video. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /**
     * The picked media of the last request, copied into the app's cache; empty when the pick was
     * cancelled or nothing came back.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel request = lastRequest;
        if (request == null) {
            return result;
        }
        Context context = request.context;
        Set<Uri> uris = new LinkedHashSet<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            }
            if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (request.cameraOutput != null) {
            uris.add(request.cameraOutput);
        }
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        for (Uri uri : uris) {
            if (result.size() >= request.maxSelectNum) {
                break;
            }
            LocalMedia media = copyToFile(context, uri, dir, request.mimeType);
            if (media == null) {
                continue;
            }
            if (!request.isGif && "image/gif".equals(media.getPictureType())) {
                new File(media.getPath()).delete();
                continue;
            }
            result.add(media);
        }
        // A camera photo may come back only as a thumbnail in the extras.
        if (result.isEmpty() && data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            if (writeJpeg(bitmap, file, 100)) {
                LocalMedia media = new LocalMedia();
                media.setPath(file.getAbsolutePath());
                media.setPictureType("image/jpeg");
                media.setMimeType(PictureMimeType.ofImage());
                result.add(media);
            }
        }
        if (result.size() < request.minSelectNum) {
            result.clear();
            return result;
        }
        for (LocalMedia media : result) {
            if (media.getMimeType() != PictureMimeType.ofImage()) {
                continue;
            }
            if (request.enableCrop) {
                cropToAspectRatio(media, dir, request);
            }
            if (request.compress) {
                compress(media, dir, request);
            }
        }
        return result;
    }

    private static LocalMedia copyToFile(Context context, Uri uri, File dir, int requestedType) {
        ContentResolver resolver = context.getContentResolver();
        String mime = resolver.getType(uri);
        if (mime == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mime = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        if (mime == null) {
            mime = requestedType == PictureMimeType.ofVideo() ? "video/mp4" : "image/jpeg";
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        if (extension == null) {
            extension = requestedType == PictureMimeType.ofVideo() ? "mp4" : "jpg";
        }
        String prefix = requestedType == PictureMimeType.ofVideo() ? "VID_" : "IMG_";
        File file = new File(dir, prefix + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + "." + extension);
        long length = 0;
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                length += n;
            }
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
        if (length == 0) {
            // A camera cancelled before writing leaves its output empty.
            file.delete();
            try {
                resolver.delete(uri, null, null);
            } catch (Exception ignored) {
            }
            return null;
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setPictureType(mime);
        media.setMimeType(mime.startsWith("video/") ? PictureMimeType.ofVideo() : PictureMimeType.ofImage());
        return media;
    }

    /** Cuts the centre of the picture to the requested aspect ratio into a new file. */
    private static void cropToAspectRatio(LocalMedia media, File dir, PictureSelectionModel request) {
        if (request.aspectRatioX <= 0 || request.aspectRatioY <= 0) {
            return;
        }
        Bitmap source = BitmapFactory.decodeFile(media.getPath());
        if (source == null) {
            return;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = width * request.aspectRatioY / request.aspectRatioX;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * request.aspectRatioX / request.aspectRatioY;
        }
        if (cropWidth <= 0 || cropHeight <= 0) {
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        File file = new File(dir, "CROP_" + System.currentTimeMillis() + ".jpg");
        if (writeJpeg(cropped, file, request.cropCompressQuality)) {
            media.setCutPath(file.getAbsolutePath());
            media.setCut(true);
        }
    }

    /**
     * Re-encodes the picture (its cropped copy when there is one) as JPEG when it is larger than
     * the minimum compress size; a smaller one is used as it is.
     */
    private static void compress(LocalMedia media, File dir, PictureSelectionModel request) {
        String source = media.isCut() ? media.getCutPath() : media.getPath();
        File sourceFile = new File(source);
        if (sourceFile.length() <= request.minimumCompressSize * 1024L) {
            media.setCompressPath(source);
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, bounds);
        // Halves the size until the longer side is at most 1280 pixels.
        int sample = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        while (longer / sample > 1280) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        File file = new File(dir, "COMPRESS_" + System.currentTimeMillis() + ".jpg");
        if (bitmap != null && writeJpeg(bitmap, file, 80) && file.length() < sourceFile.length()) {
            media.setCompressPath(file.getAbsolutePath());
        } else {
            file.delete();
            media.setCompressPath(source);
        }
    }

    private static boolean writeJpeg(Bitmap bitmap, File file, int quality) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
