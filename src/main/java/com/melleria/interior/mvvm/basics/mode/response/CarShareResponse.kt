/*
 * Carries a share URL and a car ID, both nullable.
 */
package com.melleria.interior.mvvm.basics.mode.response

class CarShareResponse(
    val url: String? = null,// 地址
    val carId: String? = null// 车辆ID
)
