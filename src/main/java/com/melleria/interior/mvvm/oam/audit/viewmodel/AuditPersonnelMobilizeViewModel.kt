/*
 * Fetches one personnel mobilize application by id as PersonnelMobilizeResponse, with the audit
 * submission inherited from OAAuditBaseViewModel.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.interior.mode.api.PersonnelMobilizeService
import com.melleria.interior.mvvm.oam.mode.response.PersonnelMobilizeResponse

class AuditPersonnelMobilizeViewModel : OAAuditBaseViewModel() {
    fun getDetail(id: String) {
        setFlowCollect(PersonnelMobilizeService.getDetail(id), PersonnelMobilizeResponse::class.java)
    }
}
