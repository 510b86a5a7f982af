/*
 * Lists problem vehicle approval entries and cancels one by id, handing each service call and its
 * target class to an inherited collect helper.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ProblemVehicleService
import com.melleria.interior.mvvm.oam.mode.recycle.ProblemVehicleApprovalBean

class ProblemVehicleApprovalListViewModel : BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>) = setFlowCollectList(ProblemVehicleService.getList(arrayMap),ProblemVehicleApprovalBean::class.java)

    fun cancel(id: String) = setFlowCollect(ProblemVehicleService.cancel(id), String::class.java)
}
