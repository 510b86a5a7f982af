/*
 * Wheel picker option pairing a name with a code; the picker shows the name, or empty when null.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.wheelpicker.data.IWheelPickerData

data class OptionPickerBean(
    var name: String? = null,
    var code: String? = null,
) : IWheelPickerData {
    override val wheelPickerText: String get() {
        return name ?: ""
    }

}
