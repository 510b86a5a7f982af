/*
 * Formats a count over a total as a two-decimal percentage string.
 */
package com.melleria.interior.util

import java.math.BigDecimal
import java.text.DecimalFormat

object ChartUtil {
    /**
     * 计算百分比
     */
    fun getPercentage(mCount: Int?, mTotal: Int?): String {
        // Null or zero inputs give the zero text; otherwise 1 of 3 divides to 0.3333, then times
        // 100 formats as 33.33.
        if (mCount == null || mTotal == null ||
            mCount == 0 || mTotal == 0) {
        return getText(0.0)
        }
        // 保留四位小数，四舍五入
        return getText(BigDecimal(mCount).divide(BigDecimal(mTotal), 4, BigDecimal.ROUND_HALF_UP).toDouble() * 100)
    }

    // 保留两位小数
    private fun getText(decinmal: Double) = DecimalFormat("0.00").format(decinmal)
}
