/*
 * Wraps backend POST endpoints as Kotlin Flows built with RxHttp, so each method only assembles a
 * request and the call runs when the Flow is collected. Requests go out in three ways: a JSON body
 * built from a request object's toJson output, a form with named fields, or postInteriorParam.
 * Single-object methods parse the response straight into their type. List methods parse a wrapper
 * response, pull its list out with newAwait, then turn the result back into a Flow with asFlow.
 * The object keeps no state, so calls need no particular order.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mode.bean.requst.AppletAccreditRequest
import com.melleria.interior.mvvm.basics.mode.recycle.AccreditPhoneInfoBean
import com.melleria.interior.mvvm.basics.mode.recycle.AuditAuctionAssistantListBean
import com.melleria.interior.mvvm.basics.mode.recycle.CarContractBean
import com.melleria.interior.mvvm.basics.mode.request.AuctionAssistantRequest
import com.melleria.interior.mvvm.basics.mode.response.AccreditPhoneInfoResponse
import com.melleria.interior.mvvm.basics.mode.response.AppletAccreditResponse
import com.melleria.interior.mvvm.basics.mode.response.AuctionAssistantContractResponse
import com.melleria.interior.mvvm.basics.mode.response.AuctionAssistantResponse
import com.melleria.interior.mvvm.basics.mode.response.AuditAuctionAssistantListResponse
import com.melleria.interior.mvvm.basics.mode.response.CarContractResponse
import com.melleria.interior.util.toJson
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.newAwait
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

@OptIn(ExperimentalStdlibApi::class)
object AppletAssistantService {

    /**
     * Passes every entry that request.toJson produces to the JSON body, and the Flow emits the
     * response parsed as a String.
     */
    fun addAccredit(request: AppletAccreditRequest): Flow<String> {
        return RxHttp.postJson("/yzManageApp/miniUserController/addMiniUser")
            .addAll(request.toJson())
            .toFlow()
    }


    fun getAccredit(carType: String, preId: String): Flow<AppletAccreditResponse> {
        return RxHttp.postForm("/yzManageApp/miniUserController/getMiniUserDTO")
            .add("carType", carType)
            .add("preId", preId)
            .toFlow<AppletAccreditResponse>()
    }

    /**
     * Both arguments are nullable and are passed to add without checks. The server receives phone
     * under the key telephone.
     */
    fun checkAccreditPhone(phone: String?, preId: String?): Flow<List<AccreditPhoneInfoBean>> {
        return RxHttp.postForm("/yzManageApp/miniUserController/checkUserTele")
            .add("telephone", phone)
            .add("preId", preId)
            .toAwait<AccreditPhoneInfoResponse>()
            .newAwait {
                // Only the wrapper's list is emitted, and the rest of AccreditPhoneInfoResponse is
                // dropped.
                it.list
            }.asFlow()
    }



    /**
     * Every entry of the caller's map becomes a request parameter, so the map's keys must match
     * the names the endpoint expects.
     */
    fun getAuditAuctionAssistantList(arrayMap: ArrayMap<String, Any>): Flow<List<AuditAuctionAssistantListBean>> {
        return RxHttp.postInteriorParam("/yzManageApp/oriownerCar/getList")
            .addAll(arrayMap)
            .toAwait<AuditAuctionAssistantListResponse>()
            .newAwait {
                // Each row runs initData before it is emitted, so collectors get rows that are
                // already set up. The safe call skips the loop when rows is null.
                it.rows?.forEach { bean ->
                    bean.initData()
                }
                it.rows
            }.asFlow()
    }

    /**
     * Looks up the record by its id. getAuctionAssistantDetailByPreId returns the same response
     * type from a preId instead.
     */
    fun getAuctionAssistantDetail(id: String): Flow<AuctionAssistantResponse> {
        return RxHttp.postInteriorParam("/yzManageApp/oriownerCar/get")
            .add("id", id)
            .toFlow<AuctionAssistantResponse>()
    }


    fun getAuctionAssistantDetailByPreId(preId: String): Flow<AuctionAssistantResponse> {
        return RxHttp.postInteriorParam("/yzManageApp/oriownerCar/getByPreId")
            .add("preId", preId)
            .toFlow<AuctionAssistantResponse>()
    }


    /**
     * All four values are sent as separate parameters, with status kept as an Int.
     */
    fun auditAuctionAssistant(
        id: String, checkRemark: String, status: Int, kind: String
    ): Flow<String> {
        return RxHttp.postInteriorParam("/yzManageApp/oriownerCar/check")
            .add("id", id)
            .add("checkRemark", checkRemark)
            .add("status", status)
            .add("kind", kind)
            .toFlow()
    }

    fun getContractUrl(preId: String?): Flow<AuctionAssistantContractResponse> {
        return RxHttp.postInteriorParam("/yzManageApp/carContract/addOrSee")
            .add("preId", preId)
            .toFlow<AuctionAssistantContractResponse>()
    }

    /**
     * Uses the same nullable preId key as getContractUrl but a different endpoint.
     */
    fun cancelContract(preId: String?): Flow<String> {
        return RxHttp.postInteriorParam("/yzManageApp/carContract/toVoid")
            .add("preId", preId)
            .toFlow()
    }

    fun getAuditContractList(arrayMap: ArrayMap<String, Any>): Flow<List<CarContractBean>> {
        return RxHttp.postInteriorParam("/yzManageApp/carContract/getCheckList")
            .addAll(arrayMap)
            .toAwait<CarContractResponse>()
            .newAwait {
                // Rows are passed through unchanged. Unlike getAuditAuctionAssistantList, this
                // method runs no per-row initData step.
                it.rows
            }.asFlow()
    }

    /**
     * Sends receiptsId to the server under the key id.
     */
    fun getAuditContractUrl(receiptsId: String): Flow<AuctionAssistantContractResponse> {
        return RxHttp.postInteriorParam("/yzManageApp/carContract/toCheck")
            .add("id", receiptsId)
            .toFlow<AuctionAssistantContractResponse>()
    }


    /**
     * Posts a form rather than going through postInteriorParam. All three values are required
     * non-null strings.
     */
    fun checkCardNoPhone(receiptsId: String, cardNo: String,userTele:String): Flow<String> {
        return RxHttp.postForm("/yzManageApp/miniApp/checkCardNoAndUserTele")
            .add("id", receiptsId)
            .add("cardNo", cardNo)
            .add("userTele", userTele)
            .toFlow()
    }

    fun saveHandoverMsg(request: AuctionAssistantRequest):Flow<String>{
        return RxHttp.postJson("/yzManageApp/miniApp/saveHandoverMsg")
            .addAll(request.toJson())
            .toFlow()
    }


    /**
     * Serializes the same request type in the same way as saveHandoverMsg, so the only difference
     * between them is the endpoint path.
     */
    fun holdHandoverMsg(request: AuctionAssistantRequest):Flow<String>{
        return RxHttp.postJson("/yzManageApp/miniApp/save")
            .addAll(request.toJson())
            .toFlow()
    }



}
