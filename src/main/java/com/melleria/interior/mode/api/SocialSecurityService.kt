/*
 * Wraps the social-insurance endpoints as Kotlin Flows built on RxHttp, for listing, voiding,
 * fetching one record and saving one. Each method builds a POST request, adds its parameters, and
 * parses the body through wrapResponseParse, with the target type taken from typeOf(...).javaType.
 * getList and cancel use postInteriorParam, getDetail posts a form, and save posts JSON. Only
 * getList works on its result before emitting it; the requests share no state.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oam.mode.recycle.SocialSecurityBean
import com.melleria.interior.mvvm.oam.mode.request.SocialSecurityRequest
import com.melleria.interior.mvvm.oam.mode.response.SocialSecurityListResponse
import com.melleria.interior.mvvm.oam.mode.response.SocialSecurityResponse
import com.melleria.interior.util.toJson
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

object SocialSecurityService {
    fun getList(arrayMap: ArrayMap<String, Any?>): Flow<List<SocialSecurityBean>> {
        return RxHttp.postInteriorParam("/yzManageApp/socialInsurance/getList")
            .setFilterNull(true)
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<SocialSecurityListResponse>(typeOf<SocialSecurityListResponse>().javaType))
            .map {
                // initData runs on every row before emission; a null rows list skips this step and
                // is passed on as it is.
                it.rows?.forEach { item ->
                    item.initData()
                }
                it.rows
            }.asFlow()
    }

    fun cancel(id: String): Flow<String> {
        return RxHttp.postInteriorParam("/yzManageApp/socialInsurance/toVoid")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    fun getDetail(id: String): Flow<SocialSecurityResponse> {
        return RxHttp.postForm("/yzManageApp/socialInsurance/get")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<SocialSecurityResponse>(typeOf<SocialSecurityResponse>().javaType))
    }

    fun save(request: SocialSecurityRequest): Flow<String> {
        return RxHttp.postJson("/yzManageApp/socialInsurance/save")
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }
}
