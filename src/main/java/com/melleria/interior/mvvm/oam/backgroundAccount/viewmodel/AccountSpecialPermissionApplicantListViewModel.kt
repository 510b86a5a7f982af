/*
 * Backs the account special-permission applicant list. getList takes a filter map, cancel takes a
 * record id, and getStatus takes a status kind. Each builds a service flow and hands it, with the
 * class token of the expected result, to setFlowCollect for a single value or setFlowCollectList
 * for a list.
 */
package com.melleria.interior.mvvm.oam.backgroundAccount.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AccountSpecialPermissionService
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean
import com.melleria.interior.mvvm.oam.mode.recycle.AccountSpecialPermissionApplicantBean

class AccountSpecialPermissionApplicantListViewModel : BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(AccountSpecialPermissionService.getList(arrayMap), AccountSpecialPermissionApplicantBean::class.java)
    }

    fun cancel(id: String){
        setFlowCollect(AccountSpecialPermissionService.cancel(id), String::class.java)
    }

    /**
     * The kind argument picks which set of OA receipt statuses is fetched from CommonService.
     */
    fun getStatus(kind: String){
        setFlowCollectList(CommonService.getOAReceiptsStatus(kind), ReceiptsStatusBean::class.java)
    }
}
