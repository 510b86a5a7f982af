package com.melleria.interior.todaytask

import org.junit.Test
import stubs.backend.StubBackend

class TodayTaskTest : MenuAppTest() {

    @Test
    fun informsListTheBackendsRecords() {
        StubBackend.put("/yzManageApp/notice/sendList", mapOf("title" to "年终盘点通知", "orgiceName" to "总部"))
        StubBackend.put("/yzManageApp/notice/sendList", mapOf("title" to "元旦放假通知", "orgiceName" to "人事部"))
        loginAs("admin")
        val list = openFromHome("通知公告首页")
        waitUntil { texts(list).containsAll(listOf("年终盘点通知", "元旦放假通知")) }
    }

    @Test
    fun appointedTasksListTheBackendsRecords() {
        StubBackend.put("/yzManageApp/task/sendList", mapOf("title" to "月底车辆盘点", "startTime" to "2026-12-20"))
        StubBackend.put("/yzManageApp/task/sendList", mapOf("title" to "客户回访", "startTime" to "2026-12-21"))
        loginAs("admin")
        val list = openFromHome("指定任务")
        waitUntil { texts(list).containsAll(listOf("月底车辆盘点", "客户回访")) }
    }

    @Test
    fun appointedTaskAuditListsTheBackendsRecords() {
        StubBackend.put("/yzManageApp/task/getList", mapOf("title" to "待审任务一"))
        StubBackend.put("/yzManageApp/task/getList", mapOf("title" to "待审任务二"))
        loginAs("admin")
        val list = openFromHome("指定任务审核")
        waitUntil { texts(list).containsAll(listOf("待审任务一", "待审任务二")) }
    }
}
