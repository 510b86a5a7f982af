/*
 * Backs the background-account applicant list. getList takes a filter map, cancel takes a record
 * id, and getStatus takes a status kind. Each passes the resulting service flow and its result
 * class to the inherited collect helpers, using the list variant for lists and the single-value
 * variant for cancel.
 */
package com.melleria.interior.mvvm.oam.backgroundAccount.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.BackgroundAccountService
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean
import com.melleria.interior.mvvm.oam.mode.recycle.BackgroundAccountApplicantBean

class BackgroundAccountApplicantListViewModel : BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(BackgroundAccountService.getList(arrayMap), BackgroundAccountApplicantBean::class.java)
    }

    fun cancel(id: String){
        setFlowCollect(BackgroundAccountService.cancel(id), String::class.java)
    }

    fun getStatus(kind: String){
        setFlowCollectList(CommonService.getOAReceiptsStatus(kind), ReceiptsStatusBean::class.java)
    }
}
