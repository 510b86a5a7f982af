/*
 * Loads the audit history for one application as a list of DisplayableItem.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.OAAuditService

class OAAuditRecordViewModel : BaseFlowViewModel() {

    /**
     * Both id and kind go to OAAuditService.getRecode, so one id can have different records under
     * each kind.
     */
    fun getRecord(id: String, kind: String) {
        setFlowCollectList(OAAuditService.getRecode(id, kind), DisplayableItem::class.java)
    }
}
