// Stand-in for EasyPhotos (com.huantansheng.easyphotos): opens the photo album or the camera (see AlbumBuilder).
package com.huantansheng.easyphotos

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.builder.AlbumBuilder
import com.huantansheng.easyphotos.engine.ImageEngine

object EasyPhotos {

    /** option: the caller's third flag; the stand-in album has nothing it changes. */
    @JvmStatic
    fun createAlbum(activity: FragmentActivity, isShowCamera: Boolean, option: Boolean, imageEngine: ImageEngine) =
        AlbumBuilder(activity, null, false, isShowCamera, imageEngine)

    @JvmStatic
    fun createAlbum(fragment: Fragment, isShowCamera: Boolean, option: Boolean, imageEngine: ImageEngine) =
        AlbumBuilder(null, fragment, false, isShowCamera, imageEngine)

    /** option: the caller's flag; the stand-in camera has nothing it changes. */
    @JvmStatic
    fun createCamera(activity: FragmentActivity, option: Boolean) = AlbumBuilder(activity, null, true, true, null)

    @JvmStatic
    fun createCamera(fragment: Fragment, option: Boolean) = AlbumBuilder(null, fragment, true, true, null)
}
