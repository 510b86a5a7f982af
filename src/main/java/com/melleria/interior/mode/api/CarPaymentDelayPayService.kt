/*
 * Wraps the delayed-payment endpoints in cold Flows. Each method builds an RxHttp POST, adds its
 * parameters, and parses the reply into a fixed type through BaseRxHttp.wrapResponseParse. The
 * list calls await the wrapped response, keep only its rows, and emit them again as a Flow. The
 * single-item calls go straight to toFlow. The file-level opt-in is needed because
 * typeOf(...).javaType is marked experimental.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.member.mode.recycle.CarPaymentDelayPayListBean
import com.melleria.interior.mvvm.member.mode.response.CarPaymentDelayPayListResponse
import com.melleria.interior.mvvm.member.mode.response.CarPaymentDelayPayResponse
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object CarPaymentDelayPayService {

    /**
     * 列表，[arrayMap] 为查询参数
     */
    fun getList(
        arrayMap: ArrayMap<String, Any>
    ): Flow<List<CarPaymentDelayPayListBean>?> {
        // Uses postInteriorParam rather than postForm, and every entry of arrayMap is added as a
        // request parameter.
        return RxHttp.postInteriorParam("/yzManageApp/payDelay/getList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<CarPaymentDelayPayListResponse>(typeOf<CarPaymentDelayPayListResponse>().javaType))
            .map {
                // Only rows is passed on, so a null rows reaches the collector as a null list
                // rather than as an error.
                it.rows
            }
            .asFlow()
    }

    fun getDetail(id: String?): Flow<CarPaymentDelayPayResponse> {
        return RxHttp.postForm("/yzManageApp/payDelay/get")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<CarPaymentDelayPayResponse>(typeOf<CarPaymentDelayPayResponse>().javaType))
    }

    /**
     * [id] ID
     * [status] 审核状态
     * [remark] 备注
     */
    fun auditReceipts(
        id: String?,
        status: Int,
        remark: String
    ): Flow<String> {
        return RxHttp.postForm("/yzManageApp/payDelay/check")
            .add("id", id)
            .add("status", status)
            .add("remark", remark)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * 保存
     */
    fun save(
        arrayMap: ArrayMap<String, Any?>
    ): Flow<String> {
        // Unlike the list calls, this map's values may be null.
        return RxHttp.postForm("/yzManageApp/payDelay/addSave")
            .addAll(arrayMap)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * 审核列表
     */
    fun getAuditList(arrayMap: ArrayMap<String, Any>): Flow<List<CarPaymentDelayPayListBean>?> {
        // Runs the same pipeline as getList against the check-list path, so the audit list and the
        // plain list produce the same bean type.
        return RxHttp.postInteriorParam("/yzManageApp/payDelay/checkList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<CarPaymentDelayPayListResponse>(typeOf<CarPaymentDelayPayListResponse>().javaType))
            .map {
                it.rows
            }
            .asFlow()
    }

}
