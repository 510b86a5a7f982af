/*
 * Loads a member's bid detail by member id through MemberService and collects it as a
 * MemberBidDetailResponse with the base helper.
 */
package com.melleria.interior.mvvm.member.register.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberService
import com.melleria.interior.mvvm.member.mode.response.MemberBidDetailResponse

class MemberBidDetailViewModel : BaseFlowViewModel(){

    fun getDetail(memberId: String){
        setFlowCollect(MemberService.getMemberBidDetail(memberId), MemberBidDetailResponse::class.java)
    }

}
