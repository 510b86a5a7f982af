/*
 * Requests plaid tender cars filtered by car type, car number and status. The result is collected
 * as DisplayableItem, the element type that the delegate adapters work with.
 */
package com.melleria.interior.mvvm.receipts.plaid.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarService
import com.melleria.interior.mode.bean.response.ReceiptsPlaidCar
import java.util.ArrayList

/**
 * @ Pagename PlaidToChooseCarListViewModel
 */

class PlaidToChooseCarListViewModel : BaseFlowViewModel() {
    /**
     * limit and offset pick the page. array goes to the service alongside the filters without
     * being read or changed here.
     */
    fun getPlaidTenderCarList(
        carType: String,
        carNo: String,
        status: String,
        limit: Int,
        offset: Int,
        array: ArrayList<ReceiptsPlaidCar>
    ) {
        setFlowCollectList(
            CarService.getPlaidTenderCarList(
                carType, carNo, status, limit, offset, array
            ), DisplayableItem::class.java
        )
    }
}
