/*
 * Wraps one list of ReceiptsPlaidCar values, with data-class equality and copying.
 */
package com.melleria.interior.mode.event

import com.melleria.interior.mode.bean.response.ReceiptsPlaidCar

data class ReceiptsPlaidCarListEvent(val mCarList: List<ReceiptsPlaidCar>)
