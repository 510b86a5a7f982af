/*
 * Middle address level, whose nullable children list holds AddressAreaBean entries.
 */
package com.melleria.interior.mode.bean.recycle

import java.util.ArrayList

data class AddressCityBean(
        var value: String? = null,
        var label: String? = null,
        var children: ArrayList<AddressAreaBean>? = null
)
