/*
 * Carries a total count and CarContractBean rows, both null by default.
 */
package com.melleria.interior.mvvm.basics.mode.response

import com.melleria.interior.mvvm.basics.mode.recycle.CarContractBean

class CarContractResponse(
    val total: Int? = null,
    val rows: List<CarContractBean>? = null
)
