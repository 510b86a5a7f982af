package com.melleria.interior.util

/**
 * 员工培训中心类型
 */
object StaffTrainReceipts {

    const val QUESTION_TYPE_CHOICE = "1"  // 单选题
    const val QUESTION_TYPE_ASK = "2"     // 问答题
    const val QUESTION_TYPE_ACCESSORY  = "3"  // 附件

    const val IS_AUDIT_NO = "0"     // 是否审核   否
    const val IS_AUDIT_YES = "1"    // 是否审核   是

    /**
     * Unlike the audit and evaluate flags, "no" is "2" here, not "0"; "3" means overdue.
     */
    const val IS_COMPLETE_VIDEO_NO = "2"     // 是否完成视频   否
    const val IS_COMPLETE_VIDEO_YES = "1"    // 是否完成视频   是
    const val IS_COMPLETE_VIDEO_OVERDUE = "3"    // 已逾期

    const val IS_COMPLETE_TEST_NO = "2"     // 是否完成测试   否
    const val IS_COMPLETE_TEST_YES = "1"    // 是否完成测试   是
    const val IS_COMPLETE_TEST_OVERDUE = "3"    // 已逾期

    const val IS_EVALUATE_NO = "0"     // 是否评价   否
    const val IS_EVALUATE_YES = "1"    // 是否评价   是

    /**
     * Codes fall with the grade, from "1" excellent to "4" fail.
     */
    const val AUDIT_RESULT_EXCELLENT = "1"     // 优秀
    const val AUDIT_RESULT_GOOD = "2"     // 良好
    const val AUDIT_RESULT_PASS = "3"     // 及格
    const val AUDIT_RESULT_FLUNK = "4"     // 不及格
    val AUDIT_RESULT_TEXT = linkedMapOf(
        AUDIT_RESULT_EXCELLENT to "优秀",
        AUDIT_RESULT_GOOD to "良好",
        AUDIT_RESULT_PASS to "及格",
        AUDIT_RESULT_FLUNK to "不及格",)

    /**
     * "Yes" is "1" and "no" is "2", not "0".
     */
    const val IS_HAVE_QUESTION_YES = "1"     //　是否有疑问
    const val IS_HAVE_QUESTION_NO = "2"     //　是否有疑问

    const val EVALUATE_QUESTION_TYPE_STAR = "1"     // 星评
    const val EVALUATE_QUESTION_TYPE_ASK = "2"     // 问答
}
