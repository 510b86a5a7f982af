package com.melleria.interior.complaint

import com.melleria.interior.mvvm.complaint.activity.AuditComplaintDetailActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3FixDutyActivity
import com.melleria.interior.todaytask.MenuAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

class ComplaintAuditTest : MenuAppTest() {

    @Test
    fun aPassedComplaintAuditReachesTheBackend() {
        val audit = listOf(mapOf("buttonNo" to "20000801009001", "buttonName" to "审核"))
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c1", "createName" to "王审", "mobile" to "13800000001", "kind" to "1", "tsKind" to "2",
            "status" to "2", "sendTime" to "2026-12-01 10:00:00", "smoney" to "5000", "data1" to "王审", "btnList" to audit))
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c2", "createName" to "赵审", "mobile" to "13800000002", "kind" to "1", "tsKind" to "2",
            "status" to "2", "smoney" to "800", "data1" to "赵审", "btnList" to audit))
        loginAs("admin")
        val list = openFromHome("整改审核")
        tap(waitFor { find(list.window.decorView, "审核") })
        val detail = openNext(AuditComplaintDetailActivity::class.java)
        waitUntil { "2026-12-01 10:00:00" in texts(detail) }
        enter(detail.window.decorView, "审核意见", "情况属实")
        tap(find(detail.window.decorView, "通过")!!)
        val sent = waitFor { StubBackend.received("/yzManageApp/complaint/check").lastOrNull() }
        assertEquals(listOf("c1", "情况属实", "2"), listOf(sent["id"], sent["clyj"], sent["status"]))
    }

    @Test
    fun aFixedDutyIsSubmitted() {
        val duty = listOf(mapOf("buttonNo" to "400000005007", "buttonName" to "定责"))
        val staff = listOf(mapOf("userId" to "u1", "userName" to "张三", "money" to "300"))
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c1", "rellId" to "c1", "createName" to "张三", "mobile" to "13800000011", "status" to "50", "smoney" to "1000",
            "staffLossList" to staff, "btnList" to duty))
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c2", "rellId" to "c2", "createName" to "李四", "mobile" to "13800000012", "status" to "50", "smoney" to "800", "btnList" to duty))
        loginAs("admin")
        val list = openFromHome("整改通知")
        tap(waitFor { find(list.window.decorView, "定责") })
        val form = openNext(ComplaintV3FixDutyActivity::class.java)
        waitUntil { "1000" in texts(form) }
        enter(form.window.decorView, "公司承担（元）", "600")
        enter(form.window.decorView, "员工承担（元）", "300")
        enter(form.window.decorView, "车主承担（元）", "100")
        tap(waitFor { find(form.window.decorView, "提交") ?: null.also { scrollLists(form.window.decorView) } })
        val sent = waitFor { StubBackend.received("/yzManageApp/complaint/v3/saveDuty").lastOrNull() }
        assertEquals(listOf("c1", "600", "300", "100", "u1", "300"), listOf(sent["rellId"], sent["companyLoss"], sent["staffLoss"], sent["ownerLoss"],
            sent["staffLossList[0].userId"], sent["staffLossList[0].money"]))
    }
}
