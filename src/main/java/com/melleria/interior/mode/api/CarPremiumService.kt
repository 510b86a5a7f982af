/*
 * Calls the per-car premium endpoints, whose paths come from CarPremiumApi. Each call returns a
 * cold Flow that parses its reply into a fixed type through BaseRxHttp.wrapResponseParse. Init and
 * detail both yield ReceiptsCarMoneyResponse, and save and cancel yield the server's String reply.
 * The list call awaits CarPremiumListResponse and maps it down to its rows. The file-level opt-in
 * covers the experimental typeOf(...).javaType.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mode.api.CarPremiumApi.RECEIPTS_CAR_PREMIUM_CANCELLATION
import com.melleria.interior.mode.api.CarPremiumApi.RECEIPTS_CAR_PREMIUM_DETAIL
import com.melleria.interior.mode.api.CarPremiumApi.RECEIPTS_CAR_PREMIUM_INIT
import com.melleria.interior.mode.api.CarPremiumApi.RECEIPTS_CAR_PREMIUM_LIST
import com.melleria.interior.mode.api.CarPremiumApi.RECEIPTS_CAR_PREMIUM_SAVE
import com.melleria.interior.mode.bean.recycle.CarPremiumBean
import com.melleria.interior.mode.bean.requst.ReceiptsCarMoneyRequest
import com.melleria.interior.mode.bean.response.CarPremiumListResponse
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

object CarPremiumService {

    /**
     * 单车保费收款初始化
     */
    fun getReceiptsPremiumInit(
        mPreId: String
    ): Flow<ReceiptsCarMoneyResponse> {
        return RxHttp
            .postForm(RECEIPTS_CAR_PREMIUM_INIT)
            .add("preId",mPreId)
            .toFlow(BaseRxHttp.wrapResponseParse<ReceiptsCarMoneyResponse>(typeOf<ReceiptsCarMoneyResponse>().javaType))
    }

    /**
     * 单车保费保存
     */
    fun saveReceiptsPremium(
        request: ReceiptsCarMoneyRequest
    ): Flow<String> {
        // This is the only JSON call here: the result of request.toJson() is added to a JSON body,
        // while the other calls send form fields.
        return RxHttp
            .postJson(RECEIPTS_CAR_PREMIUM_SAVE)
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * 单车保费详情
     * [mBillNo] 单号
     * [mId] ID
     */
    fun getReceiptsPremiumDetail(
        mBillNo: String,
        mId: String
    ): Flow<ReceiptsCarMoneyResponse> {
        // Both billNo and id are non-null parameters and both are sent, so the caller must supply
        // each one.
        return RxHttp.postForm(RECEIPTS_CAR_PREMIUM_DETAIL)
            .add("billNo",mBillNo)
            .add("id",mId)
            .toFlow(BaseRxHttp.wrapResponseParse<ReceiptsCarMoneyResponse>(typeOf<ReceiptsCarMoneyResponse>().javaType))
    }

    /**
     * 保费管理列表
     */
    fun getReceiptsManagerPremium(
        arrayMap: ArrayMap<String, Any>
    ): Flow<List<CarPremiumBean>?> {
        return RxHttp
            .postForm(RECEIPTS_CAR_PREMIUM_LIST)
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<CarPremiumListResponse>(typeOf<CarPremiumListResponse>().javaType))
            .map {
                // A null rows is emitted as a null list, which matches the nullable return type.
                it.rows
            }
            .asFlow()
    }

    /**
     * 保费作废
     */
    fun cancel(id: String?): Flow<String> {
        // The id is nullable and is added as given, and the Flow emits the parsed String reply.
        return RxHttp
            .postForm(RECEIPTS_CAR_PREMIUM_CANCELLATION)
            .add("id",id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

}
