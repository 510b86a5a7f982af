/*
 * Backs the phase-sale finish form and its review. Each method forwards its arguments to one
 * PhaseSaleFinishService call and passes the returned flow, with an expected result type, to
 * setFlowCollect. Init and detail both yield PhaseSaleFinishDetailResponse, while submit and audit
 * yield String.
 */
package com.melleria.interior.mvvm.receipts.phaseSale.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PhaseSaleFinishService
import com.melleria.interior.mode.bean.response.PhaseSaleFinishDetailResponse

class PhaseSaleFinishViewModel : BaseFlowViewModel() {


    fun phaseSaleFinish(
        carId: String, receiptsId: String, preId: String, remark: String,
        picPath: String, pgPicPath: String,
        imgs: List<String>, pgImgs: List<String>
    ) {
        setFlowCollect(
            PhaseSaleFinishService.phaseSaleFinish(
                carId, receiptsId, preId, remark,
                picPath, pgPicPath, imgs, pgImgs
            ), String::class.java
        )
    }


    /**
     * Keyed by preId, whereas phaseSaleFinishDetail is keyed by receiptsId; both collect the same
     * response type.
     */
    fun phaseSaleFinishInit(preId: String) {
        setFlowCollect(
            PhaseSaleFinishService.phaseSaleFinishInit(preId),
            PhaseSaleFinishDetailResponse::class.java
        )
    }

    fun phaseSaleFinishDetail(receiptsId: String) {
        setFlowCollect(
            PhaseSaleFinishService.phaseSaleFinishDetail(receiptsId),
            PhaseSaleFinishDetailResponse::class.java
        )
    }

    /**
     * The audit status is also passed as the flag argument of setFlowCollect.
     */
    fun phaseSaleFinishAudit(receiptsId: String, status: Int, checkRemark: String) {
        setFlowCollect(
            PhaseSaleFinishService.phaseSaleFinishAudit(receiptsId, status, checkRemark),
            String::class.java, status
        )
    }
}
