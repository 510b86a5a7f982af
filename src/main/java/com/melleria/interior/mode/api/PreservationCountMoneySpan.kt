/*
 * Appends countMoney from an AccidentCarSchedulePreservationCostInfo to a SpanDsl. The amount
 * comes first in color_000000, then " 元" in color_666666, and the instance is passed as a
 * (SpanDsl) -> Unit block.
 */
package com.melleria.interior.mode.api

import androidx.core.content.ContextCompat
import com.itxca.spannablex.SpanDsl
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarSchedulePreservationCostInfo
import com.zx.zxutils.ZXApp

/**
 * 金额
 */
internal class PreservationCountMoneySpan(val receiptsBean: AccidentCarSchedulePreservationCostInfo) :
    (SpanDsl) -> Unit {
    override fun invoke(spannable: SpanDsl) {
        val countMoney = receiptsBean.countMoney
        // Unlike the "0" fallback in sibling spans, a null countMoney gives "", so only " 元" is
        // shown.
        with(spannable) {
            (countMoney ?: "").textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_000000)
            )
            " 元".textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
            )
        }
    }
}
