package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.response.PickFeedbackResponse
import com.melleria.interior.util.toJson
import kotlinx.coroutines.flow.Flow
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 *desc   : 提车反馈接口汇总
 */
@OptIn(ExperimentalStdlibApi::class)
object PickFeedbackService {

    /**
     * 获取提车反馈详情
     *
     * @param preId
     * @param carType
     */
    fun getPickFeedbackDetail(preId: String, carType: String): Flow<PickFeedbackResponse> =
        RxHttp.postForm(PickFeedbackApi.PICK_DETAIL)
            .add("preId", preId)
            .add("carType", carType)
            .toFlow(BaseRxHttp.wrapResponseParse<PickFeedbackResponse>(typeOf<PickFeedbackResponse>().javaType))

    /**
     * 保存提车反馈
     *
     * @param response
     */
    fun savePickFeedback(response: PickFeedbackResponse): Flow<String> =
        RxHttp.postJson(PickFeedbackApi.PICK_SAVE)
            .addAll(response.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

}
