package com.melleria.wheelpicker.date

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.melleria.wheelpicker.WheelPicker
import java.text.DecimalFormat
import java.util.Calendar

/**
 * Year, month and day wheels side by side, starting on today. The day wheel follows the chosen
 * year and month (28 to 31 days), and all three keep within the min and max dates when set.
 */
class DatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val yearPicker = WheelPicker<Int>(context)
    private val monthPicker = WheelPicker<Int>(context)
    private val dayPicker = WheelPicker<Int>(context)

    private var minDate: Calendar = calendarOf(1900, 1, 1)
    private var maxDate: Calendar = calendarOf(2100, 12, 31)

    val year: Int
        get() = yearPicker.dataList.getOrElse(yearPicker.currentPosition) { minDate.get(Calendar.YEAR) }

    val month: Int
        get() = monthPicker.dataList.getOrElse(monthPicker.currentPosition) { 1 }

    val day: Int
        get() = dayPicker.dataList.getOrElse(dayPicker.currentPosition) { 1 }

    var isCyclic: Boolean = false
        set(value) {
            field = value
            pickers().forEach { it.setCyclic(value) }
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val twoDigits = DecimalFormat("00")
        monthPicker.dataFormat = twoDigits
        dayPicker.dataFormat = twoDigits
        yearPicker.setIndicatorText("年")
        monthPicker.setIndicatorText("月")
        dayPicker.setIndicatorText("日")
        pickers().forEach {
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        yearPicker.onWheelChangeListener = { _, _ -> updateMonths() }
        monthPicker.onWheelChangeListener = { _, _ -> updateDays() }
        val today = Calendar.getInstance()
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
    }

    private fun pickers() = listOf(yearPicker, monthPicker, dayPicker)

    /**
     * Selects the date, moved into the min and max dates if it lies outside them.
     */
    fun setDate(year: Int, month: Int, day: Int) {
        val date = calendarOf(year, month, day).clampTo()
        yearPicker.dataList = (minDate.get(Calendar.YEAR)..maxDate.get(Calendar.YEAR)).toList()
        yearPicker.setCurrentPosition(yearPicker.dataList.indexOf(date.get(Calendar.YEAR)), false)
        updateMonths(date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH))
    }

    /** The earliest selectable date, in milliseconds. */
    fun setMinDate(millis: Long) {
        minDate = Calendar.getInstance().apply { timeInMillis = millis }.dayOnly()
        setDate(year, month, day)
    }

    /** The latest selectable date, in milliseconds. */
    fun setMaxDate(millis: Long) {
        maxDate = Calendar.getInstance().apply { timeInMillis = millis }.dayOnly()
        setDate(year, month, day)
    }

    /** Hides the day wheel, for picking a year and month. */
    fun setShowDayView(show: Boolean) {
        dayPicker.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setShowCurtain(show: Boolean) {
        pickers().forEach { it.setShowCurtain(show) }
    }

    /** Refills the month wheel for the chosen year, keeping the chosen month and day if they fit. */
    private fun updateMonths(keepMonth: Int = month, keepDay: Int = day) {
        val first = if (year == minDate.get(Calendar.YEAR)) minDate.get(Calendar.MONTH) + 1 else 1
        val last = if (year == maxDate.get(Calendar.YEAR)) maxDate.get(Calendar.MONTH) + 1 else 12
        monthPicker.dataList = (first..last).toList()
        monthPicker.setCurrentPosition(keepMonth.coerceIn(first, last) - first, false)
        updateDays(keepDay)
    }

    /** Refills the day wheel for the chosen year and month, keeping the chosen day if it fits. */
    private fun updateDays(keepDay: Int = day) {
        val monthStart = calendarOf(year, month, 1)
        var first = 1
        var last = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH)
        if (year == minDate.get(Calendar.YEAR) && month == minDate.get(Calendar.MONTH) + 1) {
            first = minDate.get(Calendar.DAY_OF_MONTH)
        }
        if (year == maxDate.get(Calendar.YEAR) && month == maxDate.get(Calendar.MONTH) + 1) {
            last = maxDate.get(Calendar.DAY_OF_MONTH)
        }
        dayPicker.dataList = (first..last).toList()
        dayPicker.setCurrentPosition(keepDay.coerceIn(first, last) - first, false)
    }

    private fun Calendar.clampTo(): Calendar = when {
        before(minDate) -> minDate.clone() as Calendar
        after(maxDate) -> maxDate.clone() as Calendar
        else -> this
    }

    private fun Calendar.dayOnly(): Calendar =
        calendarOf(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))

    private fun calendarOf(year: Int, month: Int, day: Int): Calendar = Calendar.getInstance().apply {
        clear()
        set(year, month - 1, 1)
        set(Calendar.DAY_OF_MONTH, day.coerceIn(1, getActualMaximum(Calendar.DAY_OF_MONTH)))
    }
}
