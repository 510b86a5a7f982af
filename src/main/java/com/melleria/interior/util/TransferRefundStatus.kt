/*
 * Defines the string status codes a refund record can carry and maps each one to its Chinese
 * label.
 */
package com.melleria.interior.util

object TransferRefundStatus {

    //已提交
    const val SALE_SUBMITTED = "1"

    //营销主管通过
    const val FINANCE_AUDIT = "3"

    //营销主管驳回
    const val FINANCE_REJECT = "4"

    //出纳已收
    const val TELLER_COLLECT = "5"

    //出纳驳回
    const val TELLER_REJECT = "6"

    //已作废
    const val CANCELLATION = "10"

    //已红冲
    const val RED_PUNCH = "11"

    //运营/大区通过
    const val OVERALL_OPERATIONS_AUDIT = "21"

    //运营/大区驳回
    const val OVERALL_OPERATIONS_REJECT = "22"

    //账号出错
    const val ACCOUNT_ERROR = "99"

    /**
     * Looks up labels by status string in insertion order. Codes not defined here, such as "2",
     * return null. The keys are strings, so an Int 5 finds nothing.
     */
    val STATUS_TEXT = linkedMapOf(
        SALE_SUBMITTED to "已提交",
        FINANCE_AUDIT to "营销主管通过",
        FINANCE_REJECT to "营销主管驳回",
        TELLER_COLLECT to "出纳已收付",
        TELLER_REJECT to "出纳驳回",
        CANCELLATION to "已作废",
        RED_PUNCH to "已红冲",
        OVERALL_OPERATIONS_AUDIT to "运营/大区通过",
        OVERALL_OPERATIONS_REJECT to "运营/大区驳回",
        ACCOUNT_ERROR to "账号出错"
    )

}
