/*
 * Requests the client list from MemberService and hands the call to setFlowCollectList with
 * CommonBaseDialogBean as the element class.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonMarketingDialogViewModel : BaseFlowViewModel() {
    fun getClientList() {
        setFlowCollectList(
            MemberService.getClientList(),
            CommonBaseDialogBean::class.java
        )
    }
}
