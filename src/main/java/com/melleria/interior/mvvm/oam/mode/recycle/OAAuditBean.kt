/*
 * Holds one audit-management row for a list. initData copies every entry of btnList into
 * showBtnList with no status filtering. projectName and getKindText turn code values into display
 * text through the LocalDataAbnormalUtil tables. The class is open, and initData can be
 * overridden, so subclasses may change which buttons are shown.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.OfficeAutomationUtil

/**
 * @description 审核管理
 */
open class OAAuditBean(
        val title: String = "",
        val id: String = "", // 单据id
        val kind: String = "", // 单据类型
        val userName: String = "", // 使用人
        val deptName: String = "", // 部门名称
        val applicant: String = "",// 申请人
        val applicantTime: String = "",// 申请日期
        val tele: String = "", // 联系电话
        val status: String = "", // 状态码
        val statusStr: String = "", // 状态文字
        val brandNo: String = "", // 车牌号
        val carNo: String = "", // 车辆编号
        val comName: String = "", // 陈列方名称
        val deptId: String = "", // 部门id
        val manageName: String? = null, // 	项目编号
        val billKind: String = "",
        val name: String = "", // 补充批
        val btnList: List<UserRightsButtonList>? = ArrayList(),
        /**
         * 由 initData 从 btnList 填充
         */
        var showBtnList: ArrayList<UserRightsButtonList>? = ArrayList()

) : DisplayableItem {

    /**
     * showBtnList starts as an empty list by default, so the null check matters only when a caller
     * passes null explicitly.
     */
    open fun initData() {
        if (showBtnList == null) {
            showBtnList = ArrayList()
        }
        btnList?.forEach {
            showBtnList?.add(it)
        }
    }

    /**
     * This is computed on each read from the nullable manageName using the project text table.
     */
    val projectName: String
        get() = LocalDataAbnormalUtil.dataAbnormalChoose(OfficeAutomationUtil.BRANCH_COST_PROJECT_TEXT, manageName)

    /**
     * It takes the kind code as an argument instead of reading the field, so callers can turn any
     * code into text.
     */
    fun getKindText(kind: String): String {
        return  LocalDataAbnormalUtil.dataAbnormal(OfficeAutomationUtil.KIND_TEXT, kind)
    }

}
