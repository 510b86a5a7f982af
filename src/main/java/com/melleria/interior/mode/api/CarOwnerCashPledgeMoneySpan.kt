/*
 * Appends the car owner deposit from an AccidentCarScheduleCarOwnerCashPledgeInfo to a SpanDsl.
 * The amount is shown in color_000000, then " 元" in color_666666, and the instance acts as a
 * (SpanDsl) -> Unit block.
 */
package com.melleria.interior.mode.api

import androidx.core.content.ContextCompat
import com.itxca.spannablex.SpanDsl
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleCarOwnerCashPledgeInfo
import com.zx.zxutils.ZXApp

/**
 * 车主押金
 */
internal class CarOwnerCashPledgeMoneySpan(val receiptsBean: AccidentCarScheduleCarOwnerCashPledgeInfo) :
    (SpanDsl) -> Unit {
    override fun invoke(spannable: SpanDsl) {
        val carOwnerMoney = receiptsBean.carOwnerMoney //车主押金
        // The amount is appended before the unit. A null carOwnerMoney shows as "0 元".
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
