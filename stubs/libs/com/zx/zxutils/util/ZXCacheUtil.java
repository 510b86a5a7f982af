// Stand-in for ZXUtils' ZXCacheUtil (com.zx.zxutils, not served by the registry): the app's cache
// folder, its size, and clearing it and Glide's caches. Written from the app's calls.
package com.zx.zxutils.util;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.zx.zxutils.ZXApp;

import java.io.File;

public class ZXCacheUtil {

    /** Path of the external cache folder when storage is mounted, else of the internal one. */
    public static String getCacheFile(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    public static File makeDirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Size of everything in the cache folder, as text such as "1.25MB". */
    public static String getCacheSize(Context context) {
        return ZXFileUtil.formatSize(ZXFileUtil.sizeOf(new File(getCacheFile(context))));
    }

    public static void cleanEditImageCache() {
        cleanCacheFolder("ImageEdit");
    }

    public static void cleanDocumentCache() {
        cleanCacheFolder("DocumentCache");
    }

    public static void cleanHttpCache() {
        cleanCacheFolder("HttpCache");
    }

    /** Glide's disk cache; off the main thread. */
    public static void clearDiskCache() {
        Glide.get(ZXApp.getContext()).clearDiskCache();
    }

    /** Glide's memory cache; on the main thread. */
    public static void clearMemory() {
        Glide.get(ZXApp.getContext()).clearMemory();
    }

    private static void cleanCacheFolder(String name) {
        File[] children = new File(getCacheFile(ZXApp.getContext()), name).listFiles();
        if (children != null) {
            for (File child : children) {
                ZXFileUtil.delete(child);
            }
        }
    }
}
