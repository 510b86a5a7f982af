/*
 * Tests screens opened from rows of the certification audit, the member list and the member
 * activity lists, all through rowOpens with a row map and one button. Some tests only wait for the
 * record's values to show. The audit, edit and participation tests then submit and compare the
 * request body. MEMBER is the path behind the certification and member lists, and ACTIVE is the
 * path behind the activity lists and the base of their check and save requests.
 */
package com.melleria.interior.member

import android.view.View
import androidx.fragment.app.DialogFragment
import com.melleria.interior.R
import com.melleria.interior.mvvm.member.activity.activity.MemberActivityActivity
import com.melleria.interior.mvvm.member.certification.activity.CertificationPersonActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditCertificationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

/** The certification audit's and the member activities' rows: their details and audits. */
class MemberCertificationActivityTest : MemberTest() {

    @Test
    fun certificationEditShowsTheMembersPersonalRecord() {
        // A row with isqy 0 and its 编辑 button leads to the person certification screen; no other
        // record is put, so the shown name, card and contact must come from this row.
        val form = rowOpens("会员管理-认证审核", MEMBER, mapOf("isqy" to "0", "memberId" to "120001",
            "memberName" to "王五", "card" to "440101199202020022", "emcontperson" to "王父",
            button("300000002002", "编辑")), "编辑", CertificationPersonActivity::class.java)
        waitUntil { shows(form, "王五", "440101199202020022", "王父") }
    }

    @Test
    fun certificationAuditShowsTheRecordAndPassReachesTheStandIn() {
        val id = "A7001"
        // The detail record carries the same id and status as the audit row below.
        StubBackend.put("/yzManageApp/billCheck", mapOf("id" to id, "isqy" to "0", "status" to "1",
            "memberName" to "赵真名", "province" to "广东省深圳市"))
        val audit = rowOpens("会员管理-认证审核", MEMBER, mapOf("id" to id, "isqy" to "0", "status" to "1", "memberName" to "赵真名",
            button("300000002003", "审核")), "审核", AuditCertificationActivity::class.java)
        waitUntil { shows(audit, "赵真名", "广东省深圳市") }
        submit(audit)
        val sent = sent("/yzManageApp/billCheck/check")
        // Passing sends status 2 and billType 101, together with the row's id.
        assertEquals(listOf(id, "2", "101"), listOf(sent["id"], sent["status"], sent["billType"]))
    }

    @Test
    fun memberActivityRowShowsTheRecord() {
        val detail = rowOpens("会员活动", ACTIVE, mapOf("kind" to "1", "memberName" to "华一", "memberId" to "440001",
            "activeName" to "春季活动", "remark" to "参加春季拍卖", "status" to "2", button("300000016001", "查看")),
            "查看", MemberActivityActivity::class.java)
        waitUntil { shows(detail, "华一", "440001", "春季活动", "参加春季拍卖") }
    }

    @Test
    fun memberActivityAuditPassSendsTheOpinion() {
        val id = "V7001"
        val audit = rowOpens("会员活动审核", ACTIVE, mapOf("id" to id, "kind" to "1", "memberName" to "姜五",
            "activeName" to "夏季活动", "status" to "1", button("20000801031001", "审核")),
            "审核", MemberActivityActivity::class.java)
        waitUntil { shows(audit, "姜五", "夏季活动") }
        editOf(audit, "审核意见(驳回必填)").setText("符合条件")
        submit(audit)
        // The check path is ACTIVE with /check appended; status 2 marks the pass, and checkRemark
        // is the typed opinion.
        val sent = sent("$ACTIVE/check")
        assertEquals(listOf(id, "2", "符合条件"), listOf(sent["id"], sent["status"], sent["checkRemark"]))
    }

    @Test
    fun memberActivityEditSavedWithoutReselectingKeepsTheFreeze() {
        val form = rowOpens("会员活动", ACTIVE, mapOf("id" to "V7002", "kind" to "1", "memberName" to "华二",
            "memberId" to "440002", "activeId" to "AC2", "activeName" to "秋季活动", "isFreeze" to "1", "status" to "3",
            button("300000016002", "编辑")), "编辑", MemberActivityActivity::class.java)
        waitUntil { shows(form, "华二", "秋季活动") }
        submit(form)
        val sent = sent("$ACTIVE/saveMemberActive")
        // No activity is reselected, so activeId and isFreeze go out as loaded: AC2 and 1.
        assertEquals(listOf("AC2", "1"), listOf(sent["activeId"], sent["isFreeze"]))
    }

    @Test
    fun activityParticipationFromTheMemberListSendsTheChosenActivity() {
        StubBackend.put("$ACTIVE/getActiveList", mapOf("id" to "AC1", "shortName" to "春季活动", "isLock" to "1"))
        val form = rowOpens("会员管理-会员列表", MEMBER, mapOf("id" to "160001", "name" to "华活",
            button("300000001022", "参与活动")), "参与活动", MemberActivityActivity::class.java)
        waitUntil { shows(form, "华活", "160001") }
        tap(find(form.window.decorView, "活动名称")!!)
        // The block stays null until the activityDialog fragment has a dialog window and the
        // listed activity is found in it.
        val dialog = waitFor {
            (form.supportFragmentManager.findFragmentByTag("activityDialog") as DialogFragment?)?.dialog?.window?.decorView
                ?.takeIf { find(it, "春季活动") != null }
        }
        tap(find(dialog, "春季活动")!!)
        dialog.findViewById<View>(R.id.commonSure).performClick()
        editOf(form, "备注").setText("参加春季活动")
        submit(form)
        val sent = sent("$ACTIVE/saveMemberActive")
        // Traced: memberId is the row's id, and activeId and activeName come from the picked
        // activity. Its isLock 1 goes out as isFreeze 1, and remark is the typed text.
        assertEquals(listOf("160001", "AC1", "春季活动", "1", "参加春季活动"),
            listOf(sent["memberId"], sent["activeId"], sent["activeName"], sent["isFreeze"], sent["remark"]))
    }

    private companion object {
        const val MEMBER = "/yzManageApp/member"
        const val ACTIVE = "/yzManageApp/memberActive"
    }
}
