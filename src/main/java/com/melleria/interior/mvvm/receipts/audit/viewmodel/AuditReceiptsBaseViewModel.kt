/*
 * Loads receipt-audit details and submits approve or reject decisions for a receipts screen,
 * publishing every outcome through the loading, success and failure states inherited from
 * BaseFlowViewModel. Each state is keyed by a result class, with audit calls also carrying their
 * status value. Detail requests POST the same four form fields to the getCarBill endpoint. The car
 * cash pledge and auction audits run a chain when their payload has an id: update the receipt,
 * refetch the detail to get its current versionCode, then call receiptsAudit. Without an id they
 * go straight to receiptsAudit.
 */
package com.melleria.interior.mvvm.receipts.audit.viewmodel

import androidx.lifecycle.viewModelScope
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.config.getErrorCode
import com.melleria.interior.config.getErrorMsg
import com.melleria.interior.mode.api.AuctionRefundService
import com.melleria.interior.mode.api.AuditService
import com.melleria.interior.mode.api.CarCashPledgeAuctionService
import com.melleria.interior.mode.api.CarCashPledgeRefundService
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.OwnerTransferDepositRefundService
import com.melleria.interior.mode.bean.requst.ReceiptsCarCashPledgeRequest
import com.melleria.interior.mode.bean.response.AuctionBailRefundDetailResponse
import com.melleria.interior.mode.bean.response.ReceiptsAuditDetailResponse
import com.melleria.interior.mode.bean.response.ReceiptsCarCashPledgeAuctionDetailResponse
import com.melleria.interior.mode.bean.response.ReceiptsPreserveCostDetailResponse
import com.melleria.interior.mode.bean.response.VehicleDepositRefundCheckResponse
import com.melleria.interior.mode.bean.zip.ReceiptsPreserveCostDetailTypeZip
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpFormParam
import rxhttp.wrapper.parse.Parser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AuditReceiptsBaseViewModel : BaseFlowViewModel() {

    /**
     * 获取回执详情并与类型列表合并
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun getReceiptsAuditDetailType(
        id: String,
        billNo: String,
        dataType: String,
        billType: String
    ) {
        // The getCarBill endpoint and its four form fields are built the same way in
        // getReceiptsAuditDetail and receiptsAuditCarCashPledgeAfterUpdate, so any change to the
        // request shape must be made in all three places.
        val param: RxHttpFormParam = RxHttp.postInteriorParam("/yzManageApp/billCheck/getCarBill")
            .add("id", id)
            .add("billNo", billNo)
            .add("billType", billType)
            .add("dataType", dataType)
        val parser: Parser<ReceiptsPreserveCostDetailResponse> =
            BaseRxHttp.wrapResponseParse(typeOf<ReceiptsPreserveCostDetailResponse>().javaType)
        // zip waits for one value from each flow before it builds the combined object. If either
        // the detail request or the type list fails, the zipped flow fails and nothing is
        // combined.
        setFlowCollect(
            param.toFlow(parser).zip(CommonService.getPreserveTypeList(id)) { t1, t2 ->
                ReceiptsPreserveCostDetailTypeZip(t1, t2)
            },
            dataType = ReceiptsPreserveCostDetailTypeZip::class.java
        )
    }

    /**
     * 获取回执
     * @param id 合并申请编号
     * @parm billNo 申请单
     * @param dataType 凭证类型
     * @param billType 申请业务类型
     */
    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T> getReceiptsAuditDetail(
        id: String,
        billNo: String,
        dataType: String,
        billType: String
    ) {
        // The caller picks the response type, as in
        // getReceiptsAuditDetail<ReceiptsAuditDetailResponse>(...). The function is inline with a
        // reified T so that T is still known at runtime for parsing and for the result key.
        val param: RxHttpFormParam = RxHttp.postInteriorParam("/yzManageApp/billCheck/getCarBill")
            .add("id", id)
            .add("billNo", billNo)
            .add("billType", billType)
            .add("dataType", dataType)
        // typeOf keeps T's generic arguments, so a parameterised T is parsed with its element type
        // and not just its raw class.
        val parser: Parser<T> = BaseRxHttp.wrapResponseParse(typeOf<T>().javaType)
        // Results are published under the erased class T::class.java. Two calls whose T has the
        // same raw class but different type arguments therefore share one result key.
        setFlowCollect(
            param.toFlow(parser),
            T::class.java
        )
    }

    /**
     * 回执审核通过/驳回
     * @param id 合并申请编号
     * @param billNo 申请单号
     * @param dataType 凭证类型
     * @param billType 申请业务类型
     * @param status 状态
     * @param remark 备注
     * versionCode 版本号
     *
     */
    fun receiptsAudit(
        id: String,
        billNo: String,
        dataType: String,
        billType: String,
        status: Int,
        remark: String?,
        versionCode: String? //版本号
    ) {
        viewModelScope.launch {
            // The status is passed along with the loading, success and failure states, all under
            // the String key.
            setLoading(String::class.java, status)
            AuditService.receiptsAudit(
                id,
                billNo,
                dataType,
                billType,
                status,
                remark,
                versionCode
            )
                .onEach {
                    // Each emitted value is published as success under the String key with the
                    // same status that was used for loading.
                    setSuccess(String::class.java, it, status)
                }
                .catch { setFailed(String::class.java, it.getErrorCode(), it.getErrorMsg(), status) }
                .collect()
        }
    }

    /**
     * 处理车辆抵押车贷附件审核
     * request 带有 id 时先更新回执，再重新获取详情后审核；否则直接审核
     */
    fun receiptsAuditCarCashPledge(
        id: String,
        billNo: String,
        dataType: String,
        billType: String,
        status: Int,
        remark: String,
        request: ReceiptsCarCashPledgeRequest,
        versionCode: String?
    ) {
        // With no request id there is nothing to update first, so the audit goes out at once with
        // the caller's versionCode.
        if (request.id.isNullOrBlank()) {
            receiptsAudit(id, billNo, dataType, billType, status, remark, versionCode)
        } else {
            viewModelScope.launch {
                setLoading(String::class.java, status)
                // The update runs first. On this path the caller's versionCode is never used,
                // because the version comes from the detail that is fetched afterwards.
                CarCashPledgeRefundService.updateReceiptsService(request)
                    .onEach {
                        // This call starts its own coroutine and returns at once. The current
                        // collect finishes without waiting, and any later failure is reported from
                        // that new coroutine.
                        receiptsAuditCarCashPledgeAfterUpdate(
                            id, billNo, dataType, billType, status, remark
                        )
                    }
                    .catch { setFailed(String::class.java, it.getErrorCode(), it.getErrorMsg(), status) }
                    .collect()
            }
        }
    }

    /**
     * 车辆质押拍卖审核
     * @param detailResponse ReceiptsCarCashPledgeAuctionDetailResponse
     */
    fun receiptsAuditCarCashPledgeAuction(
        id: String,
        billNo: String,
        dataType: String,
        billType: String,
        status: Int,
        remark: String,
        detailResponse: ReceiptsCarCashPledgeAuctionDetailResponse,
        versionCode: String?
    ) {
        // This mirrors receiptsAuditCarCashPledge, with detailResponse acting both as the id check
        // and as the update payload.
        if (detailResponse.id.isNullOrBlank()) {
            receiptsAudit(id, billNo, dataType, billType, status, remark, versionCode)
        } else {
            viewModelScope.launch {
                setLoading(String::class.java, status)
                CarCashPledgeAuctionService.updateReceiptsServiceAuction(detailResponse)
                    .onEach {
                        receiptsAuditCarCashPledgeAfterUpdate(
                            id, billNo, dataType, billType, status, remark
                        )
                    }
                    .catch { setFailed(String::class.java, it.getErrorCode(), it.getErrorMsg(), status) }
                    .collect()
            }
        }
    }

    /**
     * 更新后重新获取回执详情，以最新版本号提交审核
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun receiptsAuditCarCashPledgeAfterUpdate(
        id: String,
        billNo: String,
        dataType: String,
        billType: String,
        status: Int,
        remark: String?
    ) {
        // Loading is set again here, and receiptsAudit sets it a third time. A successful chain
        // therefore emits several loading states before one success.
        viewModelScope.launch {
            setLoading(String::class.java, status)
            val param: RxHttpFormParam = RxHttp.postInteriorParam("/yzManageApp/billCheck/getCarBill")
                .add("id", id)
                .add("billNo", billNo)
                .add("billType", billType)
                .add("dataType", dataType)
            val parser: Parser<ReceiptsAuditDetailResponse> =
                BaseRxHttp.wrapResponseParse(typeOf<ReceiptsAuditDetailResponse>().javaType)
            param.toFlow(parser)
                .onEach { receiptsAudit(id, billNo, dataType, billType, status, remark, it.versionCode) }
                .catch { setFailed(String::class.java, it.getErrorCode(), it.getErrorMsg(), status) }
                .collect()
        }
    }

    /**
     * 获取车辆质押拍卖回执详情
     * @param id 回执Id
     */
    fun getAuctionBailRefundDetail(id: String?) {
        viewModelScope.launch {
            // These states carry no status value, unlike the audit calls, and are keyed only by
            // AuctionBailRefundDetailResponse.
            setLoading(AuctionBailRefundDetailResponse::class.java)
            // The id may be null and is passed on unchanged.
            AuctionRefundService.getAuctionBailRefund(id)
                .onEach {
                    setSuccess(AuctionBailRefundDetailResponse::class.java, it)
                }
                .catch {
                    setFailed(
                        AuctionBailRefundDetailResponse::class.java,
                        it.getErrorCode(),
                        it.getErrorMsg()
                    )
                }
                .collect()
        }
    }

    /**
     * 车辆押金退款校验
     * @param preId 主键ID
     * @param billType 申请单类型
     * @param carType 车类型
     * applyReason 申请原因
     */
    fun check(preId: String?, billType: String?, carType: String?, applyReason: String?) {
        // Collection, loading and failure handling are left to setFlowCollect, with the result
        // keyed by VehicleDepositRefundCheckResponse.
        setFlowCollect(
            OwnerTransferDepositRefundService.checkVehicleDepositRefund(
                preId,
                billType,
                carType,
                applyReason
            ),
            VehicleDepositRefundCheckResponse::class.java
        )
    }

}
