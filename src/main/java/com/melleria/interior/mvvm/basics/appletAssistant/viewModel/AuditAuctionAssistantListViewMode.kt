/*
 * Requests the audit list of auction assistant records, passing the caller's ArrayMap of query
 * values straight to the service and reading each entry as an AuditAuctionAssistantListBean.
 */
package com.melleria.interior.mvvm.basics.appletAssistant.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AppletAssistantService
import com.melleria.interior.mvvm.basics.mode.recycle.AuditAuctionAssistantListBean

class AuditAuctionAssistantListViewMode : BaseFlowViewModel() {

     fun getList(arrayMap: ArrayMap<String, Any>) {
         setFlowCollectList(
            AppletAssistantService.getAuditAuctionAssistantList(arrayMap),
             AuditAuctionAssistantListBean::class.java
        )
    }
}
