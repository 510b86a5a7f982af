/*
 * Backs a member conversion form. initReceipts fetches starting data for a member, getDetail loads
 * an existing record by id, and saveReceipts submits the request. Both loads are collected as
 * MemberConvertDetailResponse whether the form is new or existing, while saving is collected as a
 * String.
 */
package com.melleria.interior.mvvm.member.register.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberConvertService
import com.melleria.interior.mvvm.member.mode.request.MemberConvertRequest
import com.melleria.interior.mvvm.member.mode.response.MemberConvertDetailResponse

class MemberConvertViewModel : BaseFlowViewModel() {

    fun initReceipts(memberId: String?){
        setFlowCollect(MemberConvertService.initMemberConvert(memberId), MemberConvertDetailResponse::class.java)
    }

    fun getDetail(id: String?){
        setFlowCollect(MemberConvertService.getMemberConvertDetail(id), MemberConvertDetailResponse::class.java)
    }

    fun saveReceipts(request: MemberConvertRequest){
        setFlowCollect(MemberConvertService.saveMemberConvert(request), String::class.java)
    }

}
