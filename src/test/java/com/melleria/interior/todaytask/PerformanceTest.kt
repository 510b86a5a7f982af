/*
 * Follows a finished notice's and a finished task's counts to the people behind them. Each test
 * queues two list records carrying one status button and taps that button on the first record. It
 * then taps a count row on the detail screen. The records for the count screen are queued
 * beforehand and keyed to the first record's id. The tests pass once the expected departments,
 * users or audit record show.
 */
package com.melleria.interior.todaytask

import com.melleria.interior.mvvm.todayTask.audit.activity.TaskInformationAuditRecordActivity
import com.melleria.interior.mvvm.todayTask.common.activity.InformPerformanceActivity
import com.melleria.interior.mvvm.todayTask.common.activity.TaskInformationPerformanceActivity
import com.melleria.interior.mvvm.todayTask.inform.activity.InformDetailActivity
import com.melleria.interior.mvvm.todayTask.inform.activity.TaskInformationDetailActivity
import org.junit.Test
import stubs.backend.StubBackend

/** A finished notice's or task's counts open the people behind them. */
class PerformanceTest : MenuAppTest() {

    @Test
    fun aFinishedInformsReadCountListsItsReaders() {
        val done = listOf(mapOf("buttonNo" to "400000006004", "buttonName" to "阅读情况"))
        // haveRead 2 matches the two reader records queued below, one user in each of two
        // departments.
        StubBackend.put("/yzManageApp/notice", mapOf("id" to "N-1", "title" to "年终盘点通知", "haveRead" to "2", "isSet" to "1", "btnList" to done))
        StubBackend.put("/yzManageApp/notice", mapOf("id" to "N-2", "title" to "元旦放假通知", "isSet" to "1", "btnList" to done))
        // the readers of N-1, by department
        StubBackend.put("/yzManageApp/notice/getRead", mapOf("id" to "N-1", "type" to "1", "deptName" to "财务部", "userList" to listOf(mapOf("userName" to "李会计"))))
        StubBackend.put("/yzManageApp/notice/getRead", mapOf("id" to "N-1", "type" to "1", "deptName" to "人事部", "userList" to listOf(mapOf("userName" to "王专员"))))
        loginAs("admin")
        val list = openFromHome("通知公告首页")
        tap(waitFor { find(list.window.decorView, "阅读情况") })
        val detail = openNext(InformDetailActivity::class.java)
        waitUntil { "年终盘点通知" in texts(detail) }
        // The count row opens the reader screen, which must show each department name together
        // with its user.
        tapRow(detail.window.decorView, "已阅读人数")
        val readers = openNext(InformPerformanceActivity::class.java)
        waitUntil { texts(readers).containsAll(listOf("财务部", "李会计", "人事部", "王专员")) }
    }

    @Test
    fun aFinishedTasksPassedCountLeadsToAnExecutorsAuditRecord() {
        val done = listOf(mapOf("buttonNo" to "400000007005", "buttonName" to "执行情况"))
        // checked 1 pairs with a single getRead user that carries userId U-7, the same key as the
        // audit record queued below.
        StubBackend.put("/yzManageApp/task", mapOf("id" to "T-1", "type" to "2", "title" to "月底车辆盘点", "checked" to "1", "isSet" to "1", "btnList" to done))
        StubBackend.put("/yzManageApp/task", mapOf("id" to "T-2", "type" to "2", "title" to "客户回访", "isSet" to "1", "btnList" to done))
        StubBackend.put("/yzManageApp/task/getRead", mapOf("id" to "T-1", "type" to "1", "deptName" to "保全部", "userList" to listOf(mapOf("userName" to "张执行", "userId" to "U-7"))))
        StubBackend.put("/yzManageApp/task/checkRecode", mapOf("id" to "T-1", "userId" to "U-7", "time" to "2026-12-28 17:00:00", "remark" to "盘点完成", "score" to "95"))
        loginAs("admin")
        val list = openFromHome("指定任务")
        tap(waitFor { find(list.window.decorView, "执行情况") })
        val detail = openNext(TaskInformationDetailActivity::class.java)
        waitUntil { "月底车辆盘点" in texts(detail) }
        tapRow(detail.window.decorView, "审核通过人数")
        val passed = openNext(TaskInformationPerformanceActivity::class.java)
        // Tapping the executor's row must open the audit record keyed to that user, showing its
        // time, remark and score.
        tap(waitFor { find(passed.window.decorView, "张执行") })
        val record = openNext(TaskInformationAuditRecordActivity::class.java)
        waitUntil { texts(record).containsAll(listOf("2026-12-28 17:00:00", "盘点完成", "任务打分:95")) }
    }
}
