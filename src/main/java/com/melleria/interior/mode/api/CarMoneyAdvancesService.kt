/*
 * Wraps the advance-payment HTTP endpoints as Kotlin Flows built with RxHttp, using literal paths.
 * Add-initialization, list, detail and void post form fields, while save and update post a request
 * object converted by toJson as a JSON body. Each call parses the reply through
 * BaseRxHttp.wrapResponseParse with typeOf(...).javaType of its declared result, so the reified
 * type decides how the reply is read. The object keeps no state between calls.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap

import com.melleria.interior.mode.bean.recycle.CarMoneyAdvancesBean
import com.melleria.interior.mode.bean.requst.ReceiptsCarMoneyRequest
import com.melleria.interior.mode.bean.response.CarMoneyAdvancesListResponse
import com.melleria.interior.mode.bean.response.ReceiptsCarMoneyResponse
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
 * 车辆预付款相关的接口请求
 */
object CarMoneyAdvancesService {

    /**
     * Sends preId as a form field and emits the reply parsed as ReceiptsCarMoneyResponse, the same
     * type the detail call returns.
     */
    fun getReceiptsCarPaymentAddInit(mPreId: String): Flow<ReceiptsCarMoneyResponse> {
        return RxHttp.postForm("/yzManageApp/advancePayment/add")
            .add("preId", mPreId)
            .toFlow(BaseRxHttp.wrapResponseParse<ReceiptsCarMoneyResponse>(typeOf<ReceiptsCarMoneyResponse>().javaType))
    }

    /**
     * Every entry of arrayMap becomes a form field; the reply is parsed as
     * CarMoneyAdvancesListResponse and reduced to its rows by map before asFlow, so collectors
     * receive only the list, not the whole response.
     */
    fun getReceiptsManagerCarPayment(arrayMap: ArrayMap<String, Any>): Flow<List<CarMoneyAdvancesBean>> {
        return RxHttp.postForm("/yzManageApp/advancePayment/getList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<CarMoneyAdvancesListResponse>(typeOf<CarMoneyAdvancesListResponse>().javaType))
            .map { it.rows }
            .asFlow()
    }

    /**
     * Both billNo and id are sent as form fields, and neither is checked before the request.
     */
    fun getReceiptsCarPaymentDetail(mBillNo: String, mId: String): Flow<ReceiptsCarMoneyResponse> {
        return RxHttp.postForm("/yzManageApp/advancePayment/getOneById")
            .add("billNo", mBillNo)
            .add("id", mId)
            .toFlow(BaseRxHttp.wrapResponseParse<ReceiptsCarMoneyResponse>(typeOf<ReceiptsCarMoneyResponse>().javaType))
    }

    /**
     * Posts the ReceiptsCarMoneyRequest as JSON; save below differs only in its path.
     */
    fun updateReceiptsCarPayment(request: ReceiptsCarMoneyRequest): Flow<String> {
        return RxHttp.postJson("/yzManageApp/advancePayment/update")
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    }

    /**
     * Same body and String parsing as update, sent to the save path.
     */
    fun saveReceiptsCarPayment(request: ReceiptsCarMoneyRequest): Flow<String> {
        return RxHttp.postJson("/yzManageApp/advancePayment/save")
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * 车辆预付款作废
     *
     */
    fun cancel(id: String?): Flow<String> {
        // The id is nullable here, unlike the other parameters, and is passed to add unchanged.
        return RxHttp.postForm("/yzManageApp/advancePayment/toVoidBill")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }
}
