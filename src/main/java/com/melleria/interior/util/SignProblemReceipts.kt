package com.melleria.interior.util

/**
 * 签约问题标记
 *
 */
object SignProblemReceipts {
    /**
     * 否
     */
    const val PROBLEM_FLAG_NO = "0"

    /**
     * 是
     */
    const val PROBLEM_FLAG_HAS = "1"
}
