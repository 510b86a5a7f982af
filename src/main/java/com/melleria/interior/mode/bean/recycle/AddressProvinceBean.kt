/*
 * Top address level, whose nullable children hold AddressCityBean entries, which in turn hold
 * areas.
 */
package com.melleria.interior.mode.bean.recycle

import java.util.ArrayList

data class AddressProvinceBean(
        var value: String? = null,
        var label: String? = null,
        var children: ArrayList<AddressCityBean>? = null
)
