/*
 * Wraps the back-office account application endpoints, whose paths come from BackgroundAccountApi,
 * as RxHttp POST calls that each return a Flow. The list call parses a list response and maps it
 * down to its rows, which may be null. cancel and save yield the server's String result, and
 * getDetail yields the full applicant response.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oam.mode.recycle.BackgroundAccountApplicantBean
import com.melleria.interior.mvvm.oam.mode.request.BackgroundAccountApplicantRequest
import com.melleria.interior.mvvm.oam.mode.response.BackgroundAccountApplicantListResponse
import com.melleria.interior.mvvm.oam.mode.response.BackgroundAccountApplicantResponse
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
 * 后台账号申请
 */
@OptIn(ExperimentalStdlibApi::class)
object BackgroundAccountService {

    /**
     * 列表
     */
    fun getList(arrayMap: ArrayMap<String, Any>): Flow<List<BackgroundAccountApplicantBean>?> {
        // setFilterNull(true) comes before addAll, so map entries whose value is null are left out
        // of the request.
        return RxHttp.postInteriorParam(BackgroundAccountApi.LIST)
            .setFilterNull(true)
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<BackgroundAccountApplicantListResponse>(typeOf<BackgroundAccountApplicantListResponse>().javaType))
            .map { it.rows }
            .asFlow()
    }

    /**
     * 作废
     */
    fun cancel(id: String): Flow<String> {
        return RxHttp.postInteriorParam(BackgroundAccountApi.CANCEL)
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * 详情
     */
    fun getDetail(id: String): Flow<BackgroundAccountApplicantResponse> {
        return RxHttp.postInteriorParam(BackgroundAccountApi.DETAIL)
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<BackgroundAccountApplicantResponse>(typeOf<BackgroundAccountApplicantResponse>().javaType))
    }

    /**
     * 保存
     */
    fun save(request: BackgroundAccountApplicantRequest): Flow<String> {
        // Unlike the other calls, this one sends a JSON body, filled from the request's toJson
        // output through addAll.
        return RxHttp.postJson(BackgroundAccountApi.SAVE)
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }
}
