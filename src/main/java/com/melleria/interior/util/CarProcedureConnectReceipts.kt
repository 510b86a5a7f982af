/*
 * Code-to-label tables and constants for the car procedure handover receipt: key and plate counts,
 * yes/no flags, signing mode and two contract status sets. The yes/no style maps list "1" before
 * "0", so the affirmative option iterates first. SUBMIT through CANCEL and the VERSION_STATUS pair
 * are not keys of any map in this object.
 */
package com.melleria.interior.util

object CarProcedureConnectReceipts {
    /**
     * "0" is labelled as none, and "1" and "2" are shown as the count itself. LICENCE_PLATE_TEXT
     * uses the same scheme.
     */
    val KEY_NUM_TEXT = linkedMapOf(
        "0" to "无",
        "1" to "1",
        "2" to "2"
    )
    val DRIVING_LICENSE_TEXT = linkedMapOf(
        "1" to "有行驶证",
        "0" to "无行驶证"
    )
    val LICENCE_PLATE_TEXT = linkedMapOf(
        "0" to "无",
        "1" to "1",
        "2" to "2"
    )
    val PICK_UP_MYSELF_TEXT = linkedMapOf(
        "1" to "是",
        "0" to "否"
    )
    val PICK_UP_CONTRACT_STATUS_TEXT = linkedMapOf(
        "1" to "已发起",
        "2" to "会员签署完成",
        "3" to "作废",
        "4" to "双方已签约",
        "5" to "待客户确认作废",
        "6" to "会员拒绝签约",
        "10" to "已过期"
    )
    val TRANSACTION_CONFIRM_SIGN_TEXT = linkedMapOf(
        "1" to "线上",
        "0" to "线下"
    )
    /**
     * Has the same seven keys as PICK_UP_CONTRACT_STATUS_TEXT but different wording. For example,
     * "6" is a customer refusal here and a member refusal there.
     */
    val CONTRACT_STATUS_TEXT = linkedMapOf(
        "1" to "创建成功",
        "2" to "签约人签署完成",
        "3" to "已作废",
        "4" to "双方已签约",
        "5" to "待签约人确认作废",
        "6" to "客户拒签",
        "10" to "合同已过期"
    )

    const val SUBMIT = "1"
    const val REJECT = "3"
    const val PASS = "2"
    const val ACCOUNT_PASS = "4"
    const val ACCOUNT_REJECT = "5"
    const val CANCEL = "0"

    const val PICK_UP_MYSELF_IS = "1"
    const val PICK_UP_MYSELF_NO = "0"

    const val PICK_UP_CONTRACT_STATUS_SUBMIT = "1"
    const val PICK_UP_CONTRACT_STATUS_MEMBER_DONE = "2"
    const val PICK_UP_CONTRACT_STATUS_CANCEL = "3"
    const val PICK_UP_CONTRACT_STATUS_DONE = "4"
    const val PICK_UP_CONTRACT_STATUS_AWAIT_MEMBER_CANCEL = "5"
    const val PICK_UP_CONTRACT_STATUS_MEMBER_REFUSE = "6"
    const val PICK_UP_CONTRACT_STATUS_OUT_TIME = "10"

    const val TRANSACTION_CONFIRM_SIGN_ONLINE = "1"
    const val TRANSACTION_CONFIRM_SIGN_OFFLINE = "0"

    const val VERSION_STATUS_ONE = "1"
    const val VERSION_STATUS_TWO = "2"
}
