/*
 * Wraps accident car auction list calls for a screen: each method hands a service call and its
 * target class to an inherited collect helper.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AccidentCarAuctionService
import com.melleria.interior.mvvm.oam.mode.recycle.AccidentCarAuctionApplicantBean

class AccidentCarAuctionListViewModel : BaseFlowViewModel() {
    /**
     * The arrayMap is passed straight to the service.
     */
    fun getList(arrayMap: ArrayMap<String, Any>) =
        setFlowCollectList(AccidentCarAuctionService.getList(arrayMap), AccidentCarAuctionApplicantBean::class.java)

    fun cancel(id: String) = setFlowCollect(AccidentCarAuctionService.cancel(id), String::class.java)
}
