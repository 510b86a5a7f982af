/*
 * Appends the other fees from response.carInfo to a SpanDsl. The amount comes first in
 * color_000000, then " 元" in color_666666. The instance is passed as a (SpanDsl) -> Unit block.
 */
package com.melleria.interior.mode.api

import androidx.core.content.ContextCompat
import com.itxca.spannablex.SpanDsl
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleResponse
import com.zx.zxutils.ZXApp

/**
 * 其他
 */
internal class OtherFeesSpan(val response: AccidentCarScheduleResponse) : (SpanDsl) -> Unit {
    override fun invoke(spannable: SpanDsl) {
        // A null carInfo or otherFees becomes "", so the output is only " 元", not "0 元".
        val otherFees =
            response.carInfo?.otherFees ?: ""
        with(spannable) {
            otherFees.textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_000000)
            )
            " 元".textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
            )
        }
    }
}
