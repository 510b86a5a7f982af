/*
 * Wraps the member-activity and activity-contract HTTP endpoints as Kotlin Flows, each built by
 * RxHttp from a path plus form fields. Single-item and action calls use toFlow with a response
 * parser made from the reified Java type. List calls take a different path: toAwait parses the
 * response, map calls initData on every row, and asFlow turns that into a Flow. The object holds
 * no state, so calls can be made in any order. Each Flow emits one parsed result.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.member.mode.recycle.AuditMemberActivityListBean
import com.melleria.interior.mvvm.member.mode.recycle.MemberActivityCarListBean
import com.melleria.interior.mvvm.member.mode.recycle.MemberActivityContractListBean
import com.melleria.interior.mvvm.member.mode.recycle.MemberActivityListBean
import com.melleria.interior.mvvm.member.mode.request.MemberActivityCancelRequest
import com.melleria.interior.mvvm.member.mode.request.MemberActivityParticipateRequest
import com.melleria.interior.mvvm.member.mode.response.AuditMemberActivityListResponse
import com.melleria.interior.mvvm.member.mode.response.MemberActivityCarDetailResponse
import com.melleria.interior.mvvm.member.mode.response.MemberActivityCarListResponse
import com.melleria.interior.mvvm.member.mode.response.MemberActivityContractListResponse
import com.melleria.interior.mvvm.member.mode.response.MemberActivityContractResponse
import com.melleria.interior.mvvm.member.mode.response.MemberActivityListResponse
import com.melleria.interior.mvvm.member.mode.response.MemberActivityResponse
import com.melleria.interior.mvvm.member.mode.response.MemberActivityScheduleResponse
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * The opt-in is needed because every method uses typeOf<T>().javaType to hand the reified Java
 * type to wrapResponseParse.
 */
@OptIn(ExperimentalStdlibApi::class)
object MemberActivityService {

    //会员活动列表
    fun getMemberActivityList(arrayMap: ArrayMap<String, Any>): Flow<List<MemberActivityListBean>?> {
        // The filters in arrayMap are copied into the request by addAll. If the response has no
        // rows, the Flow emits null rather than an empty list. Otherwise onEach runs initData on
        // each row and emits that same list.
        return RxHttp.postInteriorParam("/yzManageApp/memberActive/getMemberActiveList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<MemberActivityListResponse>(typeOf<MemberActivityListResponse>().javaType))
            .map { it.rows?.onEach { it1 ->
                it1.initData()
            }}
            .asFlow()
    }

    //会员活动详情
    fun getMemberActivityDetail(id: String): Flow<MemberActivityResponse> {
        // Parses the reply straight into the detail response type, with no post-processing step.
        return RxHttp.postForm("/yzManageApp/memberActive/get")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<MemberActivityResponse>(typeOf<MemberActivityResponse>().javaType))
    }

