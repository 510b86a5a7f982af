/*
 * Builds a price span for an accident-car schedule. The auction result's qbMoney is appended in
 * color_000000, then " 元" in color_666666, both to the given SpanDsl and in that order.
 */
package com.melleria.interior.mode.api

import androidx.core.content.ContextCompat
import com.itxca.spannablex.SpanDsl
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleResponse
import com.zx.zxutils.ZXApp

class AuctionQbMoneySpan(private val response: AccidentCarScheduleResponse):
    (SpanDsl) -> Unit {
    override fun invoke(spanDsl: SpanDsl) {
        // A null auctionCarResult or qbMoney appends empty text, leaving only the unit visible.
        spanDsl.apply {
            (response.auctionCarResult?.qbMoney ?: "").textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(),R.color.color_000000)
            )

            " 元".textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(),R.color.color_666666)
            )
        }
    }


}
