package com.melleria.interior.todaytask

import com.melleria.interior.mvvm.todayTask.audit.activity.TaskInformationAuditDetailActivity
import com.melleria.interior.mvvm.todayTask.audit.activity.TaskInformationAuditStaffListActivity
import com.melleria.interior.mvvm.todayTask.inform.activity.TaskInformationDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

class TaskActionsTest : MenuAppTest() {

    @Test
    fun aRejectedTaskAuditReachesTheBackend() {
        val audit = listOf(mapOf("buttonNo" to "20000801010001", "buttonName" to "审核"))
        StubBackend.put("/yzManageApp/task", mapOf("id" to "t1", "title" to "待审任务一", "btnList" to audit))
        StubBackend.put("/yzManageApp/task", mapOf("id" to "t2", "title" to "待审任务二", "btnList" to audit))
        // the task's executors, asked for by the task's id
        StubBackend.put("/yzManageApp/task/checkList", mapOf("id" to "t1", "createName" to "张执行",
            "btnList" to listOf(mapOf("buttonNo" to "20000801010001001", "buttonName" to "审核"))))
        loginAs("admin")
        val list = openFromHome("指定任务审核")
        tap(waitFor { find(list.window.decorView, "审核") })
        val staff = openNext(TaskInformationAuditStaffListActivity::class.java)
        waitUntil { "张执行" in texts(staff) }
        tap(find(staff.window.decorView, "审核")!!)
        val detail = openNext(TaskInformationAuditDetailActivity::class.java)
        waitUntil { find(detail.window.decorView, "驳回") != null }
        enter(detail.window.decorView, "审核意见(驳回必填)", "照片不清楚")
        tap(find(detail.window.decorView, "驳回")!!)
        val sent = waitFor { StubBackend.received("/yzManageApp/task/check").lastOrNull() }
        assertEquals(listOf("t1", "照片不清楚"), listOf(sent["id"], sent["checkRemark"]))
    }

    @Test
    fun anEditedTaskIsSaved() {
        val edit = listOf(mapOf("buttonNo" to "400000007002", "buttonName" to "编辑"))
        StubBackend.put("/yzManageApp/task", mapOf("id" to "t1", "type" to "2", "title" to "月底车辆盘点", "startTime" to "2026-12-20", "expiryTime" to "2026-12-31",
            "receiverType" to "3", "receiverId" to "u1,u2", "orgiceId" to "o1", "orgiceName" to "总部", "context" to "盘点全部车辆", "isSet" to "1", "btnList" to edit))
        StubBackend.put("/yzManageApp/task", mapOf("id" to "t2", "type" to "2", "title" to "客户回访", "startTime" to "2026-12-21", "expiryTime" to "2026-12-30",
            "receiverType" to "3", "receiverId" to "u3", "orgiceId" to "o1", "orgiceName" to "总部", "context" to "回访客户", "isSet" to "1", "btnList" to edit))
        loginAs("admin")
        val list = openFromHome("指定任务")
        tap(waitFor { find(list.window.decorView, "编辑") })
        val form = openNext(TaskInformationDetailActivity::class.java)
        waitUntil { find(form.window.decorView, "月底车辆盘点") != null }
        enter(form.window.decorView, "标题", "年底车辆盘点")
        tap(waitFor { find(form.window.decorView, "提交") })
        val sent = waitFor { StubBackend.received("/yzManageApp/task/save").lastOrNull() }
        assertEquals(listOf("t1", "年底车辆盘点", "u1,u2", "o1"), listOf(sent["id"], sent["title"], sent["receiverId"], sent["orgiceId"]))
    }
}
