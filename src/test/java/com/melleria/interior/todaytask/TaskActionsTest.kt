/*
 * Covers the assigned-task list's actions against stubbed records: audit with a reject or a pass,
 * edit, view and void. Each test queues two tasks with one kind of row button and taps the first
 * match. It then walks the screens that opens; auditing goes from the list to a staff list and
 * then to an audit detail. Staff rows carry their own btnList. Tests pass on fields of the request
 * sent or on texts a screen shows.
 */
package com.melleria.interior.todaytask

import android.app.AlertDialog
import com.melleria.interior.mvvm.todayTask.audit.activity.TaskInformationAuditDetailActivity
import com.melleria.interior.mvvm.todayTask.audit.activity.TaskInformationAuditRecordActivity
import com.melleria.interior.mvvm.todayTask.audit.activity.TaskInformationAuditStaffListActivity
import com.melleria.interior.mvvm.todayTask.common.activity.TaskInformationPerformanceActivity
import com.melleria.interior.mvvm.todayTask.inform.activity.TaskInformationDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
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
        // The executor from the checkList record must show before the staff row's own 审核 is
        // tapped.
        waitUntil { "张执行" in texts(staff) }
        // This 审核 is the staff row's button, not the list row's.
        tap(find(staff.window.decorView, "审核")!!)
        val detail = openNext(TaskInformationAuditDetailActivity::class.java)
        // The reject button's presence shows the detail has loaded.
        waitUntil { find(detail.window.decorView, "驳回") != null }
        // The opinion row's title marks it as required for rejecting, so it is filled before 驳回 is
        // tapped.
        enter(detail.window.decorView, "审核意见(驳回必填)", "照片不清楚")
        tap(find(detail.window.decorView, "驳回")!!)
        val sent = sent("/yzManageApp/task/check")
        // The check request must carry the task id t1 and the entered remark.
        assertEquals(listOf("t1", "照片不清楚"), listOf(sent["id"], sent["checkRemark"]))
    }

    @Test
    fun anEditedTaskIsSaved() {
        val edit = listOf(mapOf("buttonNo" to "400000007002", "buttonName" to "编辑"))
        // The test never touches receiverId and orgiceId, so the save must carry them over from
        // the loaded task.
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
        val sent = sent("/yzManageApp/task/save")
        // Only the title changed; the other three fields must match what t1 was loaded with.
        assertEquals(listOf("t1", "年底车辆盘点", "u1,u2", "o1"), listOf(sent["id"], sent["title"], sent["receiverId"], sent["orgiceId"]))
    }

    @Test
    fun anExecutorsRecordShowsAndTheTaskPassesWithAScore() {
        val audit = listOf(mapOf("buttonNo" to "20000801010001", "buttonName" to "审核"))
        StubBackend.put("/yzManageApp/task", mapOf("id" to "t1", "title" to "待审任务一", "btnList" to audit))
        StubBackend.put("/yzManageApp/task", mapOf("id" to "t2", "title" to "待审任务二", "btnList" to audit))
        // Carries two buttons, so the earlier record can be viewed before auditing.
        StubBackend.put("/yzManageApp/task/checkList", mapOf("id" to "t1", "rellId" to "t1", "createId" to "U-7", "createName" to "张执行",
            "btnList" to listOf(mapOf("buttonNo" to "20000801010001001", "buttonName" to "审核"), mapOf("buttonNo" to "20000801010001002", "buttonName" to "审核记录"))))
        // U-7's earlier, rejected handling of t1
        StubBackend.put("/yzManageApp/task/checkRecode", mapOf("id" to "t1", "userId" to "U-7", "time" to "2026-12-20 09:00:00", "remark" to "缺少照片", "score" to "40"))
        loginAs("admin")
        val list = openFromHome("指定任务审核")
        tap(waitFor { find(list.window.decorView, "审核") })
        val staff = openNext(TaskInformationAuditStaffListActivity::class.java)
        tap(waitFor { find(staff.window.decorView, "审核记录") })
        val record = openNext(TaskInformationAuditRecordActivity::class.java)
        waitUntil { texts(record).containsAll(listOf("2026-12-20 09:00:00", "缺少照片", "任务打分:40")) }
        // Back on the staff list after viewing the record, the row's 审核 opens the audit detail.
        tap(find(staff.window.decorView, "审核")!!)
        val detail = openNext(TaskInformationAuditDetailActivity::class.java)
        waitUntil { find(detail.window.decorView, "通过") != null }
        enter(detail.window.decorView, "打分", "95")
        tap(find(detail.window.decorView, "通过")!!)
        val sent = sent("/yzManageApp/task/check")
        // Passing sends status 1 with the entered score of 95.
        assertEquals(listOf("t1", "95", "1"), listOf(sent["id"], sent["score"], sent["status"]))
    }

    @Test
    fun aTaskOpensItsDetailAndItsReceivers() {
        val view = listOf(mapOf("buttonNo" to "400000007001", "buttonName" to "查看"))
        // Only type, title and startTime are given; the detail must show each of them.
        StubBackend.put("/yzManageApp/task", mapOf("id" to "T-1", "type" to "2", "title" to "月底车辆盘点", "startTime" to "2026-12-20", "btnList" to view))
        StubBackend.put("/yzManageApp/task", mapOf("id" to "T-2", "type" to "2", "title" to "客户回访", "startTime" to "2026-12-21", "btnList" to view))
        // the receivers of T-1, by department
        StubBackend.put("/yzManageApp/task/getRead", mapOf("id" to "T-1", "type" to "3", "deptName" to "保全部", "userList" to listOf(mapOf("userName" to "张执行"))))
        loginAs("admin")
        val list = openFromHome("指定任务")
        tap(waitFor { find(list.window.decorView, "查看") })
        val detail = openNext(TaskInformationDetailActivity::class.java)
        // type 2 shows as 任务 on the detail.
        waitUntil { texts(detail).containsAll(listOf("任务", "月底车辆盘点", "2026-12-20")) }
        // 查看详情 opens the receivers, queued above for T-1.
        tapRow(detail.window.decorView, "查看详情")
        val receivers = openNext(TaskInformationPerformanceActivity::class.java)
        waitUntil { texts(receivers).containsAll(listOf("保全部", "张执行")) }
    }

    @Test
    fun aCancelledTaskReachesTheBackend() {
        val cancel = listOf(mapOf("buttonNo" to "400000007003", "buttonName" to "作废"))
        StubBackend.put("/yzManageApp/task", mapOf("id" to "T-1", "type" to "2", "title" to "月底车辆盘点", "isSet" to "1", "btnList" to cancel))
        StubBackend.put("/yzManageApp/task", mapOf("id" to "T-2", "type" to "2", "title" to "客户回访", "isSet" to "1", "btnList" to cancel))
        loginAs("admin")
        val list = openFromHome("指定任务")
        tap(waitFor { find(list.window.decorView, "作废") })
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Voiding goes through the confirmation dialog first; the request must name T-1.
        val sent = sent("/yzManageApp/task/toVoid")
        assertEquals("T-1", sent["id"])
    }
}
