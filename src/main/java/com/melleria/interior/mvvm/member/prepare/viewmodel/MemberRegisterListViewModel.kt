/*
 * Requests the prepared member register list with the given query parameters and hands the flow to
 * setFlowCollect, to be read as PrepareMemberRegisterListResponse.
 */
package com.melleria.interior.mvvm.member.prepare.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PrepareMemberRegisterService
import com.melleria.interior.mvvm.member.mode.response.PrepareMemberRegisterListResponse

class MemberRegisterListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollect(
            PrepareMemberRegisterService.getMemberList(arrayMap),
            PrepareMemberRegisterListResponse::class.java
        )
    }
}
