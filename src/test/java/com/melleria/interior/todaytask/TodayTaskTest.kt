/*
 * Checks the today-task list screens against rows stored for their backend paths: notices,
 * appointed tasks, task audit and pending tasks. Each list test stores two rows, logs in, opens
 * the screen from home and waits until both titles are shown. The drawer tests then narrow the
 * list through filter. They assert both the titles left on screen and the parameters of the last
 * request on that path, so the choice must reach the backend, not only the screen.
 */
package com.melleria.interior.todaytask

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.R
import com.melleria.interior.mvvm.todayTask.pending.activity.PendingHomeActivity
import com.melleria.interior.mvvm.todayTask.pending.activity.TaskInformationPendingActivity
import org.junit.Assert.assertEquals
import com.melleria.wheelpicker.date.DatePicker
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

    /** Picks [choice] in the list's filter drawer and confirms it. */
    private fun filter(list: Activity, choice: String) {
        // The toolbar's right image opens the drawer. The choice is searched inside the drawer's
        // recycler, so matching text elsewhere on the screen is not picked.
        tap(list.findViewById(R.id.interior_toolbar_right_image))
        tap(waitFor { find(list.findViewById(R.id.drawerLayoutRecycler), choice) })
        // The drawer tests expect this confirm tap to trigger a new request that carries the
        // choice.
        tap(list.findViewById(R.id.drawerLayoutSure))
    }

    @Test
    fun theInformsDrawerNarrowsBySource() {
        StubBackend.put("/yzManageApp/notice/sendList", mapOf("title" to "年终盘点通知", "orgiceType" to "1", "orgiceName" to "总部"))
        StubBackend.put("/yzManageApp/notice/sendList", mapOf("title" to "大区例会通知", "orgiceType" to "3", "orgiceName" to "华东大区"))
        loginAs("admin")
        val list = openFromHome("通知公告首页")
        waitUntil { texts(list).containsAll(listOf("年终盘点通知", "大区例会通知")) }
        filter(list, "总部")
        waitUntil { "年终盘点通知" in texts(list) && "大区例会通知" !in texts(list) }
        // last() takes the request made after confirming, not the one made when the list opened.
        assertEquals("1", StubBackend.received("/yzManageApp/notice/sendList").last()["orgiceType"])
    }

    @Test
    fun theAppointedTasksDrawerNarrowsByType() {
        StubBackend.put("/yzManageApp/task/sendList", mapOf("type" to "1", "title" to "部门例会消息"))
        StubBackend.put("/yzManageApp/task/sendList", mapOf("type" to "2", "title" to "月底车辆盘点"))
        loginAs("admin")
        val list = openFromHome("指定任务")
        waitUntil { texts(list).containsAll(listOf("部门例会消息", "月底车辆盘点")) }
        filter(list, "消息")
        waitUntil { "部门例会消息" in texts(list) && "月底车辆盘点" !in texts(list) }
        // Choosing 消息 is expected to send type 1, the same value stored on the row that stays
        // shown.
        assertEquals("1", StubBackend.received("/yzManageApp/task/sendList").last()["type"])
    }

    @Test
    fun thePendingTasksDrawerNarrowsByType() {
        // The home index answer is stored so the pending home has data before its 代办任务 entry is
        // tapped.
        StubBackend.put("/yzManageApp/todayTask/v1/index", mapOf("isBQ" to 0, "isPro" to 0, 
            "task" to mapOf("title" to "首页任务", "startTime" to "2026-12-01 09:00:00", "expiryTime" to "2026-12-31 18:00:00")))
        StubBackend.put("/yzManageApp/task/getList", mapOf("type" to "1", "title" to "待办消息", "startTime" to "2026-12-01 09:00:00", "expiryTime" to "2026-12-31 18:00:00"))
        StubBackend.put("/yzManageApp/task/getList", mapOf("type" to "2", "title" to "待办任务", "startTime" to "2026-12-02 09:00:00", "expiryTime" to "2026-12-30 18:00:00"))
        loginAs("admin")
        val pending = openFromHome("今日待办") as PendingHomeActivity
        tap(waitFor { find(pending.window.decorView, "代办任务") })
        val list = openNext(TaskInformationPendingActivity::class.java)
        waitUntil { texts(list).containsAll(listOf("待办消息", "待办任务")) }
        filter(list, "任务")
        waitUntil { "待办任务" in texts(list) && "待办消息" !in texts(list) }
        // On this pending list, choosing 任务 is expected to send type 2 together with kind 1. The
        // audit drawer's date query below carries kind 2 instead.
        assertEquals(listOf("2", "1"), StubBackend.received("/yzManageApp/task/getList").last().let { listOf(it["type"], it["kind"]) })
    }

    @Test
    fun theTaskAuditDrawerAsksForTheChosenDates() {
        StubBackend.put("/yzManageApp/task/getList", mapOf("title" to "待审任务一"))
        StubBackend.put("/yzManageApp/task/getList", mapOf("title" to "待审任务二"))
        loginAs("admin")
        val list = openFromHome("指定任务审核") as FragmentActivity
        waitUntil { texts(list).containsAll(listOf("待审任务一", "待审任务二")) }
        tap(list.findViewById(R.id.interior_toolbar_right_image))
        // Each pair holds a drawer date field's view id and the day to pick in it. The loop
        // variable end stands for either field, the start one included.
        listOf(R.id.drawerDateStart to 1, R.id.drawerDateEnd to 20).forEach { (end, day) ->
            tap(waitFor { list.findViewById<View>(end) })
            // The dialog is located by its tag and by holding the shared date picker, so the one
            // this field's tap opened is the one set.
            val dialog = dialogRoot(list, "dateDialog") { it.findViewById<View>(R.id.commonDatePicker) != null }
            dialog.findViewById<DatePicker>(R.id.commonDatePicker).setDate(2026, 12, day)
            dialog.findViewById<View>(R.id.commonDateTimeDialogSure).performClick()
        }
        tap(list.findViewById(R.id.drawerLayoutSure))
        // Requiring more than one received request skips the request made when the list first
        // opened.
        val asked = waitFor { StubBackend.received("/yzManageApp/task/getList").takeIf { it.size > 1 }?.last() }
        // A start day is sent at 00:00:00 and an end day at 23:59:59. For example, day 20 goes out
        // as the twentieth at 23:59:59, so both whole days are covered.
        assertEquals(listOf("2026-12-01 00:00:00", "2026-12-20 23:59:59", "2"), listOf(asked["beginTime"], asked["endTime"], asked["kind"]))
    }
}
