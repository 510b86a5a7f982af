/*
 * Four action codes; the declaration order differs from the numeric order, since EDIT's code sorts
 * before CHECK's.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonStaffPerformance {
    const val STATISTICS = "20000801030001001001"  //统计
    const val CHECK = "20000801030001001003"  //查看
    const val EDIT = "20000801030001001002"  //编辑
    const val ADD = "20000801030001001004"  //新增

}
