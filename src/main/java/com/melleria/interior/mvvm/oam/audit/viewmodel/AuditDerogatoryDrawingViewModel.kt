/*
 * Fetches one derogatory drawing application by id as DerogatoryDrawingResponse and inherits the
 * audit submission from OAAuditBaseViewModel.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.interior.mode.api.DerogatoryDrawingService
import com.melleria.interior.mvvm.oam.mode.response.DerogatoryDrawingResponse

class AuditDerogatoryDrawingViewModel : OAAuditBaseViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(DerogatoryDrawingService.getDetail(id), DerogatoryDrawingResponse::class.java)
    }
}
