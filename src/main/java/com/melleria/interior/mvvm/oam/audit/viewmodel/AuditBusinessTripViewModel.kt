/*
 * Fetches one business trip application by id as BusinessTripResponse and inherits the audit
 * submission from the parent class.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.interior.mode.api.BusinessTripService
import com.melleria.interior.mvvm.oam.mode.response.BusinessTripResponse

class AuditBusinessTripViewModel : OAAuditBaseViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(BusinessTripService.getDetail(id), BusinessTripResponse::class.java)
    }
}
