/*
 * Wraps the car-money payment endpoints, plus a second-level car-money variant, as RxHttp Flows,
 * taking every path from CarMoneyPaymentApi constants. Initialization, detail and void post form
 * fields holding ids; save and update send a request object converted with toJson as a JSON body.
 * Replies pass through BaseRxHttp.wrapResponseParse with the reified javaType of the declared
 * result, so changing a return type also changes how the reply is parsed. The ordinary and
 * second-level calls use separate request and response types and separate paths.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap

import com.melleria.interior.mode.bean.recycle.CarMoneyPaymentBean
import com.melleria.interior.mode.bean.requst.ReceiptsCarMoneyRequest
import com.melleria.interior.mode.bean.requst.ReceiptsCarMoneySecondPlaidRequest
import com.melleria.interior.mode.bean.response.CarMoneyPaymentListResponse
import com.melleria.interior.mode.bean.response.ReceiptsCarMoneyResponse
import com.melleria.interior.mode.bean.response.ReceiptsCarMoneySecondPlaidResponse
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

object CarMoneyPaymentService {

    /**
     * Sends preId to the init path and parses the reply as ReceiptsCarMoneyResponse, the same type
     * the detail call returns.
     */
    fun getReceiptsCarMoneyInit(mPreId: String): Flow<ReceiptsCarMoneyResponse> {
        return RxHttp.postForm(CarMoneyPaymentApi.RECEIPTS_CAR_MONEY_INIT)
            .add("preId", mPreId)
            .toFlow(BaseRxHttp.wrapResponseParse<ReceiptsCarMoneyResponse>(typeOf<ReceiptsCarMoneyResponse>().javaType))
    }

    /**
     * Unlike the other calls in this object, the list is built with postInteriorParam rather than
     * postForm; the parsed CarMoneyPaymentListResponse is mapped to its rows before asFlow, so
     * only the list reaches collectors.
     */
    fun getReceiptsManagerCarMoney(arrayMap: ArrayMap<String, Any>): Flow<List<CarMoneyPaymentBean>> {
        return RxHttp.postInteriorParam(CarMoneyPaymentApi.RECEIPTS_CAR_MONEY_LIST)
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<CarMoneyPaymentListResponse>(typeOf<CarMoneyPaymentListResponse>().javaType))
            .map { it.rows }
            .asFlow()
    }

    /**
     * The second-level init sends its argument under the field name carId, while the second-level
     * detail sends its argument as id.
     */
    fun getSecondPlaidCarPayInit(id: String): Flow<ReceiptsCarMoneySecondPlaidResponse> {
        return RxHttp.postForm(CarMoneyPaymentApi.SECOND_PLAID_CAR_PAY_INIT)
            .add("carId", id)
            .toFlow(BaseRxHttp.wrapResponseParse<ReceiptsCarMoneySecondPlaidResponse>(typeOf<ReceiptsCarMoneySecondPlaidResponse>().javaType))
    }

    /**
     * Save and update for the second level post the same ReceiptsCarMoneySecondPlaidRequest type
     * as JSON and differ only in path.
     */
    fun saveSecondPlaidCarPay(request: ReceiptsCarMoneySecondPlaidRequest): Flow<String> {
        return RxHttp.postJson(CarMoneyPaymentApi.SECOND_PLAID_CAR_PAY_SAVE)
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * Emits the same ReceiptsCarMoneySecondPlaidResponse type as the second-level init.
     */
    fun getSecondPlaidCarPayDetail(id: String): Flow<ReceiptsCarMoneySecondPlaidResponse> {
        return RxHttp.postForm(CarMoneyPaymentApi.SECOND_PLAID_CAR_PAY_DETAIL)
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<ReceiptsCarMoneySecondPlaidResponse>(typeOf<ReceiptsCarMoneySecondPlaidResponse>().javaType))
    }

    /**
     * Returns the String that wrapResponseParse extracts, as save does.
     */
    fun updateSecondPlaidCarPay(request: ReceiptsCarMoneySecondPlaidRequest): Flow<String> {
        return RxHttp.postJson(CarMoneyPaymentApi.SECOND_PLAID_CAR_PAY_UPDATE)
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    }

    /**
     * billNo and id are both sent as form fields; neither is checked before the request.
     */
    fun getReceiptsCarMoneyDetail(mBillNo: String, mId: String): Flow<ReceiptsCarMoneyResponse> {
        return RxHttp.postForm(CarMoneyPaymentApi.RECEIPTS_CAR_MONEY_DETAIL)
            .add("billNo", mBillNo)
            .add("id", mId)
            .toFlow(BaseRxHttp.wrapResponseParse<ReceiptsCarMoneyResponse>(typeOf<ReceiptsCarMoneyResponse>().javaType))
    }

    /**
     * Posts the ReceiptsCarMoneyRequest as JSON to the update path; save below is identical except
     * for its path.
     */
    fun updateReceiptsCarMoney(request: ReceiptsCarMoneyRequest): Flow<String> {
        return RxHttp.postJson(CarMoneyPaymentApi.RECEIPTS_CAR_MONEY_UPDATE)
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    }

    /**
     * Shares the request type with update and with the advance-payment save.
     */
    fun saveReceiptsCarMoney(request: ReceiptsCarMoneyRequest): Flow<String> {
        return RxHttp.postJson(CarMoneyPaymentApi.RECEIPTS_CAR_MONEY_SAVE)
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * 车款支付作废
     *
     */
    fun cancel(id: String?): Flow<String> {
        // The nullable id is passed unchanged to add and posted to the toVoidBill path.
        return RxHttp.postForm(CarMoneyPaymentApi.RECEIPTS_CAR_MONEY_CANCELLATION)
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }
}
