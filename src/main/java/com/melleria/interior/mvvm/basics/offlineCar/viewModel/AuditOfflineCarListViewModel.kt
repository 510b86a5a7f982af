/*
 * Requests the audit list of offline cars from OfflineCarManagerService using caller-built query
 * parameters, and hands the flow to the base list collector typed as AuditOfflineCarBean.
 */
package com.melleria.interior.mvvm.basics.offlineCar.viewModel

import androidx.collection.ArrayMap

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.OfflineCarManagerService
import com.melleria.interior.mvvm.basics.mode.recycle.AuditOfflineCarBean

class AuditOfflineCarListViewModel : BaseFlowViewModel() {

  fun getList(arrayMap: ArrayMap<String, Any>) {
    setFlowCollectList(
      OfflineCarManagerService.auditList(arrayMap),
      AuditOfflineCarBean::class.java
    )
  }

}
