/*
 * Saves a request or fetches one record's detail by id. Each method hands the service flow and a
 * class token to the inherited setFlowCollect.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.LeaveService
import com.melleria.interior.mvvm.oam.mode.request.LeaveRequest
import com.melleria.interior.mvvm.oam.mode.response.LeaveResponse

class LeaveViewModel : BaseFlowViewModel() {
    fun save(request: LeaveRequest) {
        // The class token is String, so the save reply is handled as text rather than as a
        // LeaveResponse.
        setFlowCollect(LeaveService.save(request), String:: class.java)
    }

    fun getDetail(id: String) {
        setFlowCollect(LeaveService.getDetail(id), LeaveResponse :: class.java)
    }
}
