/*
 * Appends the assist fee from response.carInfo to a SpanDsl. The amount comes first in
 * color_000000, then the unit " 元" in color_666666. The instance is passed wherever a (SpanDsl) ->
 * Unit span block is taken.
 */
package com.melleria.interior.mode.api

import androidx.core.content.ContextCompat
import com.itxca.spannablex.SpanDsl
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleResponse
import com.zx.zxutils.ZXApp

/**
 * 协助费用
 */
internal class AssistFeeSpan(val response: AccidentCarScheduleResponse) : (SpanDsl) -> Unit {
    override fun invoke(spannable: SpanDsl) {
        // A null carInfo or assistfee becomes an empty string, so the span reads only " 元" rather
        // than "0 元".
        val assistfee =
            response.carInfo?.assistfee ?: ""
        with(spannable) {
            assistfee.textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_000000)
            )
            " 元".textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
            )
        }
    }
}
