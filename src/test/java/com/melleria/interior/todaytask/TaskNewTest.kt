/*
 * Drives the 指定任务 creation form end to end. It opens the form from the list's plus button and
 * fills type, title, two dates and receiver type. Recipients are picked on a separate chooser
 * screen, and the issuer comes from a dialog. After submitting, the test reads the body sent to
 * the task save path and checks the dates only by their day prefix.
 */
package com.melleria.interior.todaytask

import com.melleria.interior.R
import com.melleria.interior.mvvm.todayTask.common.activity.RecipientChooseActivity
import com.melleria.interior.mvvm.todayTask.inform.activity.TaskInformationDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

class TaskNewTest : MenuAppTest() {

    @Test
    fun aNewTaskIsSavedWithItsDatesAndRecipients() {
        // regions for the recipient chooser; their users for the issuer dialog
        StubBackend.put("/yzManageApp/baseOrg", mapOf("deptName" to "华东大区", "deptId" to "r1", "userList" to listOf(mapOf("userName" to "张下发", "userId" to "u9"))))
        // Both entries go to the same path, so the chooser lists two regions. Only the first
        // carries a user, and that user's id u9 is expected in orgiceId.
        StubBackend.put("/yzManageApp/baseOrg", mapOf("deptName" to "华南大区", "deptId" to "r2"))
        loginAs("admin")
        val list = openFromHome("指定任务")
        tap(waitFor { plus(list.window.decorView) })
        val form = openNext(TaskInformationDetailActivity::class.java)
        choose(form, "任务类型", "typeDialog", "任务")
        enter(form.window.decorView, "标题", "年底车辆盘点")
        pickDate(form, "执行日期", "startTimeDialog", 2026, 12, 20)
        pickDate(form, "完成日期", "startTimeDialog", 2026, 12, 31)
        choose(form, "接收类型", "receiverTypeDialog", "大区")
        tapRow(form.window.decorView, "接收人")
        // The form's request is captured before the chooser opens, so the chooser's result can be
        // paired with it below.
        val ask = waitFor { shadowOf(form).nextStartedActivityForResult }
        val chooser = openNext(RecipientChooseActivity::class.java)
        tap(waitFor { find(chooser.window.decorView, "华东大区") })
        tap(waitFor { find(chooser.window.decorView, "华南大区") })
        chooser.findViewById<android.view.View>(R.id.chooseSure).performClick()
        // The chooser's result is handed back to the form by hand. Without this step, receiverId
        // would lack the picked region ids.
        shadowOf(form).receiveResult(ask.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        choose(form, "下发人", "orgiceDialog", "张下发", R.id.commonSure)
        enter(form.window.decorView, "任务描述", "盘点全部车辆")
        tap(waitFor { find(form.window.decorView, "提交") })
        val sent = sent("/yzManageApp/task/save")
        // The two region ids are expected comma-joined as r1,r2, matching the tap order above.
        assertEquals(listOf("2", "年底车辆盘点", "1", "r1,r2", "u9", "盘点全部车辆"),
            listOf(sent["type"], sent["title"], sent["receiverType"], sent["receiverId"], sent["orgiceId"], sent["context"]))
        assertTrue(sent["startTime"].toString().startsWith("2026-12-20") && sent["expiryTime"].toString().startsWith("2026-12-31"))
    }
}
