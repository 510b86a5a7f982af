/*
 * Drives the complaint audit and duty screens end to end against StubBackend and checks the
 * request each screen sends. Each test puts list records, some with a btnList naming one row
 * button, logs in, opens a home menu entry, taps that button and waits for the next activity. It
 * then fills fields by their labels, taps the final button and compares the fields read from sent
 * for the endpoint with the values typed or stubbed. Two records are put in the list tests, and
 * the asserted id c1 ties the request to the first record's row.
 */
package com.melleria.interior.complaint

import com.melleria.interior.mvvm.complaint.activity.AuditComplaintDetailActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3FixDutyActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3PersonalActivity
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.todaytask.MenuAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

class ComplaintAuditTest : MenuAppTest() {

    @Test
    fun aPassedComplaintAuditReachesTheBackend() {
        // One button list is shared by both records, so both rows carry 审核; the c1 in the
        // assertion expects the tap below to act on the first record's row.
        val audit = listOf(mapOf("buttonNo" to "20000801009001", "buttonName" to "审核"))
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c1", "createName" to "王审", "mobile" to "13800000001", "kind" to "1", "tsKind" to "2",
            "status" to "2", "sendTime" to "2026-12-01 10:00:00", "smoney" to "5000", "data1" to "王审", "btnList" to audit))
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c2", "createName" to "赵审", "mobile" to "13800000002", "kind" to "1", "tsKind" to "2",
            "status" to "2", "smoney" to "800", "data1" to "赵审", "btnList" to audit))
        loginAs("admin")
        val list = openFromHome("整改审核")
        tap(waitFor { find(list.window.decorView, "审核") })
        val detail = openNext(AuditComplaintDetailActivity::class.java)
        // Waiting for the first record's sendTime in the detail's texts makes sure that record has
        // loaded before the opinion is typed. The second record has no sendTime, so this text also
        // tells the two apart.
        waitUntil { "2026-12-01 10:00:00" in texts(detail) }
        enter(detail.window.decorView, "审核意见", "情况属实")
        tap(find(detail.window.decorView, "通过")!!)
        val sent = sent("/yzManageApp/complaint/check")
        // Passing is expected to send status 2, with the typed opinion as clyj and the first
        // record's id.
        assertEquals(listOf("c1", "情况属实", "2"), listOf(sent["id"], sent["clyj"], sent["status"]))
    }

    @Test
    fun aFixedDutyIsSubmitted() {
        val duty = listOf(mapOf("buttonNo" to "400000005007", "buttonName" to "定责"))
        val staff = listOf(mapOf("userId" to "u1", "userName" to "张三", "money" to "300"))
        // The smoney of 1000 is the figure waited for below, and the split typed later, 600 + 300
        // + 100, adds up to it.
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
        // When 提交 is not found, the elvis branch scrolls the form's lists and yields null, so
        // waitFor sees null on that try with the view already moved.
        tap(waitFor { find(form.window.decorView, "提交") ?: null.also { scrollLists(form.window.decorView) } })
        val sent = sent("/yzManageApp/complaint/v3/saveDuty")
        // The staff share in staffLossList[0] (u1, 300) comes from the stubbed staffLossList
        // entry, and rellId from the record, not from anything typed here.
        assertEquals(listOf("c1", "600", "300", "100", "u1", "300"), listOf(sent["rellId"], sent["companyLoss"], sent["staffLoss"], sent["ownerLoss"],
            sent["staffLossList[0].userId"], sent["staffLossList[0].money"]))
    }

    @Test
    fun aSecondAuditIsHandledByTheFirstHandlerItNames() {
        // Stores a login with user id 1001 instead of calling loginAs; the personnel stub below
        // returns the same id.
        LoginResponse(userId = "1001", userName = "张伟", account = "admin", token = StubBackend.login("admin")).putSpUserInfo()
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c1", "createName" to "钱二", "mobile" to "13800000021", "kind" to "1",
            "status" to "30", "operType" to 1, "data1" to "钱二", "sendTime" to "2026-12-01 10:00:00",
            "btnList" to listOf(mapOf("buttonNo" to "20000801032001", "buttonName" to "处理"))))
        StubBackend.put("/yzManageApp/complaint/v1/searchPersonnel", mapOf("id" to "1001", "name" to "张伟", "tele" to "13800000001"))
        val list = openFromHome("第二次整改审核")
        tap(waitFor { find(list.window.decorView, "处理") })
        val detail = openNext(ComplaintV3PersonalActivity::class.java)
        // The picked item is expected to read as the stub's name followed by (ID:1001), and
        // zjUserId in the request is that id.
        search(detail, "第一处理人", "zjUserIdDialog", "张伟", "张伟(ID:1001)")
        enter(detail.window.decorView, "扣款（元）", "200")
        enter(detail.window.decorView, "补充意见", "已与投诉人沟通")
        tap(waitFor { find(detail.window.decorView, "提交") ?: null.also { scrollLists(detail.window.decorView) } })
        val sent = sent("/yzManageApp/complaint/v1/addHandleRecord")
        assertEquals(listOf("c1", "1001", "200", "已与投诉人沟通"), listOf(sent["rellId"], sent["zjUserId"], sent["staffLoss"], sent["remark"]))
    }
}
