package com.melleria.interior.util

/**
 * 车险筛选
 */
object InsuranceFiltrate {

    /**
     * Integer codes, unlike the string codes in most filter objects.
     */
    const val PING_AN = 1

    const val PING_AN_MISTAKE = 2

}
