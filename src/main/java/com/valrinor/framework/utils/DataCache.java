/*
 * Resolves named cache subfolders, measures the app's caches and empties them. Folders are created
 * under the external cache root, or under the internal root when there is no external one. Size
 * and clearing cover both roots and walk folders recursively.
 */
package com.valrinor.framework.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 描述：缓存目录（以分隔符结尾）、缓存大小与清理
 **/
public class DataCache {

    private static String dir(Context context, String name) {
        // getExternalCacheDir returns null when external storage is unavailable, which selects the
        // internal cache.
        File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, name);
        // The result of mkdirs is not checked; an existing folder leaves it a no-op.
        dir.mkdirs();
        // The trailing separator lets callers append file names directly.
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getPicCacheDir(Context context) {
        return dir(context, "pic");
    }

    public static String getVoiceCacheDir(Context context) {
        return dir(context, "voice");
    }

    /**
     * @return 内部与外部缓存目录的总大小，如 "0.0B"、"12.3KB"、"1.5MB"
     */
    public static String calculateCacheSize(Context context) {
        double size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides until under 1024 or at GB. Example: 1536 bytes becomes 1.5, giving "1.5KB"; 2048
        // GB stays "2048.0GB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point as '.' whatever the device language.
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    public static void clearCacheData(Context context) {
        // False keeps the two root folders themselves and deletes only their contents.
        delete(context.getCacheDir(), false);
        delete(context.getExternalCacheDir(), false);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable folder, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file, boolean self) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children go first because File.delete removes only empty folders; a failed delete is
        // ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
