// Stand-in for EasyPhotos (com.huantansheng.easyphotos): the album and camera are device pickers, so start() hands the
// request to the system's picker (ACTION_GET_CONTENT for the album, ACTION_IMAGE_CAPTURE for the camera) under the
// caller's request code. Whatever answers the request reaches the caller's onActivityResult as it is; EasyPhotos'
// result list ("keyOfEasyPhotosResult") comes only from an answer that carries one (a test's), so on a device the app
// gets no result. No device picker: nothing happens.
package com.huantansheng.easyphotos.builder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.engine.ImageEngine

class AlbumBuilder internal constructor(
    private val activity: FragmentActivity?,
    private val fragment: Fragment?,
    private val camera: Boolean,
    private val showCamera: Boolean,
    private val imageEngine: ImageEngine?
) {
    private var count = 1
    private var video = false
    private var onlyVideo = false
    private var gif = true
    private var puzzleMenu = true
    private var cleanMenu = true
    private var fileProviderAuthority: String? = null

    fun setCount(count: Int) = apply { this.count = count }

    fun setVideo(video: Boolean) = apply { this.video = video }

    fun onlyVideo() = apply { onlyVideo = true }

    fun setGif(gif: Boolean) = apply { this.gif = gif }

    /** The stand-in album has no puzzle menu. */
    fun setPuzzleMenu(show: Boolean) = apply { puzzleMenu = show }

    /** The stand-in album has no clean menu. */
    fun setCleanMenu(show: Boolean) = apply { cleanMenu = show }

    fun setFileProviderAuthority(authority: String) = apply { fileProviderAuthority = authority }

    fun start(requestCode: Int) {
        val intent = if (camera) {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        } else {
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).apply {
                when {
                    onlyVideo -> type = "video/*"
                    video -> {
                        type = "*/*"
                        putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                    }
                    else -> type = "image/*"
                }
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1)
            }
        }
        try {
            if (fragment != null) {
                @Suppress("DEPRECATION")
                fragment.startActivityForResult(intent, requestCode)
            } else {
                @Suppress("DEPRECATION")
                activity?.startActivityForResult(intent, requestCode)
            }
        } catch (e: ActivityNotFoundException) {
            Log.w("EasyPhotos", "no picker for $intent", e)
        }
    }
}
