/*
 * Fetches the audit record for one client change by id and passes it to setFlowCollectList, which
 * is told that the elements are DisplayableItem.
 */
package com.melleria.interior.mvvm.member.client.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChangeClientService

class AuditChangeClientRecordViewModel : BaseFlowViewModel() {

    fun getRecord(id: String) {
        setFlowCollectList(ChangeClientService.getRecord(id), DisplayableItem::class.java)
    }
}
