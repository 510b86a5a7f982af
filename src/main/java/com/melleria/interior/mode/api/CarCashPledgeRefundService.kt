/*
 * Wraps the refund maintenance deposit endpoints from CarCashPledgeRefundApi as coroutine Flows.
 * Detail and add-init post form fields and emit a ReceiptsCarCashPledgeResponse. Update and save
 * turn a ReceiptsCarCashPledgeRequest into a map with toJson, post it as a JSON body, and emit the
 * server's String result. The list call sends the caller's ArrayMap as form fields and waits for
 * the wrapped ReceiptsManagerResponse. It then converts that response to displayable items through
 * ReceiptsService.handleReceiptsManger and exposes the result as a Flow.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.requst.ReceiptsCarCashPledgeRequest
import com.melleria.interior.mode.bean.response.ReceiptsCarCashPledgeResponse
import com.melleria.interior.mode.bean.response.ReceiptsManagerResponse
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
 * @Description : 退营修退车款保证金接口
 */
@OptIn(ExperimentalStdlibApi::class)
object CarCashPledgeRefundService {

    //todo 修改操作
    /**
     * 车款保证金 - 详情
     * @param mBillNo 单据号
     */
    fun getReceiptsServiceDetail(mBillNo: String, mId: String) =
        RxHttp.postForm(CarCashPledgeRefundApi.RECEIPTS_SERVICE_DETAIL)
            .add("billNo", mBillNo) //单据编号
            .add("id", mId) //单据id
            .toFlow(BaseRxHttp.wrapResponseParse<ReceiptsCarCashPledgeResponse>(typeOf<ReceiptsCarCashPledgeResponse>().javaType))

    /**
     * 车款保证金 - 修改
     */
    fun updateReceiptsService(request: ReceiptsCarCashPledgeRequest) =
        RxHttp.postJson(CarCashPledgeRefundApi.RECEIPTS_SERVICE_UPDATE)
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))


    //todo 新增操作
    /**
     * 车款保证金 - 新增初始化
     */
    fun getReceiptsServiceAddInit(id: String) =
        RxHttp.postForm(CarCashPledgeRefundApi.RECEIPTS_SERVICE_ADD_INIT)
            .add("id", id)  //小单id  会员单位编号
            .toFlow(BaseRxHttp.wrapResponseParse<ReceiptsCarCashPledgeResponse>(typeOf<ReceiptsCarCashPledgeResponse>().javaType))

    /**
     * 车款保证金 - 新增保存
     */
    fun saveReceiptsService(detailResponse: ReceiptsCarCashPledgeRequest) =
        RxHttp.postJson(CarCashPledgeRefundApi.RECEIPTS_SERVICE_SAVE)
            .addAll(detailResponse.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))


    //todo 列表
    /**
     * 车款保证金 - 列表
     */
    fun getReceiptsService(arrayMap: ArrayMap<String, Any>): Flow<List<DisplayableItem>> =
        RxHttp.postForm(CarCashPledgeRefundApi.RECEIPTS_SERVICE_LIST)
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<ReceiptsManagerResponse>(typeOf<ReceiptsManagerResponse>().javaType))
            .map {
                // Conversion is handed to the shared ReceiptsService mapper with the fixed
                // argument "5"; its result is the non-null list the flow emits, so paging keys and
                // filters must already be in arrayMap.
                ReceiptsService.handleReceiptsManger(it, "5")
            }
            .asFlow()



}
