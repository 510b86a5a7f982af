/*
 * Sends bid document requests to the server through RxHttp, grouped into general bid documents,
 * second-hand car bids, wholesale bids and bid audits. Reads post form fields and parse the reply
 * into a response bean. Save, submit and audit calls turn the whole bean into JSON and post it as
 * the request body. Each reply is unwrapped by BaseRxHttp.wrapResponseParse with a reflective Java
 * type built from typeOf. The two list calls await the parsed reply, reshape it, and then expose
 * it as a Flow. The object holds no state.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.recycle.AuditTenderBean
import com.melleria.interior.mode.bean.response.AuditTenderListResponse
import com.melleria.interior.mode.bean.response.ReceiptsManagerResponse
import com.melleria.interior.mode.bean.response.ReceiptsPlaidTenderResponse
import com.melleria.interior.mode.bean.response.ReceiptsSecondTenderResponse
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.util.toJson
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * 标书服务
 */
@OptIn(ExperimentalStdlibApi::class)
object TenderService {

    /**
     * 获取标书详情
     */
    fun getReceiptsTenderDetail(preId: String): Flow<ReceiptsTenderDetailResponse> {
        // The detail is looked up by preId, sent as a single form field.
        return RxHttp.postForm("/yzManageApp/bidDoc/get")
            .add("preId", preId)
            .toFlow(BaseRxHttp.wrapResponseParse<ReceiptsTenderDetailResponse>(typeOf<ReceiptsTenderDetailResponse>().javaType))
    }

    /**
     * 暂存标书数据
     */
    fun holdTender(response: ReceiptsTenderDetailResponse): Flow<String> {
        // The run block returns what addAll returns, so toFlow is chained onto the filled request.
        return RxHttp.postJson("/yzManageApp/bidDoc/save").run {
            // The bean is turned into a JSON string and its fields are added to the JSON body, so
            // every field the bean serializes reaches the server.
            addAll(response.toJson())
        }.toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * 提交标书数据
     */
    fun submitTender(response: ReceiptsTenderDetailResponse): Flow<String> {
        // Builds the same body as holdTender and differs only in the endpoint path.
        return RxHttp.postJson("/yzManageApp/bidDoc/submit").run {
            addAll(response.toJson())
        }.toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * -------------------------------标书管理-------------------------------
     */

    /**
     * 获取标书列表
     */
    fun getReceiptsManagerTender(arrayMap: ArrayMap<String, Any>): Flow<List<DisplayableItem>> {
        // Every entry of arrayMap is sent unchanged as a form field, so the caller sets paging and
        // filters.
        return RxHttp.postForm("/yzManageApp/bidDoc/getBidDocList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<ReceiptsManagerResponse>(typeOf<ReceiptsManagerResponse>().javaType))
            .map {
                // ReceiptsService.handleReceiptsManger turns the parsed reply into displayable
                // items, with "-1000" passed as its second argument.
                ReceiptsService.handleReceiptsManger(it, "-1000")
            }
            .asFlow()
    }

    /**
     * 收票 - 二手车标书管理
     */

    /**
     * 保存标书数据
     */
    fun holdSecondCarTender(response: ReceiptsSecondTenderResponse): Flow<String> {
        return RxHttp.postJson("/yzManageApp/secondCar/add").run {
            // Same JSON body pattern as holdTender, here for the second-hand car bean.
            addAll(response.toJson())
        }.toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * 提交标书数据
     */
    fun submitSecondCarTender(response: ReceiptsSecondTenderResponse): Flow<String> {
        return RxHttp.postJson("/yzManageApp/secondCar/submit").run {
            addAll(response.toJson())
        }.toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * 查询标书详情
     */
    fun getSecondCarTenderDetail(id: String): Flow<ReceiptsSecondTenderResponse> {
        // The id parameter is sent under the form key "carId".
        return RxHttp.postForm("/yzManageApp/secondCar/getBidDoc")
            .add("carId", id)
            .toFlow(BaseRxHttp.wrapResponseParse<ReceiptsSecondTenderResponse>(typeOf<ReceiptsSecondTenderResponse>().javaType))
    }

    /**
     * 收票 - 批发标书管理
     */

    /**
     * 保存标书数据
     */
    fun holdPlaidTender(response: ReceiptsPlaidTenderResponse): Flow<String> {
        return RxHttp.postJson("/yzManageApp/wholesale/add").run {
            // The wholesale bean is posted as JSON in the same way as the other save calls.
            addAll(response.toJson())
        }.toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * 提交标书数据
     */
    fun submitPlaidTender(response: ReceiptsPlaidTenderResponse): Flow<String> {
        return RxHttp.postJson("/yzManageApp/wholesale/submit").run {
            addAll(response.toJson())
        }.toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * 查询标书详情
     */
    fun getPlaidTenderDetail(carId: String): Flow<ReceiptsPlaidTenderResponse> {
        // Like the second-hand car detail, the key is sent as "carId".
        return RxHttp.postForm("/yzManageApp/wholesale/getBidDoc")
            .add("carId", carId)
            .toFlow(BaseRxHttp.wrapResponseParse<ReceiptsPlaidTenderResponse>(typeOf<ReceiptsPlaidTenderResponse>().javaType))
    }

    /**
     * ---------------------------标书审核--------------------------
     */

    /**
     * 获取标书审核列表
     */
    fun getAuditTenderList(arrayMap: ArrayMap<String, Any>) : Flow<List<AuditTenderBean>> {
        // All filter entries go out as form fields, as in getReceiptsManagerTender.
        return RxHttp.postForm("/yzManageApp/bidDocCheck/getList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<AuditTenderListResponse>(typeOf<AuditTenderListResponse>().javaType))
            .map {
                // initData runs on each row before the list is returned, so collectors only see
                // rows that are already prepared. If rows is null, this step is skipped.
                it.rows?.forEach { bean ->
                    bean.initData()
                }
                it.rows
            }
            .asFlow()
    }

    /**
     * 提交审核标书数据
     */
    fun auditTenderData(response: ReceiptsTenderDetailResponse): Flow<String> {
        // The audit call reuses the general bid detail bean as its JSON body.
        return RxHttp.postJson("/yzManageApp/bidDocCheck/check").run {
            addAll(response.toJson())
        }.toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * 红冲
     */
    fun tenderRedDashed(id: String, versionCode: String?): Flow<String> {
        // Both id and versionCode are sent as form fields, and the reply is parsed as a String.
        return RxHttp.postForm("/yzManageApp/bidDocCheck/hongChong")
            .add("id", id)
            .add("versionCode", versionCode)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

}
