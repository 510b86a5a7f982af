/*
 * Loads the cars for one carId as a list of PlaidCarBean by handing the CarService flow and the
 * element class to the inherited setFlowCollectList.
 */
package com.melleria.interior.mvvm.receipts.plaid.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarService
import com.melleria.interior.mode.bean.recycle.PlaidCarBean

/**
 * @ Pagename PlaidCarListViewModel
 */

class PlaidCarListViewModel : BaseFlowViewModel() {
    fun getCarList(carId: String) {
        setFlowCollectList(
            CarService.getPlaidCarList(carId),
            PlaidCarBean::class.java
        )
    }
}
