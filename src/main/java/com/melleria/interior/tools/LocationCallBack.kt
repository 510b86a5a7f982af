/*
 * Callback contract that receives a nullable location bean and a status flag with source text.
 */
package com.melleria.interior.tools

import com.melleria.interior.mvvm.common.bean.LocationLatLngBean

interface LocationCallBack {
    fun onLocation(pLastLocation: LocationLatLngBean?)
    fun onStatus(status: Boolean,source: String?)
}
