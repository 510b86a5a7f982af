/*
 * Wraps the four LeaveApi endpoints as Kotlin Flows built with RxHttp. List, void and detail go
 * through postInteriorParam, while save serializes the request with toJson and posts it as a JSON
 * body. The list call filters null parameters, initialises every returned row and emits only the
 * rows list. Responses are parsed with BaseRxHttp.wrapResponseParse, and no state is shared
 * between calls.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oam.mode.recycle.LeaveBean
import com.melleria.interior.mvvm.oam.mode.request.LeaveRequest
import com.melleria.interior.mvvm.oam.mode.response.LeaveListResponse
import com.melleria.interior.mvvm.oam.mode.response.LeaveResponse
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
 * KType.javaType, used for every parser type below, is experimental, so this opt-in is needed for
 * the object to compile.
 */
@OptIn(ExperimentalStdlibApi::class)
object LeaveService {

    /**
     * 请假管理-列表查询
     */
    fun getList(arrayMap: ArrayMap<String, Any>): Flow<List<LeaveBean>?> =
        RxHttp.postInteriorParam(LeaveApi.LIST).setFilterNull(true).addAll(arrayMap)
            .toAwait<LeaveListResponse>(BaseRxHttp.wrapResponseParse(typeOf<LeaveListResponse>().javaType))
            .map {
                // Runs initData on each returned bean before emission; a null rows field skips the
                // loop.
                it.rows?.forEach { bean -> bean.initData() }
                // The flow emits this rows list, null when the server returned none, not the
                // wrapper.
                it.rows
            }.asFlow()

    /**
     * 请假管理-作废
     */
    fun cancel(id: String): Flow<String> =
        RxHttp.postInteriorParam(LeaveApi.CANCEL).add("id", id)
            .toFlow<String>(BaseRxHttp.wrapResponseParse(typeOf<String>().javaType))

    /**
     * 请假管理-详情
     */
    fun getDetail(id: String): Flow<LeaveResponse> =
        RxHttp.postInteriorParam(LeaveApi.DETAIL).add("id", id)
            .toFlow<LeaveResponse>(BaseRxHttp.wrapResponseParse(typeOf<LeaveResponse>().javaType))

    /**
     * 请假管理-保存和修改
     */
    fun save(request: LeaveRequest): Flow<String> =
        RxHttp.postJson(LeaveApi.SAVE).addAll(request.toJson())
            .toFlow<String>(BaseRxHttp.wrapResponseParse(typeOf<String>().javaType))

}
