/*
 * Holds the server paths for staff performance appraisals, all under /personal/achievements, as
 * compile-time constants for request code. Besides list, detail, add and update, separate paths
 * serve assessment details, result statistics, sub-lists and package lists.
 */
package com.melleria.interior.mode.api

object StaffPerformanceApi {

    const val GET_PERFORMANCE_LIST = "/personal/achievements/list"

    const val GET_PERFORMANCE_DETAIL = "/personal/achievements/get"

    const val ADD_PERFORMANCE = "/personal/achievements/add"

    const val UPDATE_PERFORMANCE = "/personal/achievements/update"

    const val GET_PERFORMANCE_ACHIEVEMENTS_DETAIL = "/personal/achievements/assessmentDetail"

    const val GET_PERFORMANCE_ACHIEVEMENTS = "/personal/achievements/assessment"

    const val GET_PERFORMANCE_STATISTICS = "/personal/achievements/resultStatistics"

    const val GET_PERFORMANCE_RESULT_LIST = "/personal/achievements/subList"

    const val GET_PERFORMANCE_PACKAGE_LIST = "/personal/achievements/packageList"
}
