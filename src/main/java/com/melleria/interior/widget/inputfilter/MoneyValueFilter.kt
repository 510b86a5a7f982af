/*
 * Restricts edits to an amount by rebuilding the whole text as it would be after the edit and
 * checking it. Returning sub, the replaced text, leaves the field unchanged; returning source
 * accepts the edit.
 */
package com.melleria.interior.widget.inputfilter

import android.text.InputFilter
import android.text.Spanned

class MoneyValueFilter : InputFilter {

    companion object {
        val POINT_LENGTH = 2
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {

        val prefix = dest.subSequence(0, dstart)
        val suffix = dest.subSequence(dend, dest.length)
        val sourceStr = "$prefix$source$suffix"

        val sub = dest.subSequence(dstart, dend)
        val sourceInts = sourceStr as CharSequence

        var lastInde = sourceInts.length - 1
        // Finds the last '-'; the edit is refused if one sits anywhere but the start.
        while (lastInde >= 0 && sourceInts[lastInde] != '-') {
            lastInde--
        }
        if (lastInde != -1 && lastInde != 0) {
            // 非第一个符号
            return sub
        }
        if (sourceStr.indexOf(".") == 0) {
            // 不能以小数点开头
            return sub
        }
        if (sourceStr.startsWith("0") && !sourceStr.startsWith("0.") && "0" != sourceStr) {
            // 不能输入这种数据
            return sub
        }
        // 小数点后最多 POINT_LENGTH 位
        val index = sourceStr.indexOf(".")
        // Allows at most POINT_LENGTH digits after the point: "12.34" has index 2 and 6 > 5, so it
        // passes, while "12.345" gives 6 > 6, which is false, so it is refused.
        if (index < 0 || index + POINT_LENGTH + 2 > sourceStr.length) {
            return source
        }
        return sub
    }

}
