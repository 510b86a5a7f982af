/*
 * Each test queues two notices whose btnList holds a single button, so the rows offer only the
 * action under test. It taps the first match, which belongs to N-1. It then checks the request
 * sent to the save or void path.
 */
package com.melleria.interior.todaytask

import android.app.AlertDialog
import com.melleria.interior.mvvm.todayTask.inform.activity.InformDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.StubBackend

/** A settable notice's row buttons of 通知公告首页: edit and cancel. */
class InformActionsTest : MenuAppTest() {

    @Test
    fun anEditedInformIsSaved() {
        val edit = listOf(mapOf("buttonNo" to "400000006002", "buttonName" to "编辑"))
        // All five fields checked after saving are filled here, so each one's round trip through
        // the form can be seen.
        StubBackend.put("/yzManageApp/notice", mapOf("id" to "N-1", "title" to "年终盘点通知", "orgiceType" to "1", "orgiceId" to "1",
            "receiverType" to "1", "context" to "请各部门月底前完成盘点", "isSet" to "1", "btnList" to edit))
        StubBackend.put("/yzManageApp/notice", mapOf("id" to "N-2", "title" to "元旦放假通知", "orgiceType" to "1", "orgiceId" to "1",
            "receiverType" to "1", "context" to "元旦放假三天", "isSet" to "1", "btnList" to edit))
        loginAs("admin")
        val list = openFromHome("通知公告首页")
        tap(waitFor { find(list.window.decorView, "编辑") })
        val form = openNext(InformDetailActivity::class.java)
        waitUntil { find(form.window.decorView, "年终盘点通知") != null }
        enter(form.window.decorView, "标题", "年终盘点补充通知")
        tap(find(form.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/notice/save")
        // Only the title is changed; the other fields must come back exactly as loaded from N-1,
        // so a form that drops a loaded value on save fails here.
        assertEquals(listOf("N-1", "年终盘点补充通知", "1", "1", "请各部门月底前完成盘点"),
            listOf(sent["id"], sent["title"], sent["orgiceType"], sent["receiverType"], sent["context"]))
    }

    @Test
    fun aCancelledInformReachesTheBackend() {
        val cancel = listOf(mapOf("buttonNo" to "400000006003", "buttonName" to "作废"))
        StubBackend.put("/yzManageApp/notice", mapOf("id" to "N-1", "title" to "年终盘点通知", "isSet" to "1", "btnList" to cancel))
        StubBackend.put("/yzManageApp/notice", mapOf("id" to "N-2", "title" to "元旦放假通知", "isSet" to "1", "btnList" to cancel))
        loginAs("admin")
        val list = openFromHome("通知公告首页")
        tap(waitFor { find(list.window.decorView, "作废") })
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Voiding passes through a confirmation dialog whose positive button is clicked above. The
        // request must name N-1, the notice whose 作废 was found first.
        val sent = sent("/yzManageApp/notice/toVoid")
        assertEquals("N-1", sent["id"])
    }
}
