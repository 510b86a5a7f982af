/*
 * Requests storage barrel images from ImageService for a preId and types string, and passes the
 * resulting flow to the base class to collect as String items.
 */
package com.melleria.interior.mvvm.basics.storageBarrel.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ImageService

class StorageBarrelImagesViewModel : BaseFlowViewModel() {

    fun getImages(preId: String?, types: String) {
        val imageService = ImageService
        val flow = imageService.getStorageBarrelImages(preId, types)
        setFlowCollectList(flow, String::class.java)
    }

}
