/*
 * Eleven string codes, grouped in three numeric ranges that do not follow declaration order.
 */
package com.melleria.interior.mode.userrights

//今日任务——任务通知
object UserRightsButtonTodayTaskInformation {
    /**
     * STAFF_AUDIT and STAFF_AUDIT_RECORD both begin with this exact value and add three more
     * digits.
     */
    const val AUDIT = "20000801010001"
    const val STAFF_AUDIT = "20000801010001001" //员工信息审核
    const val STAFF_AUDIT_RECORD = "20000801010001002" //审核记录

    const val READ = "100026002004" //标记为已阅读

    /**
     * CANCEL, EDIT and CHECK are declared in descending value order, with ADD and PERFORMANCE
     * continuing upward.
     */
    const val CANCEL = "400000007003" //作废

    const val EDIT = "400000007002" //编辑

    const val CHECK = "400000007001" //查看

    const val ADD = "400000007004" //新增

    const val PERFORMANCE = "400000007005" //查看配置

    const val DISPOSE_TASK = "100026002002" //处理任务

    const val DISPOSE_RECORD = "100026002003" //处理任务记录

}
