/*
 * Wraps the pointsRecord endpoints as cold Flows: each method builds an RxHttp request, parses the
 * wrapped reply into the type given by typeOf(...).javaType, and emits it when collected. The
 * file-level opt-in is what allows the experimental javaType call. The list and delete calls go
 * through toAwait and map so the parsed reply can be changed before it becomes a Flow, while
 * detail, add and update pass the parsed reply straight on.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mode.bean.requst.CashCouponRequest
import com.melleria.interior.mode.bean.response.CashCouponListResponse
import com.melleria.interior.mode.bean.response.CashCouponResponse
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

object CashCouponService {

    /**
     * The filter map is sent as form fields. Each row of the reply gets initData() before the
     * whole response is emitted, and a null rows list is passed through untouched.
     */
    fun getList(arrayMap: ArrayMap<String, Any>): Flow<CashCouponListResponse> {
        return RxHttp.postForm("/yzManageApp/pointsRecord/getList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<CashCouponListResponse>(typeOf<CashCouponListResponse>().javaType))
            .map { response ->
                val rows = response.rows
                rows?.forEach { cashCouponBean ->
                    cashCouponBean.initData()
                }
                response
            }.asFlow()
    }

    //删除
    fun delete(id:String): Flow<String> {
        return RxHttp.postForm("/yzManageApp/pointsRecord/del")
            .add("id",id)
            .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
            .map {
                id//返回删除了的id
            }.asFlow()
    }

    fun getDetail(id: String): Flow<CashCouponResponse> {
        return RxHttp.postForm("/yzManageApp/pointsRecord/get")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<CashCouponResponse>(typeOf<CashCouponResponse>().javaType))
    }

    /**
     * add and update differ only in their endpoint; both post the request as a JSON body.
     */
    fun add(request: CashCouponRequest): Flow<String> {
        return RxHttp.postJson("/yzManageApp/pointsRecord/save")
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }


    fun update(request: CashCouponRequest): Flow<String> {
        return RxHttp.postJson("/yzManageApp/pointsRecord/update")
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }
}
