/*
 * Holds the codes for performance reviews, each group with a LinkedHashMap from code to the label
 * shown for it. Status codes advance in order as a review moves from unsubmitted, through the
 * reviewer's and then the chief examiner's submission, to completion.
 */
package com.melleria.interior.util

/**
 * 员工绩效考核管理
 */
object StaffPerformanceReceipts {
    /**
     * A review passes "0" to "3" in order; "3" marks it finished.
     */
    const val STATUS_NO_SUBMIT = "0"              // 未提交
    const val STATUS_SUBMIT = "1"                 // 考核人已提交
    const val STATUS_CHIEF_EXAMINER = "2"         // 主考人已提交
    const val STATUS_AUDIT = "3"                  // 考核完结
    val STATUS_TEXT = linkedMapOf(
        STATUS_NO_SUBMIT to "未提交",
        STATUS_SUBMIT to "考核人已提交",
        STATUS_CHIEF_EXAMINER to "主考人已提交",
        STATUS_AUDIT to "考核完结")

    /**
     * Both constants carry the same comment; "1" maps to 是 and "0" to 否.
     */
    const val INTERVIEW_YES = "1"                 // 时间访谈
    const val INTERVIEW_NO = "0"                  // 时间访谈
    val INTERVIEW_TEXT = linkedMapOf(
        INTERVIEW_YES to "是",
        INTERVIEW_NO to "否")

    /**
     * Here "1" means no objection (无意见) and "2" means an objection, so the NO/YES names refer to
     * having an objection.
     */
    const val CONFIRMATION_NO = "1"               // 无意见
    const val CONFIRMATION_YES = "2"              // 有意见
    val CONFIRMATION_TEXT = linkedMapOf(
        CONFIRMATION_NO to "无意见",
        CONFIRMATION_YES to "有意见")

    /**
     * Grades are stored as digits and shown as letters, e.g. "3" is displayed as "C".
     */
    const val RESULT_A = "1"                      // A
    const val RESULT_B = "2"                      // B
    const val RESULT_C = "3"                      // C
    const val RESULT_D = "4"                      // D
    const val RESULT_E = "5"                      // E
    val RESULT_TEXT = linkedMapOf(
        RESULT_A to "A",
        RESULT_B to "B",
        RESULT_C to "C",
        RESULT_D to "D",
        RESULT_E to "E")

    /**
     * Codes rise with the score, from "1" 不及格 to "5" 卓越.
     */
    const val SCORE_FAIL = "1"                    // 不及格
    const val SCORE_PASS = "2"                    // 及格
    const val SCORE_GOOD = "3"                    // 良好
    const val SCORE_EXCELLENT = "4"               // 优秀
    const val SCORE_BRILLIANT = "5"               // 卓越
    val SCORE_TEXT = linkedMapOf(
        SCORE_FAIL to "不及格",
        SCORE_PASS to "及格",
        SCORE_GOOD to "良好",
        SCORE_EXCELLENT to "优秀",
        SCORE_BRILLIANT to "卓越")
}
