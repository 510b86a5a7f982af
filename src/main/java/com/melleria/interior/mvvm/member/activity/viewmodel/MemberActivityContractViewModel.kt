/*
 * Loads one contract's MemberActivityContractResponse by id, and sends a contract for a given
 * member, activity and rellId. Both calls go through setFlowCollect; the send expects a String
 * result.
 */
package com.melleria.interior.mvvm.member.activity.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberActivityService
import com.melleria.interior.mvvm.member.mode.response.MemberActivityContractResponse

class MemberActivityContractViewModel : BaseFlowViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(
            MemberActivityService.activityContactCheck(id),
            MemberActivityContractResponse::class.java
        )
    }


    fun sendData(memberId: String, activeId: String, rellId: String) {
        setFlowCollect(
            MemberActivityService.activityContactSend(memberId, activeId, rellId),
            String::class.java
        )
    }

}
