/*
 * Adapts the EasyPhotos ImageEngine interface to ZXImageLoaderUtil. Each of the three load calls
 * hands its Uri straight to ZXImageLoaderUtil.display and ignores the Context.
 */
package com.melleria.interior.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.huantansheng.easyphotos.engine.ImageEngine
import com.zx.zxutils.util.ZXImageLoaderUtil

class EasyPhotoGlideEngine : ImageEngine {

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        ZXImageLoaderUtil.display(imageView, uri)
    }

    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        // Passes the Uri exactly as loadGif does, so whether the result shows as a still bitmap
        // depends on ZXImageLoaderUtil, not on this method.
        ZXImageLoaderUtil.display(imageView, gifUri)
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        ZXImageLoaderUtil.display(imageView, gifUri)
    }

    /**
     * Returns null unconditionally, so no cached bitmap is offered, whatever width and height are
     * requested.
     */
    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap? {
        //不提供缓存位图
        return null
    }
}
