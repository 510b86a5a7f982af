/*
 * Maps the same recharge, payment type and check payment codes as MaintenanceCheckFiltrate to
 * display labels, but without the "-100" all entry, so every key is a concrete code. It has no
 * report type table.
 */
package com.melleria.interior.util

/**
 * Most labels match the filter object, but cancelled check payment "0" reads 取消支付 here against 已取消
 * there. A label reversed through dataValueToKey therefore only finds its code in the map it came
 * from.
 */
object MaintenanceCheckReceipts {

    //微信充值
    const val MEMBER_RECHARGE_KIND_WX: String = "1"
    //赠送
    const val MEMBER_RECHARGE_KIND_GIVE: String = "2"

    //充值类型
    val MEMBER_RECHARGE_KIND_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        MEMBER_RECHARGE_KIND_WX to "微信充值",
        MEMBER_RECHARGE_KIND_GIVE to "赠送",
    )

    //已取消
    const val MEMBER_RECHARGE_STATUS_CANCEL: String = "0"
    //待支付
    const val MEMBER_RECHARGE_STATUS_COMMIT: String = "1"
    //已支付
    const val MEMBER_RECHARGE_STATUS_PAY: String = "2"
    //支付失败
    const val MEMBER_RECHARGE_STATUS_FAIL: String = "3"
    //已作废
    const val MEMBER_RECHARGE_STATUS_TO_VOID = "-1"

    //充值状态
    val MEMBER_RECHARGE_STATUS_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        MEMBER_RECHARGE_STATUS_CANCEL to "已取消",
        MEMBER_RECHARGE_STATUS_COMMIT to "待支付",
        MEMBER_RECHARGE_STATUS_PAY to "已支付",
        MEMBER_RECHARGE_STATUS_FAIL to "支付失败",
        MEMBER_RECHARGE_STATUS_TO_VOID to "已作废",
    )

    // 账户支付
    const val MEMBER_PAY_TYPE_ACCOUNT: String = "1"
    // 微信支付
    const val MEMBER_PAY_TYPE_WX: String = "2"
    //维保券
    const val MEMBER_PAY_TYPE_COUPON: String = "3"
    //免费
    const val MEMBER_PAY_TYPE_FREE: String = "4"

    /**
     * Adds coupon "3" and free "4" to account and WeChat. A dataAbnormal lookup of "3" here gives
     * 维保券, while MaintenanceCheckFiltrate's pay type map has no such key and returns the default.
     */
    val MEMBER_PAY_TYPE_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        MEMBER_PAY_TYPE_ACCOUNT to "账户",
        MEMBER_PAY_TYPE_WX to "微信",
        MEMBER_PAY_TYPE_COUPON to "维保券",
        MEMBER_PAY_TYPE_FREE to "免费",
    )
    //已取消
    const val MEMBER_CHECK_PAY_STATUS_CANCEL: String = "0"
    //待支付
    const val MEMBER_CHECK_PAY_STATUS_NO: String = "1"
    //已完成
    const val MEMBER_CHECK_PAY_STATUS_YES: String = "2"
    //支付失败
    const val MEMBER_CHECK_PAY_STATUS_FAIL: String = "3"
    //退款中
    const val MEMBER_CHECK_PAY_STATUS_REFUND_IN: String = "4"
    //已退款
    const val MEMBER_CHECK_PAY_STATUS_REFUND: String = "5"
    //退款异常
    const val MEMBER_CHECK_PAY_STATUS_REFUND_ANOMALY: String = "6"
    //退款关闭
    const val MEMBER_CHECK_PAY_STATUS_REFUND_CLOSE: String = "7"

    //支付状态
    val MEMBER_CHECK_PAY_STATUS_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        MEMBER_CHECK_PAY_STATUS_NO to "待支付",
        MEMBER_CHECK_PAY_STATUS_YES to "已完成",
        MEMBER_CHECK_PAY_STATUS_FAIL to "支付失败",
        MEMBER_CHECK_PAY_STATUS_REFUND_IN to "退款中",
        MEMBER_CHECK_PAY_STATUS_REFUND to "已退款",
        MEMBER_CHECK_PAY_STATUS_REFUND_ANOMALY to "退款异常",
        MEMBER_CHECK_PAY_STATUS_REFUND_CLOSE to "退款关闭",
        MEMBER_CHECK_PAY_STATUS_CANCEL to "取消支付"
    )
}
