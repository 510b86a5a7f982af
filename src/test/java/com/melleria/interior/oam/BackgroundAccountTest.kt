/*
 * Covers the two background-account application functions. For each, the test checks the list,
 * then an edit that is saved and voided. It also checks one required field on a new
 * special-permission form. Every test passes a module path, a menu title and the records or field
 * values for the OamTest helpers to place and compare.
 */
package com.melleria.interior.oam

import com.melleria.interior.mvvm.oam.backgroundAccount.activity.AccountSpecialPermissionActivity
import com.melleria.interior.mvvm.oam.backgroundAccount.activity.BackgroundAccountActivity
import org.junit.Test

class BackgroundAccountTest : OamTest() {

    @Test
    fun backgroundAccountsListTheBackendsRecords() {
        // The last expected text puts the first record's deptName behind a label, so the row is
        // checked for that composed text, not the bare value. The titles are expected exactly as
        // stored.
        listShows("/yzManageApp/accountApplicant", "事业部-后台帐号申请",
            mapOf("title" to "新员工帐号", "deptName" to "华南事业部"), mapOf("title" to "调岗帐号", "deptName" to "华北事业部"),
            "新员工帐号", "调岗帐号", "申请人部门:华南事业部")
    }

    @Test
    fun specialPermissionsListTheBackendsRecords() {
        listShows("/yzManageApp/peculiarApplicant", "事业部-后台帐号特殊权限申请",
            mapOf("title" to "导出权限", "deptName" to "华南事业部"), mapOf("title" to "审核权限", "deptName" to "华北事业部"),
            "导出权限", "审核权限", "申请人部门:华北事业部")
    }

    @Test
    fun backgroundAccountIsEditedAndVoided() {
        // The first code is the row's edit button number. The form is changed at the field
        // labelled 电话 to a new number. The trailing pairs keep untouched fields, such as deptId,
        // next to the edited tele.
        editSavesAndVoids("/yzManageApp/accountApplicant", "事业部-后台帐号申请", "400000004001002", "400000004001004",
            mapOf("deptId" to "d1", "orgName" to "广州分公司", "positionName" to "评估师", "userName" to "王小明", "tele" to "13800000000"),
            BackgroundAccountActivity::class.java, listOf("广州分公司", "王小明"), "电话", "13900000000",
            "tele" to "13900000000", "userName" to "王小明", "positionName" to "评估师", "deptId" to "d1")
    }

    @Test
    fun specialPermissionIsEditedAndVoided() {
        // Here the changed field is 申请原因, and the pairs hold the new reasons together with the
        // unchanged data1, userName and deptId.
        editSavesAndVoids("/yzManageApp/peculiarApplicant", "事业部-后台帐号特殊权限申请", "400000004002003", "400000004002004",
            mapOf("applicant" to "张三", "deptId" to "d1", "deptName" to "华南事业部", "positionName" to "评估师",
                "applicantTime" to "2024-05-01 09:00:00", "userName" to "zhangsan", "data1" to "导出权限", "reasons" to "月度报表"),
            AccountSpecialPermissionActivity::class.java, listOf("张三", "华南事业部"), "申请原因", "季度报表",
            "reasons" to "季度报表", "data1" to "导出权限", "userName" to "zhangsan", "deptId" to "d1")
    }

    @Test
    fun newSpecialPermissionRequiresItsPosition() {
        // No record is stored first. Only the menu, the form class, the prompt expected for the
        // empty position and the save path are passed.
        newFormRequires("事业部-后台帐号特殊权限申请", AccountSpecialPermissionActivity::class.java, "请完善-职位", "/yzManageApp/peculiarApplicant/save")
    }
}
