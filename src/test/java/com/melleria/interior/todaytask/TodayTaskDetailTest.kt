/*
 * Two checks on the today-task screens. A notice row's 详情 button opens a detail screen showing
 * that notice's title. A new task submitted with no type chosen is refused with a toast and sends
 * nothing to the save path.
 */
package com.melleria.interior.todaytask

import com.melleria.interior.mvvm.todayTask.inform.activity.InformDetailActivity
import com.melleria.interior.mvvm.todayTask.inform.activity.TaskInformationDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

class TodayTaskDetailTest : MenuAppTest() {

    @Test
    fun anInformRowOpensItsNotice() {
        // The same button list is attached to both notices, so each row gets a 详情 button. The
        // detail is expected to show the first notice.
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
        // The empty received list shows that the type check stops the submit before any request is
        // made.
        assertTrue(StubBackend.received("/yzManageApp/task/save").isEmpty())
    }
}
