/*
 * Loads the in and out record list for one id through setFlowCollectList, with TreasuryRecordBean
 * as the item class.
 */
package com.melleria.interior.mvvm.warehouseManager.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TreasuryService
import com.melleria.interior.mode.bean.recycle.TreasuryRecordBean

class TreasuryRecordViewModel : BaseFlowViewModel() {

    /**
     * isTemp is forwarded as is to inOutRecord.
     */
    fun getRecord(id: String, isTemp: Int) {
        setFlowCollectList(
            TreasuryService.inOutRecord(id, isTemp),
            TreasuryRecordBean::class.java
        )
    }

}
