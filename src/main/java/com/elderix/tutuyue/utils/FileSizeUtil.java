/*
 * Works out the size of one file, or the summed size of every file under a folder, and converts
 * the byte count to B, KB, MB or GB rounded to two decimals. getFilesSize walks folders
 * recursively and formatFileSize does the unit conversion.
 */
package com.elderix.tutuyue.utils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 文件或文件夹大小
 */
public class FileSizeUtil {

    private static final int SIZETYPE_B = 1;
    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    /**
     * @param filePath 文件或文件夹路径
     * @param sizeType 1:B 2:KB 3:MB 4:GB
     * @return 指定单位的大小，保留两位小数；路径不存在时为 0
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = 0;
        if (filePath != null) {
            File file = new File(filePath);
            // A null path leaves size at 0. A regular file reports its own length.
            size = file.isDirectory() ? getFilesSize(file) : file.length();
        }
        return formatFileSize(size, sizeType);
    }

    private static long getFilesSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles returns null when the folder cannot be listed, so that folder counts as 0
        // bytes.
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFilesSize(f) : f.length();
        }
        return size;
    }

    private static double formatFileSize(long size, int sizeType) {
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = size / 1024d;
                break;
            case SIZETYPE_MB:
                value = size / 1048576d;
                break;
            case SIZETYPE_GB:
                value = size / 1073741824d;
                break;
            case SIZETYPE_B:
            default:
                value = size;
                break;
        }
        // Example: 1536 bytes with sizeType 2 gives 1536 / 1024 = 1.5. Any sizeType not listed
        // falls to the byte case and keeps the raw count.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
