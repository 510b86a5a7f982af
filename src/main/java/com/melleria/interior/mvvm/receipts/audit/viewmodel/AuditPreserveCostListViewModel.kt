/*
 * Loads one page of pending preserve-cost audit entries through AuditService.getPendingList. The
 * member argument is fixed to an empty string, and results are collected as DisplayableItem rows.
 */
package com.melleria.interior.mvvm.receipts.audit.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AuditService

class AuditPreserveCostListViewModel : BaseFlowViewModel() {

    fun getPendingList(
        carNo: String,
        carType: String,
        billType: String,
        dataType: String,
        limit: Int,
        offset: Int
    ) {
        // The filter and paging values go through unchanged; only member is replaced by an empty
        // string.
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
