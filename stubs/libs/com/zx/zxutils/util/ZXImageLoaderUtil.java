// Stand-in for ZXUtils' ZXImageLoaderUtil (com.zx.zxutils, not served by the registry): hands the
// image (url or path, Uri, Bitmap, resource id) on to Glide. Written from the app's calls.
package com.zx.zxutils.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ZXImageLoaderUtil {

    public static void display(ImageView imageView, Object image) {
        Glide.with(imageView).load(image).into(imageView);
    }

    /** Cropped to fill the view, for the square menu icons. */
    public static void displaySquare(ImageView imageView, Object image) {
        Glide.with(imageView).load(image).centerCrop().into(imageView);
    }
}
