/*
 * Fetches the car list. getList passes the caller's query map unchanged to the service, and
 * setFlowCollectList collects the results as DisplayableItem, the type the adapter's delegates
 * check.
 */
package com.melleria.interior.mvvm.basics.financeClinchDealCar.viewmodel

import androidx.collection.ArrayMap

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ClinchDealCarService

class ClinchDealCarViewModel : BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            ClinchDealCarService.getClinchDealCarList(arrayMap),
            DisplayableItem::class.java,
        )
    }
}
