/*
 * Holds one row of a maximum-price query result: car details, the price and update time as
 * strings, and an optional numeric state alongside its status text.
 */
package com.melleria.interior.mvvm.basics.mode.recycle

class MaximumPriceQueryBean(
    val carId: String? = "",
    val carNo: String? = "",
    val brandNo: String? = "",
    val comName: String? = "",
    val maxPrice: String? = "",
    val updateTime: String? = "",
    val carState: Int? = null,
    val statusStr: String? = ""
)
