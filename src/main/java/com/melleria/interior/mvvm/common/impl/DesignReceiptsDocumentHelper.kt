/*
 * Host callbacks the shared document logic relies on to open image, video, camera and document
 * pickers, start activities, reach the FragmentActivity and drop documents; only getImagesType has
 * a body, returning an empty map.
 */
package com.melleria.interior.mvvm.common.impl

import android.content.Intent
import androidx.fragment.app.FragmentActivity

interface DesignReceiptsDocumentHelper {

    fun getImagesType(): Map<String, Int> {
        return mutableMapOf()
    }

    fun onOpenDocument(position: Int)

    fun onActivityResultHandle(intent: Intent?)

    fun startTheActivity(intent: Intent)

    fun requireFragmentActivity(): FragmentActivity

    fun removeInternetDocument(position: Int)

    fun chooseImage(count: Int, isShowCamera: Boolean)

    fun chooseVideo(count: Int, isShowCamera: Boolean)

    fun getImageForCamera()

    fun chooseDocument(maxCount : Int)


}
