/*
 * Loads a receipt's tender detail by preId and sends a red-dashed request for a tender id with an
 * optional version code. Each call goes through setFlowCollect with its result class.
 */
package com.melleria.interior.mvvm.receipts.accident.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TenderService
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse

class TenderAuditWorkViewModel : BaseFlowViewModel() {
    fun getDetail(preId: String) {
        setFlowCollect(
            TenderService.getReceiptsTenderDetail(preId),
            ReceiptsTenderDetailResponse::class.java
        )
    }

    fun redDashed(id: String,versionCode:String?) {
        setFlowCollect(TenderService.tenderRedDashed(id,versionCode), String::class.java)
    }
}
