/*
 * Serves the client-change audit screen with two requests. getDetail loads one change as a
 * ChangeClientResponse, and audit submits a decision whose result is typed as a String.
 */
package com.melleria.interior.mvvm.member.client.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChangeClientService
import com.melleria.interior.mvvm.member.mode.response.ChangeClientResponse

class AuditChangeClientViewModel : BaseFlowViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(ChangeClientService.getDetail(id), ChangeClientResponse::class.java)
    }

    fun audit(id: String, status: Int, checkRemark: String) {
        // The status is given to setFlowCollect a second time as an extra argument, so the base
        // class receives the chosen decision along with the request.
        setFlowCollect(ChangeClientService.audit(id, status, checkRemark), String::class.java, status)
    }
}
