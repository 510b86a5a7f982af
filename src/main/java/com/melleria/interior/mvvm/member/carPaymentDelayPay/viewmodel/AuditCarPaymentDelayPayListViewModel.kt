/*
 * Loads the audit list of car payment delay-pay records: getList passes the caller's query map to
 * CarPaymentDelayPayService.getAuditList and hands that flow to setFlowCollectList with
 * DisplayableItem as the item type.
 */
package com.melleria.interior.mvvm.member.carPaymentDelayPay.viewmodel

import androidx.collection.ArrayMap

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarPaymentDelayPayService

class AuditCarPaymentDelayPayListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            CarPaymentDelayPayService.getAuditList(arrayMap),
            DisplayableItem::class.java
        )
    }

}
