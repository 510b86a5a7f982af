/*
 * Exposes tender-receipt operations to the screen layer: each method wraps a TenderService or
 * CommonService call and hands the resulting flow to the inherited setFlowCollect or
 * setFlowCollectList, together with the class its result is read as. Detail loading expects
 * ReceiptsTenderDetailResponse, and the WX-times list expects CommonRecycleDialogBean. The audit,
 * red-dashed, hold and submit actions expect a String and pass the caller's flag through
 * unchanged.
 */
package com.melleria.interior.mvvm.receipts.tender.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.TenderService
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean

class AccidentTenderViewModel : BaseFlowViewModel() {

    fun getDetail(preId: String) {
        setFlowCollect(
            TenderService.getReceiptsTenderDetail(preId),
            ReceiptsTenderDetailResponse::class.java
        )
    }

    fun auditReceipts(
        response: ReceiptsTenderDetailResponse,
        flag: Int
    ) {
        setFlowCollect(
            TenderService.auditTenderData(response),
            String::class.java,
            flag
        )
    }

    /**
     * versionCode may be null and is forwarded as given.
     */
    fun redDashed(id: String, versionCode: String?, flag: Int) {
        setFlowCollect(
            TenderService.tenderRedDashed(id, versionCode),
            String::class.java, flag
        )
    }

    fun holdTender(response: ReceiptsTenderDetailResponse, flag: Int) {
        setFlowCollect(TenderService.holdTender(response), String::class.java, flag)
    }

    fun submitTender(response: ReceiptsTenderDetailResponse, flag: Int) {
        setFlowCollect(TenderService.submitTender(response), String::class.java, flag)
    }

    fun getWXTimes() {
        setFlowCollectList(
            CommonService.getSystemConfigWXTimes(),
            CommonRecycleDialogBean::class.java
        )
    }
}
