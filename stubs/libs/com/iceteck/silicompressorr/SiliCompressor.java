/*
 * Stand-in for the SiliCompressor library (com.iceteck.silicompressorr), written from this app's
 * callers: compressVideo writes the video into the destination directory and returns the new
 * file's path. Android's own APIs offer no one-call transcoder, so the stand-in copies the video
 * stream as it is (no re-encoding); a file that cannot be read is returned unchanged.
 */
package com.iceteck.silicompressorr;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;

public class SiliCompressor {

    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    /**
     * Writes the video at videoFilePath (a file path or a content/file URI) into destinationDir as
     * VIDEO_<time>.mp4 and returns that path.
     *
     * @throws URISyntaxException when videoFilePath is neither a path nor a valid URI
     */
    public String compressVideo(String videoFilePath, String destinationDir) throws URISyntaxException {
        InputStream in = null;
        try {
            if (videoFilePath.startsWith("content://") || videoFilePath.startsWith("file://")) {
                URI uri = new URI(videoFilePath);
                in = context.getContentResolver().openInputStream(Uri.parse(uri.toString()));
            } else {
                in = new FileInputStream(videoFilePath);
            }
            if (in == null) {
                return videoFilePath;
            }
            File dir = new File(destinationDir);
            dir.mkdirs();
            File out = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return videoFilePath;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
