/*
 * Serves a list screen with three separate calls: filtered rows, cancelling a record by id, and
 * status entries for a kind. Each method passes a flow and a class token to helpers inherited from
 * BaseFlowViewModel.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.OtherApplicantService
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean
import com.melleria.interior.mvvm.oam.mode.recycle.OtherApplicantBean

class OtherApplyListViewModel : BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(OtherApplicantService.getList(arrayMap), OtherApplicantBean::class.java)
    }

    fun cancel(id: String) {
        setFlowCollect(OtherApplicantService.cancel(id), String :: class.java)
    }

    /**
     * The kind string goes straight to CommonService.getOAReceiptsStatus, and the results are
     * handled as ReceiptsStatusBean rows, the same call used by the other list models that offer
     * getStatus.
     */
    fun getStatus(kind: String) {
        setFlowCollectList(CommonService.getOAReceiptsStatus(kind), ReceiptsStatusBean::class.java)
    }
}
