/*
 * Loads one page of transfer-image audit entries by car number, car type and audit status, and
 * collects them as DisplayableItem rows for the list adapter.
 */
package com.melleria.interior.mvvm.receipts.audit.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ImageService

class AuditTransferImageListViewModel : BaseFlowViewModel() {


    fun getList(
        limit: Int,
        offset: Int,
        carNo: String,
        mCarType: String,
        status: String, //审核状态
    ) {
        // The parameters go to ImageService in the order limit, offset, carNo, car type and
        // status.
        setFlowCollectList(
            ImageService.getTransferImageList(limit, offset, carNo, mCarType, status),
            DisplayableItem::class.java
        )
    }

}
