/*
 * Loads one member register detail by receipt id and saves a register request, each passing the
 * service flow to setFlowCollect with its expected response class.
 */
package com.melleria.interior.mvvm.member.prepare.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PrepareMemberRegisterService
import com.melleria.interior.mvvm.member.mode.request.PrepareMemberRegisterRequest
import com.melleria.interior.mvvm.member.mode.response.PrepareMemberRegisterDetailResponse

class MemberRegisterViewModel : BaseFlowViewModel() {

    fun getDetail(receiptsId: String?) {
        setFlowCollect(
            PrepareMemberRegisterService.getMemberDetail(receiptsId),
            PrepareMemberRegisterDetailResponse::class.java
        )
    }

    /**
     * A save reply is read as a plain String, not as a detail object.
     */
    fun save(request: PrepareMemberRegisterRequest) {
        setFlowCollect(PrepareMemberRegisterService.saveMember(request), String::class.java)
    }
}
