/*
 * Fetches one background account application by id for the audit screen.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.interior.mode.api.BackgroundAccountService
import com.melleria.interior.mvvm.oam.mode.response.BackgroundAccountApplicantResponse

class AuditBackgroundAccountViewModel : OAAuditBaseViewModel() {

    /**
     * The result is typed as BackgroundAccountApplicantResponse; audit comes from the parent
     * class.
     */
    fun getBackgroundAccountApplicantDetail(id: String) {
        setFlowCollect(
            BackgroundAccountService.getDetail(id),
            BackgroundAccountApplicantResponse::class.java
        )
    }
}
