/*
 * Fetches one seal or license use application by id as SealLicenseUseApplicantResponse and
 * inherits the audit submission.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.interior.mode.api.SealLicenseUseService
import com.melleria.interior.mvvm.oam.mode.response.SealLicenseUseApplicantResponse

class AuditSealLicenseUseViewModel : OAAuditBaseViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(SealLicenseUseService.getDetail(id), SealLicenseUseApplicantResponse::class.java)
    }
}
