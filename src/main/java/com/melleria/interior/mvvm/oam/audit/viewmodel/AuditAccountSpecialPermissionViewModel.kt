/*
 * Fetches one account special permission application by id and inherits the audit submission from
 * OAAuditBaseViewModel.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.interior.mode.api.AccountSpecialPermissionService
import com.melleria.interior.mvvm.oam.mode.response.AccountSpecialPermissionApplicantResponse

class AuditAccountSpecialPermissionViewModel : OAAuditBaseViewModel() {

    /**
     * The class token tells setFlowCollect which type the detail flow's result carries.
     */
    fun getAccountSpecialPermissionApplicantDetail(id: String) {
        setFlowCollect(
            AccountSpecialPermissionService.getDetail(id),
            AccountSpecialPermissionApplicantResponse::class.java
        )
    }
}