    //会员参与活动
    fun saveParticipateActivity(request: MemberActivityParticipateRequest): Flow<String> {
        // Each request field is added as a form pair in the same order as the add calls below. The
        // builder is kept in a local and only becomes a Flow on return.
        val add = RxHttp.postForm("/yzManageApp/memberActive/saveMemberActive")
            .add("id", request.id)
            .add("memberId", request.memberId)
            .add("memberName", request.memberName)
            .add("activeId", request.activeId)
            .add("activeName", request.activeName)
            .add("isFreeze", request.isFreeze)
            .add("remark", request.remark)

        // The String returned by the server is emitted as it is.
        return add
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    //取消参与活动
    fun saveCancelActivity(request: MemberActivityCancelRequest): Flow<String> {
        // Beyond the participation fields, this sends the cancellation details rellId, carCount,
        // kcMomey and carIds as further form pairs.
        val postForm = RxHttp.postForm("/yzManageApp/memberActive/cannelActive")
            .add("id", request.id)
            .add("memberId", request.memberId)
            .add("memberName", request.memberName)
            .add("activeId", request.activeId)
            .add("activeName", request.activeName)
            .add("rellId", request.rellId)
            .add("carCount", request.carCount)
            .add("kcMomey", request.kcMomey)
            .add("remark", request.remark)
            .add("carIds", request.carIds)

        // Emits the server's String reply once the form above has been posted.
        return postForm
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    //作废活动，成功后返回该活动 id
    fun cancelActivity(id: String): Flow<String> {
        // The parsed String is discarded and map emits the id that was passed in. For example,
        // calling with "42" emits "42" no matter what the body holds, so a collector receives the
        // voided id only after the request succeeds.
        return RxHttp.postForm("/yzManageApp/memberActive/toVoid")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
            .map { id }
            .asFlow()
    }

    //参与活动车辆列表
    fun getActivityCarList(arrayMap: ArrayMap<String, Any>): Flow<List<MemberActivityCarListBean>?> {
        // Same list pattern as the activity list: addAll copies the filters, a null rows value
        // becomes a null emission, and initData runs on each row otherwise.
        return RxHttp.postInteriorParam("/yzManageApp/memberActive/getCarActiveList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<MemberActivityCarListResponse>(typeOf<MemberActivityCarListResponse>().javaType))
            .map { it.rows?.onEach {
                // Here the inner it is the car row; it shadows the outer it, which is the parsed
                // response.
                it.initData()
            }}
            .asFlow()
    }

    //参与活动车辆详情
    fun getActivityCarDetail(id: String): Flow<MemberActivityCarDetailResponse> {
        // Only the record id is sent, and the parsed car detail is emitted as is.
        return RxHttp.postForm("/yzManageApp/memberActive/getCarMsg")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<MemberActivityCarDetailResponse>(typeOf<MemberActivityCarDetailResponse>().javaType))
    }

    //会员活动审核列表
    fun getAuditMemberActivity(arrayMap: ArrayMap<String, Any>): Flow<List<AuditMemberActivityListBean>?> {
        // This list is built with postForm instead of postInteriorParam, but the rows handling is
        // the same: null passes through and initData runs on each row otherwise.
        return RxHttp.postForm("/yzManageApp/memberActive/getCheckList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<AuditMemberActivityListResponse>(typeOf<AuditMemberActivityListResponse>().javaType))
            .map { it.rows?.onEach { it1 ->
                it1.initData()
            }}
            .asFlow()
    }

    //会员活动审核
    fun auditReceipts(id: String, status: Int, checkRemark: String): Flow<String> {
        // status is sent as an Int form value next to the audit remark.
        return RxHttp.postForm("/yzManageApp/memberActive/check")
            .add("id", id)
            .add("status", status)
            .add("checkRemark", checkRemark)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    //活动参与审核
    fun withDrawReceipts(id: String, status: Int, remark: String): Flow<String> {
        // This path uses the /yz-houtai prefix, while every other call here goes under
        // /yzManageApp.
        return RxHttp.postForm("/yz-houtai/active/attend/check")
            .add("id", id)
            .add("status", status)
            .add("remark", remark)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    //生成活动合同
    fun activityContactSend(memberId: String, activeId: String, rellId: String): Flow<String> {
        // The three ids are sent as form fields, and the server's String reply is emitted.
        return RxHttp.postForm("/yzManageApp/memberContract/createContract")
            .add("memberId", memberId)
            .add("activeId", activeId)
            .add("rellId", rellId)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    //活动合同查看详情
    fun activityContactCheck(id: String?): Flow<MemberActivityContractResponse> {
        // id may be null and is handed to add as it stands.
        return RxHttp.postForm("/yzManageApp/memberContract/see")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<MemberActivityContractResponse>(typeOf<MemberActivityContractResponse>().javaType))
    }

    //活动合同列表
    fun activityContactList(arrayMap: ArrayMap<String, Any>): Flow<List<MemberActivityContractListBean>?> {
        // Contract rows get the same handling: a null rows value passes through, and initData runs
        // on each row otherwise.
        return RxHttp.postInteriorParam("/yzManageApp/memberContract/getList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<MemberActivityContractListResponse>(typeOf<MemberActivityContractListResponse>().javaType))
            .map { it.rows?.onEach {
                // As above, the inner it is the contract row, not the response.
                it.initData()
            }}
            .asFlow()
    }

    //作废活动合同
    fun activityContactCancel(id: String?): Flow<String> {
        // The server's String reply is emitted unchanged, unlike cancelActivity, which replaces it
        // with the id.
        return RxHttp.postForm("/yzManageApp/memberContract/toVoid")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    //活动时间节点
    fun getMemberActivitySchedule(id: String?): Flow<MemberActivityScheduleResponse> {
        // A nullable id goes to the getActiveCar path, and the reply is parsed into the schedule
        // response.
        return RxHttp.postForm("/yzManageApp/memberActive/getActiveCar")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<MemberActivityScheduleResponse>(typeOf<MemberActivityScheduleResponse>().javaType))
    }
}
