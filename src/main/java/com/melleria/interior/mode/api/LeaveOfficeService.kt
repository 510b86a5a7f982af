/*
 * Wraps the four LeaveOfficeApi endpoints as Kotlin Flows built with RxHttp. List, void and detail
 * go through postInteriorParam, while save serializes the request with toJson and posts it as a
 * JSON body. The list call drops null parameters via setFilterNull and initialises every returned
 * row before emitting the rows list once. Every response is parsed with
 * BaseRxHttp.wrapResponseParse, and each call builds its own request without shared state.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oam.mode.recycle.LeaveOfficeBean
import com.melleria.interior.mvvm.oam.mode.request.LeaveOfficeRequest
import com.melleria.interior.mvvm.oam.mode.response.LeaveOfficeListResponse
import com.melleria.interior.mvvm.oam.mode.response.LeaveOfficeResponse
import com.melleria.interior.util.toJson
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in is required because KType.javaType, used to build every parser type below, is
 * experimental in the standard library.
 */
@OptIn(ExperimentalStdlibApi::class)
object LeaveOfficeService {

    /**
     * 离职管理-列表查询
     */
    fun getList(arrayMap: ArrayMap<String, Any>): Flow<List<LeaveOfficeBean>?> =
        RxHttp.postInteriorParam(LeaveOfficeApi.LIST).setFilterNull(true).addAll(arrayMap)
            .toAwait<LeaveOfficeListResponse>(BaseRxHttp.wrapResponseParse(typeOf<LeaveOfficeListResponse>().javaType))
            .map {
                // Initialises each returned bean in place before it is emitted; when rows is null
                // this step is skipped.
                it.rows?.forEach { bean -> bean.initData() }
                // Emits only the rows list, which stays null when the response carries none.
                it.rows
            }.asFlow()

    /**
     * 离职管理-作废
     */
    fun cancel(id: String): Flow<String> =
        RxHttp.postInteriorParam(LeaveOfficeApi.CANCEL).add("id", id)
            .toFlow<String>(BaseRxHttp.wrapResponseParse(typeOf<String>().javaType))

    /**
     * 离职管理-详情
     */
    fun getDetail(id: String): Flow<LeaveOfficeResponse> =
        RxHttp.postInteriorParam(LeaveOfficeApi.DETAIL).add("id", id)
            .toFlow<LeaveOfficeResponse>(BaseRxHttp.wrapResponseParse(typeOf<LeaveOfficeResponse>().javaType))

    /**
     * 离职管理-保存和修改
     */
    fun save(request: LeaveOfficeRequest): Flow<String> =
        RxHttp.postJson(LeaveOfficeApi.SAVE).addAll(request.toJson())
            .toFlow<String>(BaseRxHttp.wrapResponseParse(typeOf<String>().javaType))

}
