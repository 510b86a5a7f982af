/*
 * Appends the bid price from response.xunjia to a SpanDsl. The amount comes first in color_000000,
 * then " 元" in color_666666. Callers pass the instance as a (SpanDsl) -> Unit block.
 */
package com.melleria.interior.mode.api

import androidx.core.content.ContextCompat
import com.itxca.spannablex.SpanDsl
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleResponse
import com.zx.zxutils.ZXApp

/**
 * 报价
 */
internal class BidPriceSpan(val response: AccidentCarScheduleResponse) : (SpanDsl) -> Unit {
    override fun invoke(spannable: SpanDsl) {
        // A missing xunjia or bidPrice becomes "", which leaves only " 元" in the output.
        val bidPrice = response.xunjia?.bidPrice ?: ""
        with(spannable) {
            bidPrice.textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_000000)
            )
            " 元".textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
            )
        }
    }
}
