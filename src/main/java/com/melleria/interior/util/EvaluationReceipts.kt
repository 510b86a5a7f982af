/*
 * Two rating scales as code-to-label maps, kept in display order. Both use keys "1" to "3", so
 * look a code up in its own scale's map: ALL_STAR runs from satisfied "1" to dissatisfied "3",
 * EVALUATION from very bad "1" up to very good "5".
 */
package com.melleria.interior.util

import kotlin.collections.linkedMapOf

/**
 * 评价结果收据表
 */
object EvaluationReceipts {

    const val ALL_STAR_ONE = "1"
    const val ALL_STAR_TWO = "2"
    const val ALL_STAR_THREE = "3"

    val ALL_STAR_TEXT = linkedMapOf(
        ALL_STAR_ONE to "很满意、愿意",
        ALL_STAR_TWO to "一般、无所谓",
        ALL_STAR_THREE to "不满意、不愿意"
    )

    const val EVALUATION_VERY_BAD = "1"
    const val EVALUATION_BAD = "2"
    const val EVALUATION_ORDINARY = "3"
    const val EVALUATION_GOOD = "4"
    const val EVALUATION_VERY_GOOD = "5"

    val EVALUATION_TEXT = linkedMapOf(
        EVALUATION_VERY_BAD to "非常差",
        EVALUATION_BAD to "差",
        EVALUATION_ORDINARY to "一般",
        EVALUATION_GOOD to "好",
        EVALUATION_VERY_GOOD to "非常好"
    )
}
