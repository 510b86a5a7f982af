/*
 * Loads one page of pending audit entries filtered by the caller's member value, with car number,
 * car type, bill type, data type, limit and offset. Results go through setFlowCollectList as
 * DisplayableItem rows.
 */
package com.melleria.interior.mvvm.receipts.audit.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AuditService

class AuditMemberListViewModel : BaseFlowViewModel() {

    fun getPendingList(
        carNo: String,
        member: String,
        carType: String,
        billType: String,
        dataType: String,
        limit: Int,
        offset: Int
    ) {
        // Same request as the car-owner and preserve-cost lists, except that member is passed on
        // instead of fixed to an empty string.
        setFlowCollectList(
            AuditService.getPendingList(
                carNo = carNo,
                member = member,
                carType = carType,
                billType = billType,
                dataType = dataType,
                limit = limit,
                offset = offset
            ), DisplayableItem::class.java
        )
    }

}
