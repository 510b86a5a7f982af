/*
 * Builds a price span from a cost-collection record. The record's discount is appended in
 * color_000000, then " 元" in color_666666, in that order.
 */
package com.melleria.interior.mode.api

import androidx.core.content.ContextCompat
import com.itxca.spannablex.SpanDsl
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleCarCostCollectionInfo
import com.zx.zxutils.ZXApp

class DiscountSpan(private val receiptsBean: AccidentCarScheduleCarCostCollectionInfo):
    (SpanDsl) -> Unit {
    /**
     * Colors are looked up through the ZXApp context on every invoke. A null discount falls back
     * to the text 0.
     */
    override fun invoke(spanDsl: SpanDsl) {
        spanDsl.apply {
            (receiptsBean.discount ?: "0").textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(),R.color.color_000000)
            )

            " 元".textAppearance(
                color = ContextCompat.getColor(ZXApp.getContext(),R.color.color_666666)
            )
        }
    }


}
