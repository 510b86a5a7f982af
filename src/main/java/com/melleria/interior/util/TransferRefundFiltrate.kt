/*
 * Defines string codes for filtering refund lists and fills an insertion-ordered map from each
 * code to its label, starting with 全部 (all).
 */
package com.melleria.interior.util

import java.util.LinkedHashMap

object TransferRefundFiltrate {

    const val FILTRATE_STATUS_ALL = "-100" //全部

    const val FILTRATE_STATUS_SALE_SUBMITTED = "1" //已提交
    const val FILTRATE_STATUS_MANAGER_PASS = "3" // 营销主管通过
    const val FILTRATE_STATUS_OVERALL_OPERATIONS_AUDIT =
        "21" // 运营/大区通过
    /**
     * "100" is a filter-only value: no constant in TransferRefundStatus uses it. That object keeps
     * separate rejection codes 4, 6 and 22.
     */
    const val FILTRATE_STATUS_REJECT = "100"//驳回
    const val FILTRATE_STATUS_TELLER_PASS = "5" //出纳已收付
    const val FILTRATE_STATUS_CANCELLATION = "10" //已作废
    const val FILTRATE_STATUS_RED_PUNCH = "11" //已红冲

    //状态筛选字符串
    val FILTRATE_STATUS_TEXT = LinkedHashMap<String, String>()

    init {
        //状态筛选文字
        FILTRATE_STATUS_TEXT[FILTRATE_STATUS_ALL] = "全部"
        FILTRATE_STATUS_TEXT[FILTRATE_STATUS_SALE_SUBMITTED] = "已提交"
        FILTRATE_STATUS_TEXT[FILTRATE_STATUS_MANAGER_PASS] = "营销主管通过"
        FILTRATE_STATUS_TEXT[FILTRATE_STATUS_OVERALL_OPERATIONS_AUDIT] = "运营/大区通过"
        // This entry is inserted before 5, 10 and 11, so 驳回 follows 运营/大区通过 in iteration rather
        // than appearing in numeric order.
        FILTRATE_STATUS_TEXT[FILTRATE_STATUS_REJECT] = "驳回"
        FILTRATE_STATUS_TEXT[FILTRATE_STATUS_TELLER_PASS] = "出纳已收付"
        FILTRATE_STATUS_TEXT[FILTRATE_STATUS_CANCELLATION] = "已作废"
        FILTRATE_STATUS_TEXT[FILTRATE_STATUS_RED_PUNCH] = "已红冲"
    }

}
