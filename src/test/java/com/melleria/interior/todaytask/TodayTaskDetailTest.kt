package com.melleria.interior.todaytask

import com.melleria.interior.mvvm.todayTask.inform.activity.InformDetailActivity
import com.melleria.interior.mvvm.todayTask.inform.activity.InformListActivity
import com.melleria.interior.mvvm.todayTask.inform.activity.TaskInformationDetailActivity
import com.melleria.interior.mvvm.todayTask.pending.activity.PendingHomeActivity
import com.melleria.interior.mvvm.todayTask.pending.activity.TaskInformationPendingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

class TodayTaskDetailTest : MenuAppTest() {

    private fun pendingHome(): PendingHomeActivity {
        StubBackend.put("/yzManageApp/todayTask/v1/index", mapOf(
            "isBQ" to 0, "isPro" to 0,
            "notice" to mapOf("title" to "首页通知"), "task" to mapOf("title" to "首页任务", "startTime" to "2026-12-01 09:00:00", "expiryTime" to "2026-12-31 18:00:00")))
        loginAs("admin")
        val pending = openFromHome("今日待办") as PendingHomeActivity
        waitUntil { "首页通知" in texts(pending) }
        return pending
    }

    @Test
    fun pendingInformsListTheBackendsRecords() {
        StubBackend.put("/yzManageApp/notice/getList", mapOf("title" to "待办通知一"))
        StubBackend.put("/yzManageApp/notice/getList", mapOf("title" to "待办通知二"))
        val pending = pendingHome()
        tap(find(pending.window.decorView, "代办通知")!!)
        val list = openNext(InformListActivity::class.java)
        waitUntil { texts(list).containsAll(listOf("待办通知一", "待办通知二")) }
    }

    @Test
    fun pendingTasksListTheBackendsRecords() {
        StubBackend.put("/yzManageApp/task/getList", mapOf("title" to "待办任务一", "orgiceName" to "总部", "startTime" to "2026-12-01 09:00:00", "expiryTime" to "2026-12-31 18:00:00"))
        StubBackend.put("/yzManageApp/task/getList", mapOf("title" to "待办任务二", "orgiceName" to "分部", "startTime" to "2026-12-02 09:00:00", "expiryTime" to "2026-12-30 18:00:00"))
        val pending = pendingHome()
        tap(find(pending.window.decorView, "代办任务")!!)
        val list = openNext(TaskInformationPendingActivity::class.java)
        waitUntil { texts(list).containsAll(listOf("待办任务一", "待办任务二", "下发人:分部")) }
    }

    @Test
    fun anInformRowOpensItsNotice() {
        val view = listOf(mapOf("buttonNo" to "400000006001", "buttonName" to "详情"))
        StubBackend.put("/yzManageApp/notice", mapOf("title" to "年终盘点通知", "context" to "请各部门月底前完成盘点", "btnList" to view))
        StubBackend.put("/yzManageApp/notice", mapOf("title" to "元旦放假通知", "context" to "元旦放假三天", "btnList" to view))
        loginAs("admin")
        val list = openFromHome("通知公告首页")
        waitUntil { find(list.window.decorView, "年终盘点通知") != null }
        tap(find(list.window.decorView, "详情")!!)
        val detail = openNext(InformDetailActivity::class.java)
        waitUntil { "年终盘点通知" in texts(detail) }
    }

    @Test
    fun aNewTaskWithoutTypeIsRefusedBeforeAnythingIsSent() {
        loginAs("admin")
        val list = openFromHome("指定任务")
        tap(waitFor { plus(list.window.decorView) })
        val form = openNext(TaskInformationDetailActivity::class.java)
        tap(waitFor { find(form.window.decorView, "提交") })
        assertEquals("请选择任务类型", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/task/save").isEmpty())
    }
}
