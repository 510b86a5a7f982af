/*
 * Fetches a member's info by id as MemberInfoResponse and submits edits as a MemberChangeRequest,
 * collecting a String result. Both calls go through the base view model's setFlowCollect.
 */
package com.melleria.interior.mvvm.member.register.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberService
import com.melleria.interior.mvvm.member.mode.request.MemberChangeRequest
import com.melleria.interior.mvvm.member.mode.response.MemberInfoResponse

class MemberInfoViewModel : BaseFlowViewModel(){

    fun getMemberInfo(id: String){
        setFlowCollect(MemberService.getMemberInfo(id), MemberInfoResponse::class.java)
    }

    fun updateMemberInfo(request: MemberChangeRequest){
        setFlowCollect(MemberService.updateMemberInfo(request), String::class.java)
    }
}
