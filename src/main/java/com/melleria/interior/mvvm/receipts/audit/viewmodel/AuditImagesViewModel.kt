/*
 * Fetches the images to audit for a car type and preId, and sends an approve or reject result with
 * status, bill type and car type.
 */
package com.melleria.interior.mvvm.receipts.audit.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ImageService
import com.melleria.interior.mode.bean.response.ImageAuditResponse

class AuditImagesViewModel : BaseFlowViewModel() {

    fun getImages(carType: String, preId: String) {
        setFlowCollect(
            ImageService.getAuditImages(carType, preId),
            ImageAuditResponse::class.java
        )
    }

    fun auditImage(reId: String, status: Int, billType: String, carType: String?) {
        // The remark is always empty here. status goes both into the request and to setFlowCollect
        // as an extra argument.
        setFlowCollect(
            ImageService.auditImages(reId, status, "", billType, carType),
            String::class.java, status
        )
    }

}
