/*
 * Sends the other-payment application requests using OtherApplicantApi paths and exposes each
 * reply as a Flow. getList awaits the full list response and emits only its rows. save serialises
 * the request object to JSON and posts it as a JSON body. getDetail and cancel post just the id.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oam.mode.recycle.OtherApplicantBean
import com.melleria.interior.mvvm.oam.mode.request.OtherApplicantRequest
import com.melleria.interior.mvvm.oam.mode.response.OtherApplicantListResponse
import com.melleria.interior.mvvm.oam.mode.response.OtherApplicantResponse
import com.melleria.interior.util.toJson
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

/**
 * 其他款项申请单 接口 Service
 */
object OtherApplicantService {

    /**
     * 获取其他款项申请列表
     * @return Flow<List<OtherApplicantBean>>
     *
     * */
    fun getList(arrayMap: ArrayMap<String, Any>): Flow<List<OtherApplicantBean>> {
        return RxHttp.postInteriorParam(OtherApplicantApi.LIST)
            .setFilterNull(true)
            .addAll(arrayMap)
            .toAwait<OtherApplicantListResponse>()
            .map {
                // Only the rows are passed on; any other fields of the list response are dropped
                // here.
                it.rows
            }.asFlow()
    }

    fun getDetail(id: String): Flow<OtherApplicantResponse> {
        return RxHttp.postInteriorParam(OtherApplicantApi.DETAIL)
            .add("id", id)
            .toFlow<OtherApplicantResponse>()
    }

    fun save(request: OtherApplicantRequest): Flow<String> {
        // The project's toJson helper turns the request into a JSON string, and addAll merges its
        // fields into the body.
        return RxHttp.postJson(OtherApplicantApi.SAVE)
            .addAll(request.toJson())
            .toFlow<String>()
    }

    fun cancel(id: String): Flow<String> {
        // The id is the only field sent to void an application.
        return RxHttp.postInteriorParam(OtherApplicantApi.CANCEL)
            .add("id", id)
            .toFlow<String>()
    }
}
