/*
 * Loads the list of car payment delay-pay records: getList passes the caller's query map to
 * CarPaymentDelayPayService.getList and hands that flow to setFlowCollectList with DisplayableItem
 * as the item type.
 */
package com.melleria.interior.mvvm.member.carPaymentDelayPay.viewmodel

import androidx.collection.ArrayMap

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarPaymentDelayPayService

class CarPaymentDelayPayListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            CarPaymentDelayPayService.getList(arrayMap),
            DisplayableItem::class.java
        )
    }

}
