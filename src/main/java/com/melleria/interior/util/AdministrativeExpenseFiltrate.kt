/*
 * Holds expense-type and status choices for selecting administrative expense applications, each
 * list opening with a "-100" all entry. Status codes are Int pass codes with one shared REJECT
 * code, while expense types use String keys "1" to "10".
 */
package com.melleria.interior.util

object AdministrativeExpenseFiltrate {
    /**
     * 申请费用类型
     */
    val PROJECT_TEXT =
        linkedMapOf(PROJECT_TOTAL to "全部", "1" to "住房租赁费用", "2" to "库房租赁费用", "3" to "水电费", "4" to "物业费", "5" to "话费网费", "6" to "采购", "7" to "商务/招待费", "8" to "探亲路费", "9" to "叉车费用", "10" to "其他")

    /**
     * 提交申请、重新申请
     */
    const val SUBMIT = 1

    /**
     * 大区总监审批通过
     */
    const val REGIONAL_DIRECTOR_PASS = 2

    /**
     * 审批驳回
     */
    const val REJECT = 3

    /**
     * 运营副总监审批通过
     */
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = 4

    /**
     * 运营总监
     */
    const val DIRECTOR_OPERATIONS_PASS = 6

    /**
     * 人事总监
     */
    const val HR_DIRECTOR_PASS = 8

    /**
     * 总经理
     */
    const val GENERAL_MANAGER_PASS = 10

    /**
     * 出纳
     */
    const val TELLER_PASS = 12

    /**
     * 全部
     */
    const val PROJECT_TOTAL = "-100"

    /**
     * 全部
     */
    const val TOTAL = "-100"

    /**
     * REJECT 3 equals REGIONAL_DIRECTOR_REJECT in AdministrativeExpenseStatus, because the first
     * approver stage here is the regional director rather than an agency head.
     */
    val STATUS_TEXT = linkedMapOf(
        TOTAL to "全部", SUBMIT to "已提交", REJECT to "驳回",
        REGIONAL_DIRECTOR_PASS to "大区总监已审",
        DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审", DIRECTOR_OPERATIONS_PASS to "运营总监已审",
        HR_DIRECTOR_PASS to "人事总监已审", GENERAL_MANAGER_PASS to "总经理已审", TELLER_PASS to "出纳已审"
    )

}
