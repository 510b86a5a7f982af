/*
 * Appends the complaint amount from an AccidentCarScheduleComplaintInfo to a SpanDsl. The value
 * comes first in color_000000, then " 元" in color_666666, and the instance acts as a (SpanDsl) ->
 * Unit block.
 */
package com.melleria.interior.mode.api

import androidx.core.content.ContextCompat
import com.itxca.spannablex.SpanDsl
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleComplaintInfo
import com.zx.zxutils.ZXApp

/**
 * 投诉金额
 */
internal class ComplaintMoneySpan(val receiptsBean: AccidentCarScheduleComplaintInfo) :
    (SpanDsl) -> Unit {
    override fun invoke(spannable: SpanDsl) {
        val money = receiptsBean.money
        // A null money value is shown as "0", which gives "0 元".
        with(spannable) {
            (money ?: "0").textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_000000)
            )
            " 元".textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
            )
        }
    }
}
