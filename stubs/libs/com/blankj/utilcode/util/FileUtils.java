/*
 * Stand-in for the AndroidUtilCode library's FileUtils (com.blankj.utilcode.util), written from this
 * app's callers: deletes a file or a directory with everything in it.
 */
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes the file or directory; true when it no longer exists (or never did). */
    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (!delete(child)) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }
}
