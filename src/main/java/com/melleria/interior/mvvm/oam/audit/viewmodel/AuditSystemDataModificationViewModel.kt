/*
 * Fetches one system data modification application by id for the audit screen.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.interior.mode.api.SystemDataModificationService
import com.melleria.interior.mvvm.oam.mode.response.SystemDataModificationApplicantResponse

class AuditSystemDataModificationViewModel : OAAuditBaseViewModel() {

    /**
     * The result is typed as SystemDataModificationApplicantResponse; the audit submission comes
     * from OAAuditBaseViewModel.
     */
    fun getDetail(id: String) {
        setFlowCollect(
            SystemDataModificationService.getDetail(id),
            SystemDataModificationApplicantResponse::class.java
        )
    }
}
