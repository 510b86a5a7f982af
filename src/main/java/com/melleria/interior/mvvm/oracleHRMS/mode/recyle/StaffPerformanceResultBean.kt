/*
 * Holds one performance-result row for a delegate adapter list, with the person's name,
 * department, station, superior and permission buttons, and turns the raw status code into a
 * display label.
 */
package com.melleria.interior.mvvm.oracleHRMS.mode.recyle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.StaffPerformanceReceipts

/**
 * 绩效考核结果（绩效选择）
 * id        绩效id
 * superiorName   直属领导名称
 * userName       用户姓名
 * deptName       部门名称
 * station        岗位
 */
class StaffPerformanceResultBean(
        val id: String? = "",
        val title: String? = "",
        val superiorName: String? = "",
        val userName: String? = "",
        val deptName: String? = "",
    val status: String? = null,
        val station: String? = "",
        var btnList: ArrayList<UserRightsButtonList>?,
) : DisplayableItem {
    /**
     * Recomputed on each read by passing the STATUS_TEXT table and the possibly null status to
     * dataAbnormalStatus.
     */
    val statusText
        get() = LocalDataAbnormalUtil.dataAbnormalStatus(StaffPerformanceReceipts.STATUS_TEXT, status)
}
