/*
 * Defines string codes for filtering unpaid item lists and an insertion-ordered map from each code
 * to its label, with 全部 (all) first.
 */
package com.melleria.interior.util

import java.util.LinkedHashMap

object UnpaidItemFiltrate {

    //状态类勿动
    const val SUBMITTED = "1" //已提交
    const val MARKETING_DIRECTOR_PASS = "3" //营销主管通过
    const val RECALL = "7" //已撤回
    const val CANCELLATION = "8" //已作废
    const val OVERALL_OPERATIONS_PASS = "11" //运营/大区通过
    const val VEHICLE_COMMISSIONER_PASS = "13" //期车专员通过
    const val TELLER_PASS = "5" //出纳已审
    const val REJECT = "100" //驳回
    const val TOTAL = "-100" //全部


    //未收状态筛选字符串
    val STATUS_TEXT = LinkedHashMap<String, String>()

    /**
     * Entries are inserted in listing order, not numeric order. REJECT ("100") has no counterpart
     * in UnpaidItemReceipts, which keeps separate rejection codes 4, 6, 12 and 14.
     */
    init {
        STATUS_TEXT[TOTAL] = "全部"
        STATUS_TEXT[SUBMITTED] = "已提交"
        STATUS_TEXT[MARKETING_DIRECTOR_PASS] = "营销主管已审"
        STATUS_TEXT[REJECT] = "审核驳回"
        STATUS_TEXT[TELLER_PASS] = "出纳已收付"
        STATUS_TEXT[VEHICLE_COMMISSIONER_PASS] = "期车专员已审"
        STATUS_TEXT[OVERALL_OPERATIONS_PASS] = "运营/大区通过"
        STATUS_TEXT[RECALL] = "已撤回"
        STATUS_TEXT[CANCELLATION] = "已作废"
    }
}
