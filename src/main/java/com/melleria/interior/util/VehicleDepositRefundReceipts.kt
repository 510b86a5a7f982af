/*
 * Defines the string codes used on vehicle deposit refund receipts, and pairs each code group with
 * an insertion-ordered map from code to Chinese display label, so callers can look up a label or
 * list the options in a fixed order.
 */
package com.melleria.interior.util

/**
 * Description 保证金退款单据
 */
object VehicleDepositRefundReceipts {

    /**
     * The car-owner reason codes use the same values, "1" to "3", as the member reason codes, so a
     * code on its own does not show which group it belongs to.
     */
    const val CAR_OWNER_REASON_TRANSFERRED_ACCOUNT        = "1"
    const val CAR_OWNER_REASON_TRANSFERRED_ACCOUNT_NO_IMAGE  = "2"
    const val CAR_OWNER_REASON_NO_OWNER            = "3"
    //非车主原因 1：已过户，有过户照片，2：已过户，无过户照片，3：非车主原因导致超期未过户
    val CAR_OWNER_REASON_TEXT = linkedMapOf(
            CAR_OWNER_REASON_TRANSFERRED_ACCOUNT        to "已过户，有过户照片",
            CAR_OWNER_REASON_TRANSFERRED_ACCOUNT_NO_IMAGE  to "已过户，无过户照片",
            CAR_OWNER_REASON_NO_OWNER            to "非车主原因导致超期未过户"
    )
    const val MEMBER_REASON_TRANSFERRED_ACCOUNT = "1"
    const val MEMBER_REASON_NO_MEMBER         = "2"
    const val MEMBER_REASON_RETURN_REFUND         = "3"
    //会员原因 1：已过户，有过户照片，2：非会员原因无法过户，3：返拍车退款
    val MEMBER_REASON_TEXT = linkedMapOf(
            MEMBER_REASON_TRANSFERRED_ACCOUNT           to "已过户，有过户照片",
            MEMBER_REASON_NO_MEMBER         to "非会员原因导致无法过户",
            MEMBER_REASON_RETURN_REFUND  to "返拍车退款"
    )

    /**
     * The yes/no flags store "1" for yes and "0" for no, and each text map lists yes first because
     * linkedMapOf keeps insertion order.
     */
    const val IS_HAVE_COMPLAINT_YES = "1"
    const val IS_HAVE_COMPLAINT_NO = "0"
    //是否投诉，是或否
    val IS_HAVE_COMPLAINT_TEXT = linkedMapOf(
            IS_HAVE_COMPLAINT_YES        to "是",
            IS_HAVE_COMPLAINT_NO        to "否"
    )

    const val IS_OVERTIME_YES = "1"
    const val IS_OVERTIME_NO = "0"
    //是否超期，是或否
    val IS_OVERTIME_TEXT = linkedMapOf(
            IS_OVERTIME_YES       to "是",
            IS_OVERTIME_NO      to "否"
    )

    /**
     * The refund type codes skip "2", and REFUND_TYPE_TEXT holds only "1" and "3", so looking up
     * "2" returns null.
     */
    const val REFUND_TYPE_BALANCE         = "1"
    const val REFUND_TYPE_BANK_TRANSFORM         = "3"
    //退款方式 1：余额，3：银行卡
    val REFUND_TYPE_TEXT = linkedMapOf(
            REFUND_TYPE_BALANCE      to "可用余额",
            REFUND_TYPE_BANK_TRANSFORM     to "银行卡"
    )

}
