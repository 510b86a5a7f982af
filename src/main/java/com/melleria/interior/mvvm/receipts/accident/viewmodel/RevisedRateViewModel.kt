/*
 * Wraps the revised rate service calls for a receipt: fetching the detail, initialising, adding
 * and updating. Each call is handed to setFlowCollect together with the response class it expects.
 */
package com.melleria.interior.mvvm.receipts.accident.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.RevisedRateService
import com.melleria.interior.mode.bean.response.RevisedRateResponse

class RevisedRateViewModel : BaseFlowViewModel() {

    fun getDetail(receiptsId: String) {
        setFlowCollect(
            RevisedRateService.receiptsRevisedRateGet(receiptsId),
            RevisedRateResponse::class.java
        )
    }

    /**
     * Sends the same fields as addData plus id and version, both of which may be null. Like
     * addData, it passes String::class.java as the result type.
     */
    fun update(
        id: String?, preId: String, xzPrice: String, payObj: String, xzRemark: String,
        version: String?, pich: String, files: List<String>
    ) {
        setFlowCollect(
            RevisedRateService.receiptsRevisedRateUpdate(
                id, preId, xzPrice, payObj, xzRemark, version, pich, files
            ), String::class.java
        )
    }

    /**
     * Uses the same response class as getDetail but is keyed by preId rather than a receipt id.
     */
    fun initData(preId: String?) {
        setFlowCollect(RevisedRateService.revisedRateInit(preId), RevisedRateResponse::class.java)
    }

    fun addData(
        preId: String?, xzPrice: String, payObj: String, xzRemark: String, pich: String,
        files: List<String>
    ) {
        setFlowCollect(
            RevisedRateService.revisedRateAdd(
                preId, xzPrice, payObj, xzRemark, pich, files
            ), String::class.java
        )
    }
}
