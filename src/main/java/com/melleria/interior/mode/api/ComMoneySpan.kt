/*
 * Builds a price span from a premium record. The record's comMoney is shown in color_000000,
 * followed by the unit " 元" in color_666666.
 */
package com.melleria.interior.mode.api

import androidx.core.content.ContextCompat
import com.itxca.spannablex.SpanDsl
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarSchedulePremiumInfo
import com.zx.zxutils.ZXApp

/**
 * As a (SpanDsl) -> Unit, an instance can be passed directly as a span DSL block. A null comMoney
 * is rendered as 0.
 */
class ComMoneySpan(private val receiptsBean: AccidentCarSchedulePremiumInfo):
    (SpanDsl) -> Unit {
    override fun invoke(spanDsl: SpanDsl) {
        spanDsl.apply {
            (receiptsBean.comMoney ?: "0").textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(),R.color.color_000000)
            )

            " 元".textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(),R.color.color_666666)
            )
        }
    }


}
