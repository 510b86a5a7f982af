/*
 * Formats Double values as text with DecimalFormat, either dropping the fraction or keeping up to
 * two decimals rounded toward negative infinity.
 */
package com.melleria.basics.ktx

import java.math.RoundingMode
import java.text.DecimalFormat

/* *
 * 用途：去除小数点
 * */
fun Double.removePoint(): String {
    // "#" uses DecimalFormat's default HALF_EVEN rounding, so 2.5 gives "2" and 3.5 gives "4".
    val decimalFormat = DecimalFormat("#")
    return decimalFormat.format(this)
}

@JvmName("removePointOf")
fun removePoint(value: Double): String = value.removePoint()

/* *
 * 用途：保留两位小数
 * */
fun Double?.saveTwoPoint(): String {
    // A null receiver returns "0%" without formatting.
    this ?: return "0%"
    //格式化小数
    val decimalFormat = DecimalFormat("0.##")
    //RoundingMode.UP: 如果数字有小数位，就往正数方向取整，如果是负数，就往负数方向取整，2.1->3;-2.1->-3
    //RoundingMode.DOWN: 直接替换掉小数位，2.1->2;-2.1->-2
    //RoundingMode.CEILING: 如果数字有小数位，直接取大，忽视正负，2.1->3;-2.1->-2
    //RoundingMode.FLOOR: 如果数字有小数位，直接取小，忽视正负，2.1->2;-2.1->-3
    decimalFormat.roundingMode = RoundingMode.FLOOR

    // With FLOOR and "0.##", 2.567 gives "2.56", -2.561 gives "-2.57", and 3.10 gives "3.1",
    // because trailing zeros are dropped.
    return decimalFormat.format(this)
}
