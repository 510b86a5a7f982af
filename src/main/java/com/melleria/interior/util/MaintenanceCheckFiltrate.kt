/*
 * Lists filter choices for recharge kind, recharge status, payment type, report type and check
 * payment status, each as string codes with Chinese labels. Every map begins with TOTAL "-100"
 * labelled 全部. That value lies outside all the real codes, including the void status "-1", so it
 * can mark no filter without clashing. Codes repeat across maps: "1" is WeChat recharge, pending
 * recharge and account payment, so each code is read against its own map.
 */
package com.melleria.interior.util

/**
 * Maps keep insertion order, not numeric order: the report map shows detailed "3" before concise
 * "2", and the check-payment map puts cancelled "0" last.
 */
object MaintenanceCheckFiltrate {
    //全部
    const val TOTAL: String = "-100"

    //微信充值
    const val MEMBER_RECHARGE_KIND_WX: String = "1"
    //赠送
    const val MEMBER_RECHARGE_KIND_GIVE: String = "2"

    //充值类型
    val MEMBER_RECHARGE_KIND_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        TOTAL to "全部",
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
        TOTAL to "全部",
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

    /**
     * Only account and WeChat payment types are offered here, with the shorter labels 账户 and 微信,
     * while MaintenanceCheckReceipts also maps "3" and "4".
     */
    val MEMBER_PAY_TYPE_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        TOTAL to "全部",
        MEMBER_PAY_TYPE_ACCOUNT to "账户",
        MEMBER_PAY_TYPE_WX to "微信"
    )

    //简洁版
    const val MEMBER_REPORT_CONCISE: String = "2"
    //详细版
    const val MEMBER_REPORT_DETAIL: String = "3"
    //国工云
    const val MEMBER_REPORT_GGY: String = "4"

    //报告类型
    val MEMBER_REPORT_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        TOTAL to "全部",
        MEMBER_REPORT_DETAIL to "详细版",
        MEMBER_REPORT_CONCISE to "简洁版",
        MEMBER_REPORT_GGY to "国工云",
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
        TOTAL to "全部",
        MEMBER_CHECK_PAY_STATUS_NO to "待支付",
        MEMBER_CHECK_PAY_STATUS_YES to "已完成",
        MEMBER_CHECK_PAY_STATUS_FAIL to "支付失败",
        MEMBER_CHECK_PAY_STATUS_REFUND_IN to "退款中",
        MEMBER_CHECK_PAY_STATUS_REFUND to "已退款",
        MEMBER_CHECK_PAY_STATUS_REFUND_ANOMALY to "退款异常",
        MEMBER_CHECK_PAY_STATUS_REFUND_CLOSE to "退款关闭",
        MEMBER_CHECK_PAY_STATUS_CANCEL to "已取消"
    )
}
