/*
 * Loads the details of one client change by id and passes the request to setFlowCollect, typed as
 * ChangeClientResponse.
 */
package com.melleria.interior.mvvm.member.client.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChangeClientService
import com.melleria.interior.mvvm.member.mode.response.ChangeClientResponse

class ChangeClientDetailViewModel : BaseFlowViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(ChangeClientService.getDetail(id), ChangeClientResponse::class.java)
    }
}
