/*
 * Loads the offline car list as OfflineCarBean items and cancels single receipts, with both calls
 * going through OfflineCarManagerService.
 */
package com.melleria.interior.mvvm.basics.offlineCar.viewModel

import androidx.collection.ArrayMap

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.OfflineCarManagerService
import com.melleria.interior.mvvm.basics.mode.recycle.OfflineCarBean

class OfflineCarListViewModel : BaseFlowViewModel() {

  fun getList(arrayMap: ArrayMap<String, Any>) {
    setFlowCollectList(
      OfflineCarManagerService.getList(arrayMap),
      OfflineCarBean::class.java
    )
  }

  /**
   * 取消离店车
   */
  fun cancel(receiptId: String?) {
    // receiptId goes into the cancel request and is passed again as the named udf1 argument
    // alongside the String result type.
    setFlowCollect(
      OfflineCarManagerService.cancel(receiptId),
      String::class.java,
      udf1 = receiptId
    )
  }

}
