/*
 * Measures and empties the app's cache folders. getTotalCacheSize sums getFolderSize over the
 * internal cache, and over the external cache only when external storage is mounted, then formats
 * the total with getFormatSize. clearAllCache walks the same two folders with deleteDir.
 */
package com.cydafen.stagebao.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class CleanMessageUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        // A null or non-directory argument does nothing. listFiles gives null when the folder
        // cannot be read, which also ends the call.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Sub-folders are emptied first, because delete removes a directory only when it
                // is empty.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        // A missing folder, or one that listFiles cannot read, counts as 0 bytes. Sizes add up
        // recursively over sub-folders.
        if (file == null) {
            return size;
        }
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return size;
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                size += getFolderSize(f);
            } else {
                size += f.length();
            }
        }
        return size;
    }

    /**
     * 0 gives "0.0Byte", 12600 gives "12.3KB".
     */
    private static String getFormatSize(double size) {
        // Each step divides by 1024. For example, 1572864 bytes gives 1536 KB, then 1.5 MB, and
        // since that is under 1024 MB the result is "1.5MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Under 1 KB the double is printed as is, so 512 bytes gives "512.0Byte".
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(1, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(1, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(1, RoundingMode.HALF_UP).toPlainString() + "GB";
    }
}
