/*
 * Defines the status, activity kind, fund locking and contract status codes for member activity
 * receipts, each with a label map. It matches MemberActivityFiltrate's codes but has no "-100"
 * all-entry, so these maps suit showing a receipt's value rather than filtering.
 */
package com.melleria.interior.util

object MemberActivityReceipts {
    const val STATUS_CANCEL = "0"
    const val STATUS_SUBMIT = "1"
    const val STATUS_PASS = "2"
    const val STATUS_REJECT = "3"
    /**
     * Withdrawn uses "80", outside the "0" to "3" range of the other statuses.
     */
    const val STATUS_WITHDRAW = "80"

    val STATUS_TEXT = linkedMapOf(
        STATUS_CANCEL to "已作废",
        STATUS_SUBMIT to "已提交",
        STATUS_PASS to "已审核",
        STATUS_REJECT to "已驳回",
        STATUS_WITHDRAW to "已撤回"
    )

    const val ACTIVITY_KIND_IN = "1"
    const val ACTIVITY_KIND_CANCEL = "2"

    val ACTIVITY_KIND_TEXT = linkedMapOf(
        ACTIVITY_KIND_IN to "参加",
        ACTIVITY_KIND_CANCEL to "取消"
    )

    /**
     * Fund locking is a yes/no flag stored as "1" and "2", not as a boolean or "0".
     */
    const val FUND_LOCKING_YES = "1"
    const val FUND_LOCKING_NO = "2"

    val FUND_LOCKING_TEXT = linkedMapOf(
        FUND_LOCKING_YES to "是",
        FUND_LOCKING_NO to "否"
    )

    const val CONTRACT_STATUS_TO_BE_CONFIRMED = "1"
    const val CONTRACT_STATUS_TO_BE_SIGNED = "2"
    const val CONTRACT_STATUS_INVALIDATED = "3"
    const val CONTRACT_STATUS_SIGNED = "4"
    const val CONTRACT_STATUS_TO_BE_INVALIDATED = "5"
    const val CONTRACT_STATUS_REJECTED = "6"

    /**
     * Label order puts signed and to-be-invalidated before invalidated, unlike the order in
     * MemberActivityFiltrate.CONTRACT_STATUS_TEXT.
     */
    val CONTRACT_STATUS_TEXT = linkedMapOf(
        CONTRACT_STATUS_TO_BE_CONFIRMED to "已发起签约",
        CONTRACT_STATUS_TO_BE_SIGNED to "客户签署完成",
        CONTRACT_STATUS_SIGNED to "完成",
        CONTRACT_STATUS_TO_BE_INVALIDATED to "待客户作废",
        CONTRACT_STATUS_INVALIDATED to "已作废",
        CONTRACT_STATUS_REJECTED to "客户拒绝签约"
    )
}
