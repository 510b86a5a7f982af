/*
 * Wraps the transferApplicant endpoints as RxHttp calls returning Flow, taking each path from
 * PersonnelMobilizeApi. The list, void and detail calls go through postInteriorParam, while save
 * posts JSON built by request.toJson(). Only getList calls setFilterNull(true), and it does so
 * before addAll merges the caller's map. Responses are parsed through wrapResponseParse with a
 * reflected type. The list result passes through toAwait, map and asFlow, so it emits only the
 * rows.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oam.mode.request.PersonnelMobilizeRequest
import com.melleria.interior.mvvm.oam.mode.response.PersonnelMobilizeListResponse
import com.melleria.interior.mvvm.oam.mode.response.PersonnelMobilizeResponse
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
 *desc   : 人员调动接口汇总
 */
@OptIn(ExperimentalStdlibApi::class)
object PersonnelMobilizeService {

    /**
     *
     * 列表
     *
     * @param  arrayMap
     *
     */
    fun getList(arrayMap: ArrayMap<String, Any>) =
        RxHttp.postInteriorParam(PersonnelMobilizeApi.LIST)
            .setFilterNull(true)
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<PersonnelMobilizeListResponse>(typeOf<PersonnelMobilizeListResponse>().javaType))
            .map {
                    //新增辅助判断字段
                    it.rows?.forEach { it -> it.initData() }

                // Each row has already had initData() run on it, so collectors never see a row
                // without it. When rows is null, the forEach is skipped and null is emitted.
                it.rows
            }
            .asFlow()

    /**
     *
     * 作废
     *
     * @param  id  主键
     *
     */
    fun cancel(id: String): Flow<String> =
        RxHttp.postInteriorParam(PersonnelMobilizeApi.CANCEL)
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     *
     * 详情
     *
     * @param  id  主键
     *
     */
    fun getDetail(id: String): Flow<PersonnelMobilizeResponse> =
        RxHttp.postInteriorParam(PersonnelMobilizeApi.DETAIL)
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<PersonnelMobilizeResponse>(typeOf<PersonnelMobilizeResponse>().javaType))

    /**
     *
     * 保存
     *
     * @param  request
     *
     */
    fun save(request: PersonnelMobilizeRequest): Flow<String> =
        RxHttp.postJson(PersonnelMobilizeApi.SAVE)
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
}
