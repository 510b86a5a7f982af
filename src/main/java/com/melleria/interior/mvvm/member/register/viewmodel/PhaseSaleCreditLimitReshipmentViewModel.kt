/*
 * Loads a member's details and submits a credit amount, each by handing the MemberService flow to
 * setFlowCollect; neither passes a tag, so the replies differ only by type, MemberInfoResponse
 * versus String.
 */
package com.melleria.interior.mvvm.member.register.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberService
import com.melleria.interior.mvvm.member.mode.response.MemberInfoResponse

class PhaseSaleCreditLimitReshipmentViewModel : BaseFlowViewModel() {



    /**
     * 获取会员信息
     */
    fun getMemberInfo(id: String) {
        setFlowCollect(MemberService.getMemberInfo(id), MemberInfoResponse::class.java)
    }

    /**
     * 授信
     */
    fun creditLimitReshipment(id: String, fpxyMoney: String) {
        setFlowCollect(
            MemberService.creditLimitReshipment(id, fpxyMoney),
            String::class.java
        )
    }



}
