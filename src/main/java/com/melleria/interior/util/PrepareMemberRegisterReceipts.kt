/*
 * Codes for the admission ledger: member grades "1" to "3" with short and full labels, and
 * follow-up methods "1" to "4" with their labels.
 */
package com.melleria.interior.util

/**
 * 准入落地台账 - 会员状态、跟踪方式
 */
object PrepareMemberRegisterReceipts {

    // ==================== 会员状态码 ====================
    const val MEMBER_STATUS_A = "1"  // A
    const val MEMBER_STATUS_B = "2"  // B
    const val MEMBER_STATUS_C = "3"  // C

    /**
     * Gives the letter alone; MEMBER_STATUS_COMPLETE_TEXT uses the same keys and adds the
     * description.
     */
    val MEMBER_STATUS_TEXT = linkedMapOf(MEMBER_STATUS_A to "A", MEMBER_STATUS_B to "B", MEMBER_STATUS_C to "C")

    /** 完整文本 */
    val MEMBER_STATUS_COMPLETE_TEXT = linkedMapOf(
        "1" to "A-汽车行业意愿强烈",
        "2" to "B-汽车行业意愿不强烈",
        "3" to "C-不做"
    )

    // ==================== 跟踪方式 ====================
    const val MEMBER_TRACK_CALL_PHONE = "1"   // 打电话
    const val MEMBER_TRACK_CALL_WX = "2"      // 微信语音/视频
    const val MEMBER_TRACK_WX_TEXT = "3"      // 微信聊天
    const val MEMBER_TRACK_FACE = "4"         // 面谈

    /**
     * Keyed by literal strings equal to the MEMBER_TRACK constants, so changing a constant's value
     * does not change this map.
     */
    val MEMBER_TRACK_TEXT = linkedMapOf(
        "1" to "打电话",
        "2" to "微信语音或者视频",
        "3" to "微信聊天",
        "4" to "面谈"
    )
}
