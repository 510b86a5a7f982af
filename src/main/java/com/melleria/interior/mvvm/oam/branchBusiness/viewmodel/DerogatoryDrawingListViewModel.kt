/*
 * Drives a derogatory drawing list: fetching entries, cancelling one by id, and loading the status
 * options for a receipt kind, each through an inherited collect helper.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.DerogatoryDrawingService
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean
import com.melleria.interior.mvvm.oam.mode.recycle.DerogatoryDrawingBean

class DerogatoryDrawingListViewModel : BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>) =
        setFlowCollectList(DerogatoryDrawingService.getList(arrayMap), DerogatoryDrawingBean::class.java)

    fun cancel(id: String) = setFlowCollect(DerogatoryDrawingService.cancel(id), String::class.java)

    /**
     * Statuses come from the shared CommonService, not DerogatoryDrawingService, keyed by the
     * given kind.
     */
    fun getStatus(kind: String) =
        setFlowCollectList(CommonService.getOAReceiptsStatus(kind), ReceiptsStatusBean::class.java)
}
