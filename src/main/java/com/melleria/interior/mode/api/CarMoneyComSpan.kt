/*
 * Appends the comMoney amount of an AccidentCarScheduleCarMoneyInfo to a SpanDsl. The amount comes
 * first in color_000000, then " 元" in color_666666, for use as a (SpanDsl) -> Unit block.
 */
package com.melleria.interior.mode.api

import androidx.core.content.ContextCompat
import com.itxca.spannablex.SpanDsl
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleCarMoneyInfo
import com.zx.zxutils.ZXApp

/**
 * 平台费
 */
internal class CarMoneyComSpan(val receiptsBean: AccidentCarScheduleCarMoneyInfo) :
    (SpanDsl) -> Unit {
    override fun invoke(spannable: SpanDsl) {
        val comMoney = receiptsBean.comMoney
        // A null comMoney falls back to "0", which gives "0 元".
        with(spannable) {
            (comMoney ?: "0").textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_000000)
            )
            " 元".textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
            )
        }
    }
}
