/*
 * Wraps the business trip endpoints as RxHttp-built Flows: a filtered list query, a detail lookup
 * by id, a JSON save and a void-by-id call. Each request is sent when its Flow is collected. The
 * save and cancel calls emit the server's reply as a plain String.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oam.mode.request.BusinessTripRequest
import com.melleria.interior.mvvm.oam.mode.response.BusinessTripListResponse
import com.melleria.interior.mvvm.oam.mode.response.BusinessTripResponse
import com.melleria.interior.util.toJson
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

object BusinessTripService {
    /**
     * Sends the caller's filter map as parameters and parses the whole list response. Only its
     * rows are emitted, so any other fields of the response never reach collectors.
     */
    fun getList(arrayMap: ArrayMap<String, Any>) =
        RxHttp.postInteriorParam("/yzManageApp/oaTravel/getList")
            .setFilterNull(true)
            .addAll(arrayMap)
            .toAwait<BusinessTripListResponse>()
            .map { it.rows }
            .asFlow()

    fun getDetail(id: String) =
        RxHttp.postInteriorParam("/yzManageApp/oaTravel/get")
            .add("id", id)
            .toFlow<BusinessTripResponse>()

    /**
     * The request object's JSON form is merged into the body as a JSON post, unlike the other
     * three calls here.
     */
    fun save(request: BusinessTripRequest) =
        RxHttp.postJson("/yzManageApp/oaTravel/save")
            .addAll(request.toJson())
            .toFlow<String>()


    fun cancel(id: String) = RxHttp.postInteriorParam("/yzManageApp/oaTravel/toVoid")
        .add("id", id)
        .toFlow<String>()
}
