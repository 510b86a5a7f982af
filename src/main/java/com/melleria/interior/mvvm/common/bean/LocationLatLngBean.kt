package com.melleria.interior.mvvm.common.bean

/**
 * @description 定位
 */
class LocationLatLngBean (
    val mLatitude: Double? = 0.0,
    val mLongitude: Double? = 0.0,
    val province: String? = "",
    val city: String? = "",
    val district: String? = "",
    val address: String? = "",
)
