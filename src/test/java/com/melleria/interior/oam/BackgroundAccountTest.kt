package com.melleria.interior.oam

import org.junit.Test

class BackgroundAccountTest : OamTest() {

    @Test
    fun backgroundAccountsListTheBackendsRecords() {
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
}
