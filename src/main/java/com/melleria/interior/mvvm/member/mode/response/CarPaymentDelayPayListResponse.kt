/*
 * Pairs CarPaymentDelayPayListBean rows with a total count.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.mvvm.member.mode.recycle.CarPaymentDelayPayListBean

/**
 * rows defaults to an empty list and is not nullable; total may be null.
 */
class CarPaymentDelayPayListResponse(
    val total: Int? = null,
    val rows: MutableList<CarPaymentDelayPayListBean> = mutableListOf()
)
