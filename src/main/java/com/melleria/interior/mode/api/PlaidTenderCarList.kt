/*
 * Returns the tender-car rows, setting isSelected in place on each row whose carId equals some
 * selected car's id. An empty selection returns the rows untouched.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.recycle.PlaidCarBean
import com.melleria.interior.mode.bean.response.ReceiptsPlaidCar
import com.melleria.interior.mode.bean.response.ReceiptsPlaidTenderCarListResponse

fun ReceiptsPlaidTenderCarListResponse.plaidTenderCarListMap(array: ArrayList<ReceiptsPlaidCar>): List<PlaidCarBean>? {
    val arrayList = this

    if (array.isEmpty()) {
        return arrayList.rows

    } else {
        // mark the rows whose car is already in the given selection
        arrayList.rows?.apply {
            forEach {
                // For example, carIds 1, 2, 3 checked against ids [2] flag only row 2; no existing
                // flag is cleared.
                0.until(array.size).forEach {temp->
                    if(it.carId == array[temp].id){
                        it.isSelected = true
                    }
                }
            }

        }
        return arrayList.rows

    }

}
