/*
 * Checks that the two staff-information lists from the home menu show the records StubBackend
 * returns. The 提交 menu reads /list and the 审核 menu reads /auditlist.
 */
package com.melleria.interior.hr

import com.melleria.interior.todaytask.MenuAppTest
import org.junit.Test
import stubs.backend.StubBackend

class StaffInformationTest : MenuAppTest() {

    @Test
    fun staffInformationListsTheBackendsRecords() {
        StubBackend.put("/personal/personal/list", mapOf("userName" to "王五", "deptName" to "事业部"))
        StubBackend.put("/personal/personal/list", mapOf("userName" to "赵六", "deptName" to "财务部"))
        loginAs("admin")
        val list = openFromHome("人员信息变更 提交")
        // The department is expected with the 部门: prefix the list adds.
        waitUntil { texts(list).containsAll(listOf("王五", "赵六", "部门:财务部")) }
    }

    @Test
    fun staffInformationAuditListsTheBackendsRecords() {
        StubBackend.put("/personal/personal/auditlist", mapOf("userName" to "孙七", "mobile" to "13900000001"))
        StubBackend.put("/personal/personal/auditlist", mapOf("userName" to "周八", "mobile" to "13900000002"))
        loginAs("admin")
        val list = openFromHome("人员信息变更 审核")
        // The phone number is expected with the 电话: prefix the audit list adds.
        waitUntil { texts(list).containsAll(listOf("孙七", "周八", "电话:13900000002")) }
    }
}
