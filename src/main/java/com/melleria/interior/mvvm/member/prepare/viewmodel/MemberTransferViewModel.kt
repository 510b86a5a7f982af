package com.melleria.interior.mvvm.member.prepare.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.PrepareMemberRegisterService
import com.melleria.interior.mvvm.common.bean.CommonTransferableOfficerBean

class MemberTransferViewModel : BaseFlowViewModel() {

    /**
     * Both ids may be null and are forwarded as given. The reply is parsed as a String.
     */
    fun transfer(receiptsId: String?, mId: String?) {
        setFlowCollect(PrepareMemberRegisterService.transferMember(receiptsId, mId), String::class.java)
    }

    /**
     * Both arguments are fixed literals, and the reply is parsed as a list of
     * CommonTransferableOfficerBean, the type the screen observes.
     */
    fun getPreservePersonalOrgPer() {
        setFlowCollectList(
            CommonService.getUserSeasonDepartment("66", ""),
            CommonTransferableOfficerBean::class.java
        )
    }
}
