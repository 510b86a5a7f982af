/*
 * Submits a request or loads one record's detail. Each method passes the service flow and a class
 * token to the inherited setFlowCollect, and there are no fields.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.LeaveOfficeService
import com.melleria.interior.mvvm.oam.mode.request.LeaveOfficeRequest
import com.melleria.interior.mvvm.oam.mode.response.LeaveOfficeResponse

class LeaveOfficeViewModel : BaseFlowViewModel() {
    fun save(request: LeaveOfficeRequest) {
        setFlowCollect(LeaveOfficeService.save(request), String::class.java)
    }

    fun getDetail(id: String) {
        // Unlike the zipped detail calls in BusinessTripViewModel and OtherApplyViewModel, this
        // one loads the record without the account info.
        setFlowCollect(LeaveOfficeService.getDetail(id), LeaveOfficeResponse::class.java)
    }
}
