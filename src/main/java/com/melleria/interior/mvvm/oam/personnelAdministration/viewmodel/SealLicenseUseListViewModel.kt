/*
 * Serves a list screen with filtered rows, cancelling one record by id, and status entries for a
 * kind. Each method passes a flow and a class token to the helpers inherited from
 * BaseFlowViewModel and keeps nothing between calls.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.SealLicenseUseService
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean
import com.melleria.interior.mvvm.oam.mode.recycle.SealLicenseUseApplicantBean

class SealLicenseUseListViewModel : BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>) {
        // The row type handed to setFlowCollectList is SealLicenseUseApplicantBean, so each list
        // item is handled as that class.
        setFlowCollectList(SealLicenseUseService.getList(arrayMap), SealLicenseUseApplicantBean :: class.java)
    }

    fun cancel(id: String) {
        setFlowCollect(SealLicenseUseService.cancel(id), String :: class.java)
    }

    fun getStatus(kind: String) {
        setFlowCollectList(CommonService.getOAReceiptsStatus(kind), ReceiptsStatusBean::class.java)
    }
}
