/*
 * Loads the audit check history for one complaint id. It collects the history as a list typed by
 * the DisplayableItem interface rather than a single bean class.
 */
package com.melleria.interior.mvvm.complaint.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ComplaintService

class ComplaintAuditRecordViewModel : BaseFlowViewModel() {

    fun getRecord(id: String) {
        setFlowCollectList(ComplaintService.getAuditCheckRecord(id), DisplayableItem::class.java)
    }
}
