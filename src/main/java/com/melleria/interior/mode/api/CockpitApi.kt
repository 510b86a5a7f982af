/*
 * Keeps the cockpit endpoint paths for indicator statistics and common menu functions.
 */
package com.melleria.interior.mode.api

object CockpitApi {

    /** 指标统计 */
    const val INDICATOR_STATISTICS = "/yzManageApp/cockpit/homePage"

    /** 常用功能 */
    const val COMMON_FUNCTIONS = "/yzManageApp/userMenus/getList"

}
