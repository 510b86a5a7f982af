/*
 * Vehicle cost collection status codes, with their display labels in STATUS_TEXT; a status string
 * is resolved to its label by map lookup. IS_NEW_CAR is declared alongside them but is not a key
 * of STATUS_TEXT.
 */
package com.melleria.interior.util

/**
 * <pre>
 * 车辆费用交款单业务状态码及其展示文字。
 * </pre>
 */
object CarCostCollectionStatus {
    const val MEMBER_SUBMITTED = "1"         // 会员提交
    const val MARKETING_SUBMITTED = "2"      // 营销提交
    const val MARKETING_DIRECTOR_AUDIT = "3" // 营销主管通过
    const val OVERALL_OPERATION_AUDIT = "4"  // 运营总通过
    const val TELLER_COLLECT = "5"           // 出纳已收
    const val TELLER_REJECT = "6"            // 出纳驳回

    const val CANCELLATION = "10"            // 已作废
    const val RED_PUNCH = "11"               // 已红冲

    const val MARKETING_REJECT = "12"        // 营销驳回
    const val MARKETING_DIRECTOR_REJECT = "13" // 营销主管驳回
    const val OVERALL_OPERATION_REJECT = "14"  // 运营总驳回

    const val TRANSFERRED_FILMING = "15"  //已转拍

    const val ACCOUNT_ERROR = "99"  //账号出错

    /**
     * Its value equals MEMBER_SUBMITTED ("1"). The two can only be told apart by which field the
     * value is compared with, not by the value itself.
     */
    const val IS_NEW_CAR = "1"//期车

    const val CAR_COMMISSIONER_AUDIT = "32"//期车专员通过
    const val CAR_COMMISSIONER_REJECT = "33"//期车专员驳回
    const val REGIONAL_GENERAL_AUDIT = "34"//大区总通过
    const val REGIONAL_GENERAL_REJECT = "45"//大区总驳回

    /**
     * Iteration order is 1 to 6, 10 to 15, 32 to 34, 45, 99. Codes in the gaps, such as "7",
     * return null from get.
     */
    val STATUS_TEXT = linkedMapOf(
        MEMBER_SUBMITTED to "会员提交",
        MARKETING_SUBMITTED to "营销提交",
        MARKETING_DIRECTOR_AUDIT to "营销主管通过",
        OVERALL_OPERATION_AUDIT to "运营总通过",
        TELLER_COLLECT to "出纳已收",
        TELLER_REJECT to "出纳驳回",
        CANCELLATION to "已作废",
        RED_PUNCH to "已红冲",
        MARKETING_REJECT to "营销驳回",
        MARKETING_DIRECTOR_REJECT to "营销主管驳回",
        OVERALL_OPERATION_REJECT to "运营总驳回",
        TRANSFERRED_FILMING to "已转拍",
        CAR_COMMISSIONER_AUDIT to "期车专员通过",
        CAR_COMMISSIONER_REJECT to "期车专员驳回",
        REGIONAL_GENERAL_AUDIT to "大区总通过",
        REGIONAL_GENERAL_REJECT to "大区总驳回",
        ACCOUNT_ERROR to "账号出错",
    )
}
