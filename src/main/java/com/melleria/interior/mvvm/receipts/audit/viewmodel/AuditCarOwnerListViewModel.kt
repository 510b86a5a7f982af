/*
 * Loads one page of pending car-owner audit entries through AuditService.getPendingList and passes
 * the flow to setFlowCollectList as DisplayableItem rows. Paging uses the caller's limit and
 * offset.
 */
package com.melleria.interior.mvvm.receipts.audit.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AuditService

/**
 * @Description 车主审核列表模型
 */
class AuditCarOwnerListViewModel : BaseFlowViewModel() {

    fun getPendingList(
        carNo: String,
        carType: String,
        billType: String,
        dataType: String,
        limit: Int,
        offset: Int
    ) {
        // member is always sent empty, which is the only difference from the member list's
        // request.
        setFlowCollectList(
            AuditService.getPendingList(
                carNo = carNo,
                member = "",
                carType = carType,
                billType = billType,
                dataType = dataType,
                limit = limit,
                offset = offset
            ), DisplayableItem::class.java
        )
    }

}
