/*
 * Wraps one page of staff performance rows with a total count and the user's button permissions,
 * from which isShowPlus decides whether the add action is shown.
 */
package com.melleria.interior.mvvm.oracleHRMS.mode.response

import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceBean

/**
 *  员工绩效考核列表数据
 */
class StaffPerformanceListResponse(
    /**
     * 总数
     */
    val total: Int? = 0,
    buttonList: List<UserRightsButtonList>?,
    /**
     * 列表数据
     */
    val rows: List<StaffPerformanceBean>?
) {

    /**
     * 按钮权限列表
     */
    private val buttonList: List<UserRightsButtonList>? = buttonList

    /**
     * 是否有新增按钮的权限
     */
    val isShowPlus: Boolean get() {
        // Starts false, so a null or empty button list means no add permission.
        var isNewZs = false
        buttonList?.forEach { data ->
            if (data.buttonNo == "20000801030001001004") {
                // Set on any match; the loop does not stop early, and a repeated button leaves the
                // flag true.
                isNewZs = true
            }
        }
        return isNewZs
    }
}
