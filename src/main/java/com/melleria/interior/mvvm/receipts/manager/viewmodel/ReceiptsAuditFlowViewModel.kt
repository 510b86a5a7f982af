/*
 * Fetches the audit detail for a receipt by id and kind and passes the list flow to
 * setFlowCollectList with DisplayableItem as the element type.
 */
package com.melleria.interior.mvvm.receipts.manager.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AuditService

class ReceiptsAuditFlowViewModel : BaseFlowViewModel() {

    fun getReceiptsDetail(id: String, kind: String) {
        setFlowCollectList(
            AuditService.getReceiptsDetail(id, kind),
            DisplayableItem::class.java,
        )
    }

}
