/*
 * Loads the transfer-image detail for a car type and preId, and submits the audit result with a
 * remark.
 */
package com.melleria.interior.mvvm.receipts.audit.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ImageService
import com.melleria.interior.mode.bean.response.AuditTransferImageResponse

class AuditTransferImageViewModel : BaseFlowViewModel() {

    fun getDetail(carType: String?, preId: String?) {
        setFlowCollect(
            ImageService.getTransferImageDetail(carType, preId),
            AuditTransferImageResponse::class.java
        )
    }


    /**
     * 审核
     */
    fun auditImage(reId: String, status: Int, remark: String, billType: String, carType: String?) {
        // Makes the same ImageService.auditImages call as the image audit model, but with the
        // caller's remark instead of an empty one. status is also passed to setFlowCollect.
        setFlowCollect(
            ImageService.auditImages(reId, status, remark, billType, carType),
            String::class.java, status
        )
    }

}
