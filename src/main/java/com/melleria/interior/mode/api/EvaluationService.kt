/*
 * Posts the car id as the form field carId and parses the reply as EvaluationResponse. The path is
 * written out here rather than taken from EvaluationApi.GET_DETAIL.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mvvm.member.mode.response.EvaluationResponse
import kotlinx.coroutines.flow.Flow
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toFlowResponse

object EvaluationService {

    fun getDetail(carId: String): Flow<EvaluationResponse> =
        RxHttp.postForm("/yzManageApp/serviceEvaluation/getByCarId").add("carId", carId)
            .toFlowResponse<EvaluationResponse>()
}
