/*
 * Wraps the refund-transfer-deposit endpoints, plus one bill conflict check, as RxHttp calls that
 * each return a Flow, with no state shared between calls. Each call builds its request fresh. Most
 * calls send form fields. The save and update calls instead post JSON made by request.toJson(),
 * merged in with addAll. Every response is parsed by BaseRxHttp.wrapResponseParse using a Java
 * type taken from typeOf<T>().javaType, which is why the object opts in to ExperimentalStdlibApi.
 * The two getReceiptsTransferAddInit overloads return the same response type but call different
 * paths: one sends an id to /add, the other sends preId and carType to /addByPreId. The manager
 * list goes through toAwait, then map keeps only the rows, then asFlow, so collectors get the rows
 * without the wrapper.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mode.bean.requst.ReceiptsTransferRequest
import com.melleria.interior.mode.bean.response.OwnerTransferDepositRefundListResponse
import com.melleria.interior.mode.bean.response.OwnerTransferDepositRefundResponse
import com.melleria.interior.mode.bean.response.VehicleDepositRefundCheckResponse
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
 *desc   : 车主过户押金退款接口汇总
 */
@OptIn(ExperimentalStdlibApi::class)
object OwnerTransferDepositRefundService {

    /**
     * 作废单据
     */
    fun cancel(id: String?): Flow<String> =
        RxHttp.postForm("/yzManageApp/refundTransferDeposit/toVoid")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     * 获取车主过户押金退款信息
     *
     * @param mBillNo
     * @param mId
     */
    fun getReceiptsTransferDetail(mBillNo: String, mId: String): Flow<OwnerTransferDepositRefundResponse> =
        RxHttp.postForm("/yzManageApp/refundTransferDeposit/getOneById")
            .add("billNo", mBillNo)
            .add("id", mId)
            .toFlow(BaseRxHttp.wrapResponseParse<OwnerTransferDepositRefundResponse>(typeOf<OwnerTransferDepositRefundResponse>().javaType))

    /**
     *
     * 编辑车主过户押金退款单
     *
     * @param  request
     *
     */
    fun updateReceiptsTransfer(request: ReceiptsTransferRequest): Flow<String> =
        RxHttp.postJson("/yzManageApp/refundTransferDeposit/update")
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     *
     * 新增车主过户押金退款单初始化
     *
     * @param  mId
     *
     */
    fun getReceiptsTransferAddInit(mId: String): Flow<OwnerTransferDepositRefundResponse> =
        RxHttp.postForm("/yzManageApp/refundTransferDeposit/add")
            .add("id", mId)
            .toFlow(BaseRxHttp.wrapResponseParse<OwnerTransferDepositRefundResponse>(typeOf<OwnerTransferDepositRefundResponse>().javaType))

    /**
     *
     * 按 preId 新增车主过户押金退款单初始化
     *
     * @param  preId
     * @param  carType
     *
     */
    fun getReceiptsTransferAddInit(preId: String, carType: String): Flow<OwnerTransferDepositRefundResponse> =
        RxHttp.postForm("/yzManageApp/refundTransferDeposit/addByPreId")
            .add("preId", preId)
            .add("carType", carType)
            .toFlow(BaseRxHttp.wrapResponseParse<OwnerTransferDepositRefundResponse>(typeOf<OwnerTransferDepositRefundResponse>().javaType))

    /**
     *
     * 保存车主过户押金退款单
     *
     * @param  request
     *
     */
    fun saveReceiptsTransfer(request: ReceiptsTransferRequest): Flow<String> =
        RxHttp.postJson("/yzManageApp/refundTransferDeposit/save")
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     *
     * 管理端车主过户押金退款单列表
     *
     * @param  arrayMap 查询集合
     *
     */
    fun getReceiptsManagerTransfer(arrayMap: ArrayMap<String, Any>) =
        RxHttp.postInteriorParam("/yzManageApp/refundTransferDeposit/getList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<OwnerTransferDepositRefundListResponse>(typeOf<OwnerTransferDepositRefundListResponse>().javaType))
            .map { it.rows }
            .asFlow()

    /**
     * Sends preId, billType, carType and applyReason as form fields to the shared
     * /bill/checkConflict path, not to a refundTransferDeposit path, and emits the parsed
     * VehicleDepositRefundCheckResponse. All four parameters are nullable and are added as they
     * are, without the setFilterNull call that PersonnelMobilizeService.getList makes.
     */
    fun checkVehicleDepositRefund(
        preId: String?,
        billType: String?,
        carType: String?,
        applyReason: String?
    ): Flow<VehicleDepositRefundCheckResponse> = RxHttp.postForm("/yzManageApp/bill/checkConflict")
        .add("preId", preId)
        .add("billType", billType)
        .add("carType", carType)
        .add("applyReason", applyReason)
        .toFlow(BaseRxHttp.wrapResponseParse<VehicleDepositRefundCheckResponse>(typeOf<VehicleDepositRefundCheckResponse>().javaType))
}
