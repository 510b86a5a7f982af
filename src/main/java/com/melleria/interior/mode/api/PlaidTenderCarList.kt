package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.recycle.PlaidCarBean
import com.melleria.interior.mode.bean.response.ReceiptsPlaidCar
import com.melleria.interior.mode.bean.response.ReceiptsPlaidTenderCarListResponse
import rxhttp.wrapper.coroutines.Await

suspend fun getPlaidTenderCarList(thisMap: Await<*>, array: ArrayList<ReceiptsPlaidCar>): List<PlaidCarBean>? {
    val arrayList = thisMap.await() as ReceiptsPlaidTenderCarListResponse

    // With no selection, the rows come back as sent, with selected left untouched.
    if (array.isEmpty()) {
        return arrayList.rows

    } else {
        // mark the rows whose car is already in the given selection
        arrayList.rows?.apply {
            forEach {
                // Every row is checked against every selected car; a match only sets selected,
                // never clears it.
                0.until(array.size).forEach {temp->
                    if(it.carId == array[temp].id){
                        it.selected = true
                    }
                }
            }

        }
        return arrayList.rows

    }

}
