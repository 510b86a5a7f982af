/*
 * Appends xzPrice from response.carInfo to a SpanDsl. The amount comes first in color_000000, then
 * " 元" in color_666666. The instance serves as a (SpanDsl) -> Unit block.
 */
package com.melleria.interior.mode.api

import androidx.core.content.ContextCompat
import com.itxca.spannablex.SpanDsl
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleResponse
import com.zx.zxutils.ZXApp

/**
 * 协助费
 */
internal class XzPriceSpan(val response: AccidentCarScheduleResponse) : (SpanDsl) -> Unit {
    override fun invoke(spannable: SpanDsl) {
        // A null carInfo or xzPrice yields "", so the span reads only " 元".
        val xzPrice =
            response.carInfo?.xzPrice ?: ""
        with(spannable) {
            xzPrice.textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_000000)
            )
            " 元".textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
            )
        }
    }
}
