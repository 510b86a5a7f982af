/*
 * Reads and sets problem vehicle flags through form POSTs to the SignProblemApi paths, and each
 * call returns a cold Flow of the parsed response.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.melleria.interior.mode.api

import com.melleria.interior.mvvm.basics.mode.response.SignProblemResponse
import kotlinx.coroutines.flow.Flow
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object SignProblemService {
    /**
     * 获取标识详情
     */
    fun getDetail(preId: String): Flow<SignProblemResponse> {
        // Looks up by preId only.
        return RxHttp.postForm(SignProblemApi.GET_DETAIL)
            .add("preId", preId)
            .toFlow(BaseRxHttp.wrapResponseParse<SignProblemResponse>(typeOf<SignProblemResponse>().javaType))
    }

    /**
     * 添加标识
     */
    fun addSign(preId: String, problemRemark: String): Flow<String> {
        // Sends preId with the remark text, and the emitted String is the parsed response data.
        return RxHttp.postForm(SignProblemApi.ADD)
            .add("preId", preId)
            .add("problemRemark", problemRemark)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }
}
