/*
 * Saves a request or loads one record's detail by id. Each method passes the service flow and a
 * class token to the inherited setFlowCollect, and the class keeps no fields.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PersonnelMobilizeService
import com.melleria.interior.mvvm.oam.mode.request.PersonnelMobilizeRequest
import com.melleria.interior.mvvm.oam.mode.response.PersonnelMobilizeResponse

class PersonnelMobilizeViewModel : BaseFlowViewModel() {
    fun save(request: PersonnelMobilizeRequest) {
        setFlowCollect(PersonnelMobilizeService.save(request), String :: class.java)
    }

    fun getDetail(id: String) {
        // The detail comes from the service alone and is typed as PersonnelMobilizeResponse, with
        // no account info joined in.
        setFlowCollect(PersonnelMobilizeService.getDetail(id), PersonnelMobilizeResponse :: class.java)
    }
}
