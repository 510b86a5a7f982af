/*
 * Wraps the receipt and bill audit endpoints as RxHttp POST requests. Each request adds its
 * arguments as named params and parses the reply with a parser built from typeOf(...).javaType, so
 * generic element types survive. The list and record calls parse through toAwait, reshape the
 * result in map, then asFlow. The detail and audit calls pass the parser straight to toFlow. Each
 * function only builds a Flow; nothing is sent until it is collected.
 */
package com.melleria.interior.mode.api

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.response.ReceiptsAuditListResponse
import com.melleria.interior.mvvm.common.bean.DesignReviewProcessBean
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
 * 收据核单接口
 */
@OptIn(ExperimentalStdlibApi::class)
object AuditService {
    /**
     * 获取详情
     *
     */
    fun getReceiptsDetail(
        id: String,
        mKind: String
    ): Flow<List<DisplayableItem>> {
        // The single id is sent as both billNo and id. Inside map, recordService turns the parsed
        // process records into display items, so callers never see the raw beans.
        return RxHttp.postForm("/yzManageApp/checkRecord/getCheckRecord")
            .add("billNo", id)
            .add("id", id)
            .add("kind", mKind)
            .toAwait(BaseRxHttp.wrapResponseParse<List<DesignReviewProcessBean>>(typeOf<List<DesignReviewProcessBean>>().javaType))
            .map { it.recordService() }
            .asFlow()
    }

    /**
     * 获取列表
     *
     */
    fun getPendingList(
        carNo: String,
        member: String,
        carType: String,
        billType: String,
        dataType: String,
        limit: Int,
        offset: Int
    ): Flow<List<DisplayableItem>?> {
        // The value -100 means no filter: a carType of "-100" is sent as an empty string, while
        // any other value, e.g. "3", passes through unchanged. billType follows the same rule.
        return RxHttp.postInteriorParam("/yzManageApp/billCheck/getList")
            .add("carNo", carNo)
            .add("member", member)
            .add("carType", if (carType == "-100") "" else carType)
            .add("billType", if (billType == "-100") "" else billType)
            .add("dataType", dataType)
            .add("limit", limit)
            .add("offset", offset)
            .toAwait(BaseRxHttp.wrapResponseParse<ReceiptsAuditListResponse>(typeOf<ReceiptsAuditListResponse>().javaType))
            .map { response ->
                response.rows?.forEach {
                    // dataType is set on each row before initData is called on that row. A null
                    // rows list skips both steps and is returned as null.
                    it.dataType = dataType
                    it.initData()
                }
                response.rows
            }
            .asFlow()
    }

    /**
     * 获取详情
     *
     */
    inline fun <reified T : Any> getReceiptsAuditDetail(
        id: String,
        billNo: String,
        dataType: String,
        billType: String,
    ): Flow<T> {
        // T is reified, so the caller picks the response type at the call site. The parsed value
        // is emitted as-is, with no mapping.
        return RxHttp.postInteriorParam("/yzManageApp/billCheck/getCarBill")
            .add("id", id)
            .add("billNo", billNo)
            .add("billType", billType)
            .add("dataType", dataType)
            .toFlow(BaseRxHttp.wrapResponseParse<T>(typeOf<T>().javaType))
    }

    /**
     * 单据审核
     *
     * @param id 单据ID(id是出入库有效ID，出入前有效ID是库存ID)
     * @param billNo   单据编号 (相关单号)
     * @param dataType 出入库类型 ：0 出库单； 1入库单 ;   2费用单据
     * @param billType 单据类型 ：1出库单； 2文件转交单; 3财务收据单
     * @param status   审核状态 ： 1 通过； -1不通过； 2无需审核
     * @param remark   审核意见
     */
    fun receiptsAudit(
        id: String,
        billNo: String,
        dataType: String,
        billType: String,
        status: Int,
        remark: String?,
        versionCode: String?,
    ): Flow<String> {
        // The remark argument is sent under the key opinion. remark and versionCode are nullable
        // and are passed to add unchanged.
        return RxHttp.postInteriorParam("/yzManageApp/billCheck/check")
            .add("id", id)
            .add("billNo", billNo)
            .add("billType", billType)
            .add("status", status)
            .add("dataType", dataType)
            .add("opinion", remark)
            .add("versionCode", versionCode)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

}
