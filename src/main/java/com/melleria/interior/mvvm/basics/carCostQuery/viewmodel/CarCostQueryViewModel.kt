/*
 * Runs the car cost search for the entered text and passes the service result, typed as
 * CarCostQueryBean, to the list-flow handling inherited from BaseFlowViewModel.
 */
package com.melleria.interior.mvvm.basics.carCostQuery.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.BasisFunctionService
import com.melleria.interior.mvvm.basics.mode.recycle.CarCostQueryBean

class CarCostQueryViewModel : BaseFlowViewModel() {

    fun carCostQuery(inputText: String) {
        setFlowCollectList(
            BasisFunctionService.carCostQuery(inputText),
            CarCostQueryBean::class.java
        )
    }
}
