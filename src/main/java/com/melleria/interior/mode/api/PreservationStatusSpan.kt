/*
 * Renders the status of an AccidentCarSchedulePreservationCostInfo as a single colored label
 * appended to a SpanDsl. The label is chosen by matching the status string against fixed code
 * lists, and the instance is used as a (SpanDsl) -> Unit block.
 */
package com.melleria.interior.mode.api

import androidx.core.content.ContextCompat
import com.itxca.spannablex.SpanDsl
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarSchedulePreservationCostInfo
import com.zx.zxutils.ZXApp

/**
 * 保全费状态
 */
internal class PreservationStatusSpan(val receiptsBean: AccidentCarSchedulePreservationCostInfo) :
    (SpanDsl) -> Unit {
    /**
     * Each call appends exactly one label, with no amount and no unit.
     */
    override fun invoke(spannable: SpanDsl) {
        // 已驳回 / 已完成，其余状态（含空）显示审核中
        with(spannable) {
            // Matching uses exact strings. For example, "14" gives 已驳回 in color_EA5A4F and "15"
            // gives 已完成 in color_48B142, while an unlisted code such as "7", or " 5" with a space,
            // reaches the else branch and shows 审核中 in color_333333.
            when (receiptsBean.status) {
                "4", "6", "12", "14", "99" -> "已驳回".textAppearance(
                    color = ContextCompat.getColor(
                        ZXApp.getContext(),
                        R.color.color_EA5A4F
                    )
                )
                "5", "15" -> "已完成".textAppearance(
                    color = ContextCompat.getColor(
                        ZXApp.getContext(),
                        R.color.color_48B142
                    )
                )
                else -> "审核中".textAppearance(
                    color = ContextCompat.getColor(
                        ZXApp.getContext(),
                        R.color.color_333333
                    )
                )
            }
        }
    }
}
