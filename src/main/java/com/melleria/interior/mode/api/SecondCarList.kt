/*
 * Returns a second-car list response's rows as they stand, without per-row preparation.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mvvm.basics.mode.recycle.SecondCarBean
import com.melleria.interior.mvvm.basics.mode.response.SecondCarListResponse

fun SecondCarListResponse.secondCarListMap(): List<SecondCarBean>? {
    // null rows return null.
    return rows
}
