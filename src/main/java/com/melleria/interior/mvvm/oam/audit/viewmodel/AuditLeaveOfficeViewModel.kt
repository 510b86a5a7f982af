/*
 * Fetches one leave office application by id as LeaveOfficeResponse; getDetail returns whatever
 * setFlowCollect returns.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.interior.mode.api.LeaveOfficeService
import com.melleria.interior.mvvm.oam.mode.response.LeaveOfficeResponse

class AuditLeaveOfficeViewModel : OAAuditBaseViewModel(){
    fun getDetail(id:String)= setFlowCollect(LeaveOfficeService.getDetail(id), LeaveOfficeResponse::class.java)
}
