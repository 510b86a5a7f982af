/*
 * Fetches one leave application by id as LeaveResponse; getDetail returns whatever setFlowCollect
 * returns.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.interior.mode.api.LeaveService
import com.melleria.interior.mvvm.oam.mode.response.LeaveResponse

class AuditLeaveViewModel : OAAuditBaseViewModel(){
    fun getDetail(id:String)= setFlowCollect(LeaveService.getDetail(id), LeaveResponse::class.java)
}
