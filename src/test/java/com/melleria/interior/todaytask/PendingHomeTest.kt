/*
 * Exercises the pending home screen's two entries, pending notices and pending tasks, against
 * stubbed records. pendingHome queues the index record, logs in and waits for its notice title, so
 * every test starts from a loaded screen. pendingTasks and handlingForm build on it to reach the
 * task list and a task's form. Tests pass on texts a screen shows, on fields of the request sent,
 * or on a toast with no request at all.
 */
package com.melleria.interior.todaytask

import com.melleria.interior.mvvm.todayTask.audit.activity.TaskInformationAuditRecordActivity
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

class PendingHomeTest : MenuAppTest() {

    private fun pendingHome(): PendingHomeActivity {
        // Both flags are 0; the notice title set here is what pendingHome waits on.
        StubBackend.put("/yzManageApp/todayTask/v1/index", mapOf(
            "isBQ" to 0, "isPro" to 0,
            "notice" to mapOf("title" to "首页通知"), "task" to mapOf("title" to "首页任务", "startTime" to "2026-12-01 09:00:00", "expiryTime" to "2026-12-31 18:00:00")))
        loginAs("admin")
        val pending = openFromHome("今日待办") as PendingHomeActivity
        // Waiting on the notice title ensures the index has loaded before any entry is tapped.
        waitUntil { "首页通知" in texts(pending) }
        return pending
    }

    @Test
    fun pendingInformsListTheBackendsRecords() {
        StubBackend.put("/yzManageApp/notice/getList", mapOf("title" to "待办通知一"))
        StubBackend.put("/yzManageApp/notice/getList", mapOf("title" to "待办通知二"))
        val pending = pendingHome()
        // The entry is found by the label 代办通知 as the screen shows it, which differs from the 待办
        // wording in the records.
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
        // 下发人:分部 is the second task's orgiceName behind its label, so it shows that the rows were
        // rendered fully, not just their titles.
        waitUntil { texts(list).containsAll(listOf("待办任务一", "待办任务二", "下发人:分部")) }
    }

    @Test
    fun aPendingInformIsMarkedRead() {
        val read = listOf(mapOf("buttonNo" to "100026001001", "buttonName" to "阅读"))
        StubBackend.put("/yzManageApp/notice", mapOf("id" to "N-1", "title" to "待办通知一", "orgiceName" to "人事部", "btnList" to read))
        StubBackend.put("/yzManageApp/notice", mapOf("id" to "N-2", "title" to "待办通知二", "orgiceName" to "财务部", "btnList" to read))
        val pending = pendingHome()
        tap(find(pending.window.decorView, "代办通知")!!)
        val list = openNext(InformListActivity::class.java)
        tap(waitFor { find(list.window.decorView, "阅读") })
        val notice = openNext(InformDetailActivity::class.java)
        waitUntil { texts(notice).containsAll(listOf("待办通知一", "人事部")) }
        tap(find(notice.window.decorView, "已读")!!)
        val sent = sent("/yzManageApp/notice/feedback")
        // The read mark is sent as nId, naming N-1, the notice whose 阅读 was tapped.
        assertEquals("N-1", sent["nId"])
    }

    /** The pending task list of two tasks of [type] (1 message, 2 task) with the row [buttons] (code to name). */
    private fun pendingTasks(type: String, vararg buttons: Pair<String, String>): TaskInformationPendingActivity {
        // Each code and name pair becomes one btnList entry. Both tasks get the same buttons, and
        // the asserted requests name T-1, the first.
        val rights = buttons.map { mapOf("buttonNo" to it.first, "buttonName" to it.second) }
        StubBackend.put("/yzManageApp/task", mapOf("id" to "T-1", "type" to type, "title" to "待办任务一",
            "startTime" to "2026-12-01 09:00:00", "expiryTime" to "2026-12-31 18:00:00", "btnList" to rights))
        StubBackend.put("/yzManageApp/task", mapOf("id" to "T-2", "type" to type, "title" to "待办任务二",
            "startTime" to "2026-12-02 09:00:00", "expiryTime" to "2026-12-30 18:00:00", "btnList" to rights))
        val pending = pendingHome()
        tap(find(pending.window.decorView, "代办任务")!!)
        return openNext(TaskInformationPendingActivity::class.java)
    }

    /** Opens the first task's handling form from [list]. */
    private fun handlingForm(list: TaskInformationPendingActivity): TaskInformationDetailActivity {
        tap(waitFor { find(list.window.decorView, "处理任务") })
        val form = openNext(TaskInformationDetailActivity::class.java)
        // The form counts as ready only once T-1's title shows.
        waitUntil { find(form.window.decorView, "待办任务一") != null }
        return form
    }

    @Test
    fun aPendingTaskShowsItsRecordAndTakesAHandlingRecord() {
        // the earlier handling of T-1, audited
        StubBackend.put("/yzManageApp/task/checkRecode", mapOf("id" to "T-1", "time" to "2026-12-10 17:00:00", "remark" to "照片不清楚", "score" to "60"))
        // The record opened from 处理记录 must show the earlier handling queued above, with its score
        // behind the 任务打分: label.
        val list = pendingTasks("2", "100026002002" to "处理任务", "100026002003" to "处理记录")
        tap(waitFor { find(list.window.decorView, "处理记录") })
        val record = openNext(TaskInformationAuditRecordActivity::class.java)
        waitUntil { texts(record).containsAll(listOf("2026-12-10 17:00:00", "照片不清楚", "任务打分:60")) }
        // The list is still open under the record screen, so the form is opened from it next.
        val form = handlingForm(list)
        enter(form.window.decorView, "处理记录", "已盘点完毕")
        tap(find(form.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/task/feedback")
        assertEquals(listOf("T-1", "已盘点完毕"), listOf(sent["id"], sent["context"]))
    }

    @Test
    fun aPendingTaskWithoutAHandlingRecordIsRefused() {
        // Only the handling button is given, and nothing is entered before submitting.
        val form = handlingForm(pendingTasks("2", "100026002002" to "处理任务"))
        tap(find(form.window.decorView, "提交")!!)
        assertEquals("请输入处理记录内容", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/task/feedback").isEmpty())
    }

    @Test
    fun aPendingMessageIsMarkedRead() {
        val list = pendingTasks("1", "100026002004" to "标记为已阅读")
        tap(waitFor { find(list.window.decorView, "标记为已阅读") })
        val message = openNext(TaskInformationDetailActivity::class.java)
        waitUntil { texts(message).containsAll(listOf("消息", "待办任务一")) }
        tap(find(message.window.decorView, "已读")!!)
        val sent = sent("/yzManageApp/task/feedback")
        // A message is marked read with an empty context; the detail above shows type 1 as 消息.
        assertEquals(listOf("T-1", ""), listOf(sent["id"], sent["context"]))
    }
}
