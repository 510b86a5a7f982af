/*
 * Appends payMoney from an AccidentCarScheduleMemberCashPledgeInfo to a SpanDsl. The amount is
 * shown in color_000000, followed by " 元" in color_666666, and the instance serves as a (SpanDsl)
 * -> Unit span block.
 */
package com.melleria.interior.mode.api

import androidx.core.content.ContextCompat
import com.itxca.spannablex.SpanDsl
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleMemberCashPledgeInfo
import com.zx.zxutils.ZXApp

/**
 * 支付金额
 */
internal class MemberCashPledgePayMoneySpan(val receiptsBean: AccidentCarScheduleMemberCashPledgeInfo) :
    (SpanDsl) -> Unit {
    override fun invoke(spannable: SpanDsl) {
        val payMoney = receiptsBean.payMoney
        // A null payMoney falls back to "0", so the span reads "0 元".
        with(spannable) {
            (payMoney ?: "0").textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_000000)
            )
            " 元".textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
            )
        }
    }
}
