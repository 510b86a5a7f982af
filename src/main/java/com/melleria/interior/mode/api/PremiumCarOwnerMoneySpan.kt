/*
 * Appends the premium carOwnerMoney from an AccidentCarSchedulePremiumInfo to a SpanDsl. The
 * amount is shown in color_000000, then " 元" in color_666666, and the instance works as a
 * (SpanDsl) -> Unit block.
 */
package com.melleria.interior.mode.api

import androidx.core.content.ContextCompat
import com.itxca.spannablex.SpanDsl
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarSchedulePremiumInfo
import com.zx.zxutils.ZXApp

/**
 * 保费
 */
internal class PremiumCarOwnerMoneySpan(val receiptsBean: AccidentCarSchedulePremiumInfo) :
    (SpanDsl) -> Unit {
    override fun invoke(spannable: SpanDsl) {
        val carOwnerMoney = receiptsBean.carOwnerMoney
        // A null carOwnerMoney is shown as "0", which gives "0 元".
        with(spannable) {
            (carOwnerMoney ?: "0").textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_000000)
            )
            " 元".textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
            )
        }
    }
}
