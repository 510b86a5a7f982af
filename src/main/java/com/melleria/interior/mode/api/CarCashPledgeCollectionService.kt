/*
 * Builds coroutine Flows for the car deposit collection screens: a paged list, one record, and a
 * refund action. Each call posts a form and parses the wrapped server response with
 * BaseRxHttp.wrapResponseParse, given the full Java type of the expected bean. The list call waits
 * for the parsed response, prepares every row, and then exposes the rows as a Flow. The detail and
 * refund calls emit the parsed body directly through toFlow. No state is shared between calls.
 */
package com.melleria.interior.mode.api

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.response.CarCashPledgeCollectionDetailResponse
import com.melleria.interior.mode.bean.response.CarCashPledgeCollectionListResponse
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
 * The opt-in covers the typeOf<...>().javaType calls that hand each parser its full reflected
 * type.
 */
@OptIn(ExperimentalStdlibApi::class)
object CarCashPledgeCollectionService {
    /**
     * 代收车款保证金列表
     */
    fun getCarCashPledgeCollectionList(
        carNo: String,
        carType: String,
        status: String,
        limit: Int,
        offset: Int
    ): Flow<List<DisplayableItem>?> = RxHttp
        .postForm("/yzManageApp/carDeposit/getList")
        .add("carNo", carNo)
        .add("carType", if (carType == "-100") null else carType)
        .add("status", if (status == "-100") null else status)
        .add("limit", limit)
        .add("offset", offset)
        .toAwait(BaseRxHttp.wrapResponseParse<CarCashPledgeCollectionListResponse>(typeOf<CarCashPledgeCollectionListResponse>().javaType))
        .map {
            // initUserRights runs on every row before the list is emitted, so collectors only see
            // prepared rows; a null rows list skips the loop, and 3 rows give 3 calls.
            it.rows?.forEach { bean ->
                bean.initUserRights()
            }
            // Only the rows, possibly null, become the flow value, which is why the return type is
            // a nullable list; the rest of the response is dropped.
            it.rows
        }
        .asFlow()

    /**
     * 代收车款保证金详情
     */
    fun getCarCashPledgeCollectionDetail(id: String) =
        RxHttp.postForm("/yzManageApp/carDeposit/getOne")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<CarCashPledgeCollectionDetailResponse>(typeOf<CarCashPledgeCollectionDetailResponse>().javaType))

    /** 退款 */
    fun depositToCarCashPledge(id: String, type: Int, remark: String) =
        RxHttp.postForm("/yz-houtai/important/member/receiptBack")
            .add("receiptId", id)
            .add("operateType", type)
            .add("remark", remark)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

}
