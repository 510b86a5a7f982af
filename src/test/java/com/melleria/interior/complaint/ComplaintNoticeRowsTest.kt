/*
 * Exercises each row button of 整改通知, checking which screen it opens and what it asks the backend.
 * Each test puts a record c1 with one button from the button helper and a second record without
 * one, then taps that button from the list. Version 1 records are expected to open
 * ComplaintActivity and version 2 records ComplaintV2Activity, while car records without a version
 * open ComplaintV3CarActivity. Assertions read sent or StubBackend.received for the endpoint the
 * screen used, to tie the request to c1.
 */
package com.melleria.interior.complaint

import android.app.AlertDialog
import com.melleria.interior.mvvm.complaint.activity.ComplaintActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintAuditRecordActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV2Activity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV2EvaluateActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3CarActivity
import com.melleria.interior.mvvm.complaint.activity.FollowUpRecordListActivity
import com.melleria.interior.todaytask.MenuAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.StubBackend

/** The row buttons of 整改通知: modify, append, revoke, audit record and comment, by the record's version and kind. */
class ComplaintNoticeRowsTest : MenuAppTest() {

    /** Scrolls the screen's lists until [text] shows. */
    private fun shows(screen: android.app.Activity, text: String) = waitFor { find(screen.window.decorView, text) ?: null.also { scrollLists(screen.window.decorView) } }

    /**
     * Wraps one button in the btnList shape the records carry: a list holding one map of buttonNo
     * and buttonName.
     */
    private fun button(no: String, name: String) = listOf(mapOf("buttonNo" to no, "buttonName" to name))

