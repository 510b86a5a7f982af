/*
 * Six action codes; READ has a different prefix and length from the five consecutive codes above
 * it.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonTodayTaskInform {
    const val ADD = "400000006000" //新增

    const val CHECK = "400000006001" //查看

    const val EDIT = "400000006002" //编辑

    const val CANCEL = "400000006003" //作废

    const val PERFORMANCE = "400000006004" //查看配置

    const val READ = "100026001001" //标记为已阅读
}
