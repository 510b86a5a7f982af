/*
 * Backs a list of system data modification applications: fetch by filter map, cancel by id, and
 * status options by receipt kind, each routed to an inherited collect helper.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.SystemDataModificationService
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean
import com.melleria.interior.mvvm.oam.mode.recycle.SystemDataModificationApplicantBean

class SystemDataModificationListViewModel : BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>) =
        setFlowCollectList(SystemDataModificationService.getList(arrayMap), SystemDataModificationApplicantBean::class.java)

    fun cancel(id: String) = setFlowCollect(SystemDataModificationService.cancel(id), String::class.java)

    /**
     * Statuses are looked up through CommonService by kind, not through
     * SystemDataModificationService.
     */
    fun getStatus(kind: String) =
        setFlowCollectList(CommonService.getOAReceiptsStatus(kind), ReceiptsStatusBean::class.java)
}