    @Test
    fun aFirstVersionComplaintIsModifiedAndSaved() {
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c1", "version" to "1", "kind" to "1", "tsKind" to "2", "status" to "3",
            "createName" to "周一", "data1" to "周一", "mobile" to "13800000031", "data2" to "服务态度差", "btnList" to button("400000005002", "修改")))
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c2", "version" to "1", "kind" to "1", "status" to "3", "createName" to "吴二"))
        loginAs("admin")
        val list = openFromHome("整改通知")
        tap(waitFor { find(list.window.decorView, "修改") })
        val form = openNext(ComplaintActivity::class.java)
        // The form is waited on until 内部APP shows, then scrolled until the record's mobile
        // appears, before the content is retyped.
        waitUntil { "内部APP" in texts(form) }
        shows(form, "13800000031")
        enter(form.window.decorView, "投诉内容", "服务态度差，已道歉")
        tap(waitFor { find(form.window.decorView, "提交") })
        val sent = sent("/yzManageApp/complaint/save")
        // Only data2 changes; id, data1 and mobile are expected back as they came from the record.
        assertEquals(listOf("c1", "周一", "13800000031", "服务态度差，已道歉"), listOf(sent["id"], sent["data1"], sent["mobile"], sent["data2"]))
    }

    @Test
    fun aRevokedComplaintIsVoided() {
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c1", "version" to "1", "kind" to "1", "status" to "3",
            "createName" to "郑三", "btnList" to button("400000005004", "撤销")))
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c2", "version" to "1", "kind" to "1", "status" to "3", "createName" to "王四"))
        loginAs("admin")
        val list = openFromHome("整改通知")
        tap(waitFor { find(list.window.decorView, "撤销") })
        (waitFor { ShadowAlertDialog.getLatestDialog() } as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("c1", sent("/yzManageApp/complaint/toVoid")["id"])
        // After the void request, the list is expected to show 已作废.
        waitUntil { "已作废" in texts(list) }
    }

    @Test
    fun aSecondVersionComplaintShowsItsRecordAndFollowUps() {
        // The handle entry supplies handleId h1 and sysUserId u7, which the track request below
        // must carry alongside rellId c1.
        val handle = mapOf("id" to "h1", "rellId" to "c1", "sysUserId" to "u7", "sysUserName" to "陈处理", "createTime" to "2026-12-02 09:00:00")
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c1", "version" to "2", "kind" to "2", "tsKind" to "2", "status" to "7",
            "carNo" to "粤B30001", "createName" to "冯五", "handleList" to listOf(handle), "btnList" to button("400000005003", "追加")))
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c2", "version" to "2", "kind" to "2", "carNo" to "粤B30002", "createName" to "卫六"))
        StubBackend.put("/yzManageApp/complaint/v1/getTrackList", mapOf("rellId" to "c1", "sysUserName" to "陈处理", "remark" to "已电话回访车主"))
        // A track record for another complaint, c9, is put too, and its remark must not show in
        // the list.
        StubBackend.put("/yzManageApp/complaint/v1/getTrackList", mapOf("rellId" to "c9", "sysUserName" to "别人", "remark" to "别的投诉"))
        loginAs("admin")
        val list = openFromHome("整改通知")
        tap(waitFor { find(list.window.decorView, "追加") })
        val detail = openNext(ComplaintV2Activity::class.java)
        shows(detail, "粤B30001")
        // The handle row's text is its createTime, four spaces and sysUserName. It is tapped
        // before 跟进记录, and the track request is then expected to carry that handle's id and user.
        tap(shows(detail, "2026-12-02 09:00:00    陈处理"))
        tap(shows(detail, "跟进记录"))
        val records = openNext(FollowUpRecordListActivity::class.java)
        waitUntil { "已电话回访车主" in texts(records) }
        // last() reads the most recent track request, the one made for the list just opened.
        assertEquals(listOf("c1", "h1", "u7"), StubBackend.received("/yzManageApp/complaint/v1/getTrackList").last().let { listOf(it["rellId"], it["handleId"], it["sysUserId"]) })
        assertFalse("别的投诉" in texts(records))
    }

    @Test
    fun aCarComplaintOfTheThirdVersionShowsItsRecord() {
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c1", "kind" to "2", "status" to "3", "carNo" to "粤C40001",
            "brandNo" to "丰田凯美瑞", "createName" to "蒋七", "btnList" to button("400000005003", "追加")))
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c2", "kind" to "2", "carNo" to "粤C40002", "createName" to "沈八"))
        loginAs("admin")
        val list = openFromHome("整改通知")
        tap(waitFor { find(list.window.decorView, "追加") })
        val detail = openNext(ComplaintV3CarActivity::class.java)
        // The title is the car number followed by 投诉, shown together with the record's brandNo.
        waitUntil { texts(detail).containsAll(listOf("粤C40001投诉", "丰田凯美瑞")) }
    }

    @Test
    fun aComplaintsAuditRecordShowsItsChecks() {
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c1", "version" to "2", "kind" to "1", "createName" to "韩九",
            "btnList" to button("400000005005", "审批记录")))
        StubBackend.put("/yzManageApp/complaint/v1/checkRecode", mapOf("id" to "c1", "checkName" to "杨主管", "opinion" to "情况属实"))
        loginAs("admin")
        val list = openFromHome("整改通知")
        tap(waitFor { find(list.window.decorView, "审批记录") })
        val record = openNext(ComplaintAuditRecordActivity::class.java)
        waitUntil { "情况属实" in texts(record) }
        // The check record request is expected to send the record's id as id.
        assertEquals("c1", StubBackend.received("/yzManageApp/complaint/v1/checkRecode").last()["id"])
    }

    @Test
    fun anEvaluatedComplaintShowsTheCustomersComment() {
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c1", "version" to "2", "kind" to "1", "isEva" to "1", "createName" to "朱十",
            "btnList" to button("400000005006", "我要评论")))
        // The evaluation stub is keyed to rellId c1; with firstTime 5 the screen is expected to
        // show 非常好.
        StubBackend.put("/yzManageApp/complaint/v1/getEvaluateByRellId", mapOf("rellId" to "c1", "firstTime" to "5", "chooseUs" to "1"))
        loginAs("admin")
        val list = openFromHome("整改通知")
        tap(waitFor { find(list.window.decorView, "我要评论") })
        val evaluation = openNext(ComplaintV2EvaluateActivity::class.java)
        waitUntil { "非常好" in texts(evaluation) }
        assertEquals("c1", StubBackend.received("/yzManageApp/complaint/v1/getEvaluateByRellId").last()["rellId"])
    }
}
