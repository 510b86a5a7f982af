/*
 * Drives a member activity detail: it loads the MemberActivityResponse, saves participation or
 * cancellation, audits or withdraws receipts, and fetches bid cars from CommonService. Each method
 * hands its service call to setFlowCollect. All but getDetail also pass a third Int, either the
 * caller's flag or the status, next to the expected result class.
 */
package com.melleria.interior.mvvm.member.activity.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.MemberActivityService
import com.melleria.interior.mvvm.common.bean.CommonActivityBidCarResponse
import com.melleria.interior.mvvm.member.mode.request.MemberActivityCancelRequest
import com.melleria.interior.mvvm.member.mode.request.MemberActivityParticipateRequest
import com.melleria.interior.mvvm.member.mode.response.MemberActivityResponse

class MemberActivityViewModel : BaseFlowViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(
            MemberActivityService.getMemberActivityDetail(id),
            MemberActivityResponse::class.java
        )
    }

    /**
     * flag is not part of the request; it goes only to setFlowCollect, next to the String result
     * type.
     */
    fun saveParticipateActivity(request: MemberActivityParticipateRequest, flag: Int) {
        setFlowCollect(
            MemberActivityService.saveParticipateActivity(request),
            String::class.java, flag
        )
    }

    fun saveCancelActivity(request: MemberActivityCancelRequest, flag: Int) {
        setFlowCollect(
            MemberActivityService.saveCancelActivity(request),
            String::class.java, flag
        )
    }

    /**
     * status is used twice: once as a request field for the service, and once as the value passed
     * to setFlowCollect.
     */
    fun auditReceipts(id: String, status: Int, checkRemark: String) {
        setFlowCollect(
            MemberActivityService.auditReceipts(id, status, checkRemark),
            String::class.java, status
        )
    }


    fun withdrawReceipts(id: String, status: Int, remark: String) {
        setFlowCollect(
            MemberActivityService.withDrawReceipts(id, status, remark),
            String::class.java, status
        )
    }


    /**
     * Uses CommonService rather than MemberActivityService, with recordId, memberId and rellId as
     * the query.
     */
    fun getCarList(recordId: String, memberId: String, rellId: String, flag: Int) {
        setFlowCollect(
            CommonService.getMemberBidCarList(recordId, memberId, rellId),
            CommonActivityBidCarResponse::class.java, flag
        )
    }
}
