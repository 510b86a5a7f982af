/*
 * Same as the plain bid list view model, except the query map goes to getAuditList, so results
 * come from the audit list while keeping the ApplicationBidListBean item type.
 */
package com.melleria.interior.mvvm.member.applicationBid.viewmodel

import androidx.collection.ArrayMap

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ApplicationBidService
import com.melleria.interior.mvvm.member.mode.recycle.ApplicationBidListBean

class AuditApplicationBidListViewModel : BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            ApplicationBidService.getAuditList(arrayMap),
            ApplicationBidListBean::class.java
        )
    }
}
