/*
 * Submits a new-member request through MemberService.addMember and has the base flow view model
 * collect the result as a String.
 */
package com.melleria.interior.mvvm.member.register.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberService
import com.melleria.interior.mvvm.member.mode.request.MemberAddRequest

class MemberAddViewModel : BaseFlowViewModel(){

    fun addMember(request: MemberAddRequest){
        setFlowCollect(MemberService.addMember(request), String::class.java)
    }

}
