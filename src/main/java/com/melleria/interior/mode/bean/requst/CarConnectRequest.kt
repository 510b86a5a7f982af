/*
 * Mutable request holding a nullable oldUserId and a subList of CarConnectRequestBean entries,
 * which starts empty.
 */
package com.melleria.interior.mode.bean.requst

data class CarConnectRequest(
    var oldUserId: String? = null,
    var subList: ArrayList<CarConnectRequestBean> = arrayListOf()
)
