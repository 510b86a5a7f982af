/*
 * Asks EvaluationService for one car's evaluation detail by carId and hands the resulting flow to
 * the base view model, which collects it as an EvaluationResponse.
 */
package com.melleria.interior.mvvm.member.evaluation.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.EvaluationService
import com.melleria.interior.mvvm.member.mode.response.EvaluationResponse

class EvaluationViewModel : BaseFlowViewModel() {
    /**
     * 获取评测详情
     */
    fun getDetail(carId: String) {
        setFlowCollect(
            EvaluationService.getDetail(carId),
            EvaluationResponse::class.java
        )
    }
}
