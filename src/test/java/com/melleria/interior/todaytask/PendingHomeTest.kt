package com.melleria.interior.todaytask

import com.melleria.interior.mvvm.todayTask.inform.activity.InformListActivity
import com.melleria.interior.mvvm.todayTask.pending.activity.PendingHomeActivity
import com.melleria.interior.mvvm.todayTask.pending.activity.TaskInformationPendingActivity
import org.junit.Test
import stubs.backend.StubBackend

class PendingHomeTest : MenuAppTest() {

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
}
