/*
 * Runs the maximum-price query for the entered text and hands its flow to the base view model,
 * which collects it as a list of DisplayableItem.
 */
package com.melleria.interior.mvvm.basics.priceQuery.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.BasisFunctionService

/**
 * 最高报价查询ViewModel
 */
class MaximumPriceQueryViewModel : BaseFlowViewModel() {

    fun getPriceQuery(inputText: String) {
        setFlowCollectList(
            BasisFunctionService.maximumPriceQuery(inputText),
            DisplayableItem::class.java
        )
    }
}
