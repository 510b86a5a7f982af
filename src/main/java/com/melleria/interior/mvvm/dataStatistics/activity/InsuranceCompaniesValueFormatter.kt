/*
 * Turns each chart value into a whole-number percentage label by truncating toward zero, so 42.9
 * shows as "42%".
 */
package com.melleria.interior.mvvm.dataStatistics.activity

import com.github.mikephil.charting.formatter.ValueFormatter

class InsuranceCompaniesValueFormatter: ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val intValue = value.toInt()
        return "$intValue%"
    }
}
