/*
 * Wraps the transfer refund endpoints as Flows: a paged and filtered list, fetching a record to
 * start or view it, saving or updating a request body sent as JSON, and voiding by id. Each call
 * builds a POST request, parses the wrapped reply into its target type and hands it out as a Flow.
 * Save, update and cancel emit only a String.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.requst.TransferRefundRequest
import com.melleria.interior.mode.bean.response.TransferRefundDetailResponse
import com.melleria.interior.mode.bean.response.TransferRefundListResponse
import com.melleria.interior.mode.bean.recycle.TransferRefundBean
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

@OptIn(ExperimentalStdlibApi::class)
object TransferRefundService {
    fun getList(
        carNo: String,
        carType: String,
        status: String,
        limit: Int,
        offset: Int
    ) : Flow<List<TransferRefundBean>>{
        return RxHttp.postForm(TransferRefundApi.GET_TRANSFER_REFUND_LIST)
            .add("carNo", carNo)
            .add("carType", carType.takeIf { it != "-100" })
            .add("status", status.takeIf { it != "-100" })
            .add("limit", limit)
            .add("offset", offset)
            .toAwait(BaseRxHttp.wrapResponseParse<TransferRefundListResponse>(typeOf<TransferRefundListResponse>().javaType))
            .map {
                // initUserRights runs on every row before the list is emitted; a null rows skips
                // the loop and is returned as is.
                it.rows?.forEach { bean -> bean.initUserRights() }
                it.rows
            }
            .asFlow()
    }

    /**
     * Same shape as getDetail but against the add path; both parse into
     * TransferRefundDetailResponse.
     */
    fun init(id: String?) : Flow<TransferRefundDetailResponse> {
        return RxHttp.postForm(TransferRefundApi.INIT_TRANSFER_REFUND)
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<TransferRefundDetailResponse>(typeOf<TransferRefundDetailResponse>().javaType))
    }

    fun getDetail(id: String?) : Flow<TransferRefundDetailResponse> {
        return RxHttp.postForm(TransferRefundApi.GET_TRANSFER_REFUND_DETAIL)
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<TransferRefundDetailResponse>(typeOf<TransferRefundDetailResponse>().javaType))
    }

    fun save(request: TransferRefundRequest) : Flow<String> {
        return RxHttp.postJson(TransferRefundApi.SAVE_TRANSFER_REFUND)
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    fun update(request: TransferRefundRequest) : Flow<String> {
        return RxHttp.postJson(TransferRefundApi.UPDATE_TRANSFER_REFUND)
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    fun cancel(id: String?) : Flow<String> {
        return RxHttp.postForm(TransferRefundApi.CANCEL_TRANSFER_REFUND)
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }
}
