/*
 * Fetches the unpaid-car list from BasisFunctionService using the query parameters the caller
 * supplies, and passes that request to the base class's setFlowCollectList with UnpaidCarBean as
 * the element type.
 */
package com.melleria.interior.mvvm.basics.unpaidCar.viewmodel

import androidx.collection.ArrayMap

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.BasisFunctionService
import com.melleria.interior.mvvm.basics.mode.recycle.UnpaidCarBean

class UnpaidCarViewModel : BaseFlowViewModel() {

    fun getUnpaidCarList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(BasisFunctionService.getUnpaidCarList(arrayMap), UnpaidCarBean::class.java)
    }
}
