/*
 * Appends the comMoney deposit from an AccidentCarScheduleCarOwnerCashPledgeInfo to a SpanDsl. The
 * amount comes first in color_000000, then " 元" in color_666666, and the instance is usable as a
 * (SpanDsl) -> Unit block.
 */
package com.melleria.interior.mode.api

import androidx.core.content.ContextCompat
import com.itxca.spannablex.SpanDsl
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleCarOwnerCashPledgeInfo
import com.zx.zxutils.ZXApp

/**
 * 平台押金
 */
internal class ComCashPledgeMoneySpan(val receiptsBean: AccidentCarScheduleCarOwnerCashPledgeInfo) :
    (SpanDsl) -> Unit {
    override fun invoke(spannable: SpanDsl) {
        val comMoney = receiptsBean.comMoney
        // A null comMoney is replaced with "0", so the result is "0 元".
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
