/*
 * Wraps the moneyConvert transfer endpoints as cold Flows, taking each path from
 * CashDepositTransformApi. The reads and cancel send form fields, save sends JSON, and each reply
 * is parsed through wrapResponseParse into the type named by typeOf(...).javaType, which needs the
 * file-level opt-in. getAddInit and getDetail both yield CashDepositTransformResponse, the first
 * keyed by member id and the second by record id.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.member.mode.recycle.CashDepositTransformBean
import com.melleria.interior.mvvm.member.mode.request.CashDepositTransformRequest
import com.melleria.interior.mvvm.member.mode.response.CashDepositTransformListResponse
import com.melleria.interior.mvvm.member.mode.response.CashDepositTransformResponse
import com.melleria.interior.util.toJson
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

object CashDepositTransformService {

    /**
     * 转入转出列表
     */
    fun getList(arrayMap: ArrayMap<String, Any>): Flow<List<CashDepositTransformBean>> {
        // Unlike the other calls, the list uses postInteriorParam rather than postForm, and the
        // filter map is added as its parameters. Each row gets initData(), and only the rows list
        // is emitted, not the wrapping response.
        return RxHttp.postInteriorParam(CashDepositTransformApi.LIST_GET)
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<CashDepositTransformListResponse>(typeOf<CashDepositTransformListResponse>().javaType))
            .map { response ->
                val rows = response.rows
                rows?.forEach {
                    it.initData()
                }
                response.rows
            }.asFlow()
    }

    /**
     * 转入转出新增详情
     */
    fun getAddInit(memberId: String?): Flow<CashDepositTransformResponse> {
        return RxHttp.postForm(CashDepositTransformApi.INIT)
            .add("memberId", memberId)
            .toFlow(BaseRxHttp.wrapResponseParse<CashDepositTransformResponse>(typeOf<CashDepositTransformResponse>().javaType))
    }

    /**
     * 转入转出详情
     */
    fun getDetail(receiptsId: String?): Flow<CashDepositTransformResponse> {
        return RxHttp.postForm(CashDepositTransformApi.DETAIL_GET)
            .add("id", receiptsId)
            .toFlow(BaseRxHttp.wrapResponseParse<CashDepositTransformResponse>(typeOf<CashDepositTransformResponse>().javaType))
    }

    /**
     * 转入转出保存
     */
    fun save(request: CashDepositTransformRequest): Flow<String> {
        return RxHttp.postJson(CashDepositTransformApi.SAVE)
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * 转入转出作废
     */
    fun cancel(receiptsId: String?): Flow<String> {
        // Cancel posts the record id under the key id, the same key that getDetail uses.
        return RxHttp.postForm(CashDepositTransformApi.CANCEL)
            .add("id", receiptsId)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

}
