/*
 * Contract for items shown in a wheel picker: each supplies its display text.
 */
package com.melleria.wheelpicker.data

interface IWheelPickerData {

    val wheelPickerText: String

}
