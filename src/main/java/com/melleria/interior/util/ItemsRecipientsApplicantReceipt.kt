/*
 * Code-to-label maps for item requisition records. STATUS_TEXT covers cancel "0", submit "1" and a
 * pass/reject pair for each approval level, and TYPE_TEXT covers the request kind. Pass codes 2,
 * 4, 6 and 8 equal those in ItemsRecipientsApplicantFiltrate.
 */
package com.melleria.interior.util

import kotlin.collections.linkedMapOf

/**
 * 物品领用OA收据表
 */
object ItemsRecipientsApplicantReceipt {

    const val CANCEL = "0"

    const val SUBMIT = "1"

    const val REGIONAL_DIRECTOR_PASS = "2"

    /**
     * Each level's reject code is its pass code plus one: 3, 5, 7, 9.
     */
    const val REGIONAL_DIRECTOR_REJECT = "3"

    /** 运营副总监通过  */
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = "4"

    /** 运营副总监驳回  */
    const val DEPUTY_DIRECTOR_OPERATIONS_REJECT = "5"

    /** 运营总监通过  */
    const val DIRECTOR_OPERATIONS_PASS = "6"

    /** 运营总监驳回  */
    const val DIRECTOR_OPERATIONS_REJECT = "7"

    /** 总经理通过  */
    const val GENERAL_MANAGER_PASS = "8"

    /** 总经理驳回  */
    const val GENERAL_MANAGER_REJECT = "9"

    /**
     * Type codes overlap status codes ("1" is both SUBMIT and TYPE_SUBSCRIBE), so resolve each
     * code against the right map.
     */
    const val TYPE_SUBSCRIBE = "1"

    const val TYPE_RECEIVE = "2"

    val TYPE_TEXT = linkedMapOf(
        TYPE_SUBSCRIBE to "申购",
        TYPE_RECEIVE to "领取"
    )

    val STATUS_TEXT = linkedMapOf(
        CANCEL to "作废",
        SUBMIT to "已提交",
        REGIONAL_DIRECTOR_PASS to "大区总监已审",
        REGIONAL_DIRECTOR_REJECT to "大区总监驳回",
        DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审",
        DEPUTY_DIRECTOR_OPERATIONS_REJECT to "运营副总监驳回",
        DIRECTOR_OPERATIONS_PASS to "运营总监已审",
        DIRECTOR_OPERATIONS_REJECT to "运营总监驳回",
        GENERAL_MANAGER_PASS to "总经理已审",
        GENERAL_MANAGER_REJECT to "总经理驳回"
    )
}
