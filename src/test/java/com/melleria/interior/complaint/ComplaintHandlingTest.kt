/*
 * Covers the 处理 and 审批记录 buttons on 第二次整改审核 rows, for second-version and third-version complaints.
 * handleFirst puts the record under test as c1 with a 处理 button plus a plain second record, stores
 * the login and taps 处理. Each test then checks which activity opens: records with version 2 are
 * expected to open ComplaintV2Activity, while car records without a version open
 * ComplaintV3CarActivity. The form is filled by label and submitted, and fields from sent for the
 * handle, track or check endpoint are compared.
 */
package com.melleria.interior.complaint

import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.complaint.activity.ComplaintAuditRecordActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV2Activity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3CarActivity
import com.melleria.interior.mvvm.complaint.activity.FollowUpRecordActivity
import com.melleria.interior.mvvm.complaint.activity.FollowUpRecordListActivity
import com.melleria.interior.todaytask.MenuAppTest
import com.melleria.interior.util.ComplaintReceipts
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

/** 第二次整改审核's row buttons: handling a second-version or a third-version car complaint, and the audit record. */
class ComplaintHandlingTest : MenuAppTest() {

    private val handle = listOf(mapOf("buttonNo" to "20000801032001", "buttonName" to "处理"))

    /** Puts a complaint [record] to handle and a second one, logs in as 张伟 (1001), opens 第二次整改审核 and taps 处理. */
    private fun handleFirst(record: Map<String, Any>) {
        // The map on the right of + wins on duplicate keys, so any id or btnList in record is
        // replaced by c1 and the 处理 button.
        StubBackend.put("/yzManageApp/complaint", record + mapOf("id" to "c1", "btnList" to handle))
        // The second record has no btnList, so only c1's row offers 处理 to the tap in handleFirst.
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c2", "kind" to "2", "carNo" to "粤A00002", "createName" to "孙二"))
        // Tests that go through handleFirst are logged in with this stored user rather than
        // through loginAs.
        LoginResponse(userId = "1001", userName = "张伟", account = "admin", token = StubBackend.login("admin")).putSpUserInfo()
        val list = openFromHome("第二次整改审核")
        tap(waitFor { find(list.window.decorView, "处理") })
    }

