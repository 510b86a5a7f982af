/*
 * Two WheelPickers, hours 0 to 23 and minutes 0 to 59, are shown as two-digit numbers with 时 and 分
 * indicators. Each list starts at 0 in steps of 1, so a wheel's position equals its value: hour
 * and minute read currentPosition directly, and setTime passes its values in as positions. No
 * change listener is set; callers read the values when they need them.
 */
package com.melleria.wheelpicker.time

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.melleria.wheelpicker.WheelPicker
import java.text.DecimalFormat
import java.util.Calendar

/**
 * Hour (0-23) and minute (0-59) wheels side by side, starting on the current time.
 */
class HourAndMinutePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val hourPicker = WheelPicker<Int>(context)
    private val minutePicker = WheelPicker<Int>(context)

    val hour: Int
        get() = hourPicker.currentPosition

    val minute: Int
        get() = minutePicker.currentPosition

    var isCyclic: Boolean = false
        set(value) {
            field = value
            hourPicker.setCyclic(value)
            minutePicker.setCyclic(value)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val twoDigits = DecimalFormat("00")
        hourPicker.dataFormat = twoDigits
        minutePicker.dataFormat = twoDigits
        hourPicker.setIndicatorText("时")
        minutePicker.setIndicatorText("分")
        hourPicker.dataList = (0..23).toList()
        minutePicker.dataList = (0..59).toList()
        // Zero width with weight 1 splits the row evenly between the two wheels.
        addView(hourPicker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(minutePicker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val now = Calendar.getInstance()
        setTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))
    }

    private fun setTime(hour: Int, minute: Int) {
        // Both wheels jump straight to the given time without scrolling; setCurrentPosition clamps
        // values that are out of range.
        hourPicker.setCurrentPosition(hour, false)
        minutePicker.setCurrentPosition(minute, false)
    }

    fun setShowCurtain(show: Boolean) {
        hourPicker.setShowCurtain(show)
        minutePicker.setShowCurtain(show)
    }
}
