/*
 * Format that turns IWheelPickerData items into their wheelPickerText; any other object formats as
 * empty text.
 */
package com.melleria.wheelpicker.data

import java.text.FieldPosition
import java.text.Format
import java.text.ParsePosition

class WheelPickerDataFormat : Format() {

    override fun format(obj: Any?, toAppendTo: StringBuffer?, pos: FieldPosition?): StringBuffer {
        if (obj is IWheelPickerData) {
            // Appends to the given buffer, or returns a fresh one when it is null.
            return toAppendTo?.append(obj.wheelPickerText)?: StringBuffer(obj.wheelPickerText)
        }
        return StringBuffer("")
    }

    override fun parseObject(source: String?, pos: ParsePosition?): Any? {
       return source?: ""
    }
}