    @Test
    fun aSecondVersionCarComplaintIsHandledWithTheStaffsLosses() {
        StubBackend.put("/yzManageApp/complaint/v1/searchPersonnel", mapOf("id" to "u5", "name" to "李员工", "tele" to "13800000055"))
        handleFirst(mapOf("version" to "2", "kind" to "2", "status" to "6", "operType" to 1, "carNo" to "粤A00001", "preId" to "p1",
            "createName" to "钱二", "estimateName" to "刘评估"))
        val form = openNext(ComplaintV2Activity::class.java)
        waitUntil { "刘评估" in texts(form) }
        val root = form.window.decorView
        // 退车 is expected to send disposeCar 1; the third-version test taps 不退车 and expects 2.
        tapRow(root, "退车")
        enter(root, "现金赔偿（元）", "1000")
        // The staff member picked here becomes staffLossList[0] in the request, paired with the
        // 300 typed as 扣款 on the next line.
        search(form, "责任划分", "staffLossDialog", "李员工", "李员工(ID:u5)")
        enter(root, "扣款（元）", "300")
        enter(root, "总赔偿金额（元）", "1000")
        enter(root, "公司承担（元）", "600")
        enter(root, "员工承担（元）", "300")
        enter(root, "车主承担（元）", "100")
        enter(root, "补充意见", "已赔付车主")
        tap(waitFor { find(root, "提交") ?: null.also { scrollLists(root) } })
        val sent = sent("/yzManageApp/complaint/v1/addHandleRecord")
        // processResult is compared with the id of the first COMPLAINT_PROGRESS_TEXT entry rather
        // than a literal. The losses add up, 600 + 300 + 100 = 1000, the total typed as 总赔偿金额 and
        // sent as smoney.
        assertEquals(listOf("c1", ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0].id, "1", "u5", "300", "1000", "600", "300", "100", "已赔付车主"),
            listOf(sent["rellId"], sent["processResult"], sent["disposeCar"], sent["staffLossList[0].userId"], sent["staffLossList[0].money"],
                sent["smoney"], sent["companyLoss"], sent["staffLoss"], sent["ownerLoss"], sent["remark"]))
    }

    @Test
    fun aFollowUpIsAddedWhileHandling() {
        // The track stub is keyed to rellId c1, the record handleFirst puts.
        StubBackend.put("/yzManageApp/complaint/v1/getTrackList", mapOf("rellId" to "c1", "sysUserName" to "张伟", "remark" to "已联系车主"))
        handleFirst(mapOf("version" to "2", "kind" to "2", "status" to "6", "operType" to 1, "carNo" to "粤A00001", "createName" to "钱二"))
        val form = openNext(ComplaintV2Activity::class.java)
        tap(waitFor { find(form.window.decorView, "跟进记录") ?: null.also { scrollLists(form.window.decorView) } })
        val records = openNext(FollowUpRecordListActivity::class.java)
        waitUntil { "已联系车主" in texts(records) }
        tap(waitFor { plus(records.window.decorView) })
        val followUp = openNext(FollowUpRecordActivity::class.java)
        enter(followUp.window.decorView, "跟进内容", "车主同意维修方案")
        tap(waitFor { find(followUp.window.decorView, "提交") })
        val sent = sent("/yzManageApp/complaint/v1/addTrackRecord")
        // The new follow-up is expected to carry c1 as rellId, taken from the record being
        // handled.
        assertEquals(listOf("c1", "车主同意维修方案"), listOf(sent["rellId"], sent["remark"]))
    }

    @Test
    fun aThirdVersionCarComplaintIsHandled() {
        // No version key here; with kind 2 this record is expected to open ComplaintV3CarActivity.
        // The picture path is never typed and still has to come back in the request.
        handleFirst(mapOf("kind" to "2", "status" to "1", "carNo" to "粤A00001", "createName" to "钱二", "picture" to "complaint/talk.jpg"))
        val form = openNext(ComplaintV3CarActivity::class.java)
        // The form title is the car number followed by 投诉.
        waitUntil { "粤A00001投诉" in texts(form) }
        val root = form.window.decorView
        enter(root, "分公司处理意见及理由", "已与车主协商")
        tapRow(root, "不退车")
        enter(root, "现金赔偿（元）", "200")
        enter(root, "代金券赔偿（元）", "100")
        tap(waitFor { find(root, "提交") ?: null.also { scrollLists(root) } })
        val sent = sent("/yzManageApp/complaint/v3/check")
        // The voucher of 100 is expected twice, as voucher and as voucherList[0].money, and
        // checkStatus 1 is sent with the branch's handling.
        assertEquals(listOf("c1", "1", "已与车主协商", "2", "200", "100", "100", "complaint/talk.jpg"),
            listOf(sent["rellId"], sent["checkStatus"], sent["orgRemark"], sent["disposeCar"], sent["cash"], sent["voucher"], sent["voucherList[0].money"], sent["picture"]))
    }

    @Test
    fun aSecondVersionComplaintsAuditIsRejectedWithItsReason() {
        // With version 2 and status 7 the record opens ComplaintV2Activity, and the test taps 投诉信息
        // before waiting for the createTime text.
        handleFirst(mapOf("version" to "2", "kind" to "1", "status" to "7", "createName" to "钱二", "createTime" to "2026-12-03 08:00:00"))
        val form = openNext(ComplaintV2Activity::class.java)
        tap(waitFor { find(form.window.decorView, "投诉信息") })
        waitUntil { "2026-12-03 08:00:00" in texts(form) }
        enter(form.window.decorView, "审核意见(驳回必填)", "赔偿金额过高")
        tap(find(form.window.decorView, "驳回")!!)
        val sent = sent("/yzManageApp/complaint/v1/check")
        // Rejecting sends status 2 and the typed reason as checkRemark to the v1 check endpoint,
        // keyed by id.
        assertEquals(listOf("c1", "2", "赔偿金额过高"), listOf(sent["id"], sent["status"], sent["checkRemark"]))
    }

    @Test
    fun aThirdVersionCarComplaintsResultIsPassed() {
        handleFirst(mapOf("kind" to "2", "status" to "2", "carNo" to "粤A00001", "createName" to "钱二", "orgRemark" to "已与车主协商"))
        val form = openNext(ComplaintV3CarActivity::class.java)
        waitUntil { "已与车主协商" in texts(form) }
        enter(form.window.decorView, "审核意见(驳回必填)", "同意")
        tap(find(form.window.decorView, "通过")!!)
        val sent = sent("/yzManageApp/complaint/v3/check")
        // Passing on the v3 check endpoint sends checkStatus 1 with the remark, keyed by rellId
        // rather than id.
        assertEquals(listOf("c1", "1", "同意"), listOf(sent["rellId"], sent["checkStatus"], sent["checkRemark"]))
    }

    @Test
    fun aSecondAuditsRecordShowsItsChecks() {
        // This test puts its own record and uses loginAs instead of handleFirst, because the row
        // button here is 审批记录.
        StubBackend.put("/yzManageApp/complaint", mapOf("id" to "c1", "kind" to "1", "createName" to "钱二",
            "btnList" to listOf(mapOf("buttonNo" to "20000801032002", "buttonName" to "审批记录"))))
        StubBackend.put("/yzManageApp/complaint/v1/checkRecode", mapOf("id" to "c1", "checkName" to "马经理", "opinion" to "同意赔付"))
        loginAs("admin")
        val list = openFromHome("第二次整改审核")
        tap(waitFor { find(list.window.decorView, "审批记录") })
        val record = openNext(ComplaintAuditRecordActivity::class.java)
        // The test ends once the stubbed opinion appears; no request fields are checked.
        waitUntil { "同意赔付" in texts(record) }
    }
}
