package com.melleria.interior.member

import android.view.View
import com.melleria.interior.R
import com.melleria.interior.mvvm.member.applicationBid.activity.ApplicationBidActivity
import com.melleria.interior.mvvm.member.carPaymentDelayPay.activity.CarPaymentDelayPayActivity
import com.melleria.interior.mvvm.member.postpone.activity.AuditPostponeDetailActivity
import com.melleria.interior.mvvm.member.postpone.activity.PostponeDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The member services' rows: details, edits and audits. */
class MemberServiceDetailTest : MemberTest() {

    @Test
    fun applicationBidRowShowsTheRecord() {
        val detail = rowOpens("申请投标", BID, mapOf("memberName" to "卫三", "memberId" to "660001",
            "clientName" to "客服丙", "remark" to "想拍报废车", "status" to "2", button("300000014001", "查看")),
            "查看", ApplicationBidActivity::class.java)
        waitUntil { shows(detail, "卫三", "660001", "客服丙", "想拍报废车") }
    }

    @Test
    fun applicationBidAuditPassSendsTheOpinion() {
        val id = "B7001"
        val audit = rowOpens("申请投标审核", BID, mapOf("id" to id, "memberName" to "沈五", "memberId" to "660003",
            "status" to "1", button("300000014002", "审核")), "审核", ApplicationBidActivity::class.java)
        waitUntil { shows(audit, "沈五") }
        editOf(audit, "审核意见").setText("资料齐全")
        submit(audit)
        val sent = sent("$BID/check")
        assertEquals(listOf(id, "2", "资料齐全"), listOf(sent["id"], sent["status"], sent["checkRemark"]))
    }

    @Test
    fun postponeEditShowsTheRecordAndSendsWhatWasEntered() {
        val form = rowOpens("延期辙转移申请", DELAY, mapOf("carNo" to "粤D10001", "brandNo" to "日产天籁",
            "memberName" to "成交甲", "status" to "3", button("300000008003", "修改")),
            "修改", PostponeDetailActivity::class.java)
        waitUntil { shows(form, "粤D10001", "日产天籁", "成交甲") }
        editOf(form, "延期时间(天)").setText("15")
        editOf(form, "延期原因").setText("资料未齐")
        submit(form)
        val sent = sent("$DELAY/save")
        assertEquals(listOf("粤D10001", "15", "资料未齐"), listOf(sent["carNo"], sent["delayDay"], sent["remark"]))
    }

    @Test
    fun postponeAuditRejectSendsTheOpinion() {
        val id = "D7001"
        val audit = rowOpens("延期辙转移申请审核", DELAY, mapOf("id" to id, "carNo" to "粤D20001",
            "createName" to "申请甲", button("20000801011001", "审核")), "审核", AuditPostponeDetailActivity::class.java)
        waitUntil { shows(audit, "粤D20001") }
        editOf(audit, "审核意见(驳回必填)").setText("理由不足")
        audit.findViewById<View>(R.id.receiptsEditLeftBtn).performClick()
        val sent = sent("$DELAY/check")
        assertEquals(listOf(id, "3", "理由不足"), listOf(sent["id"], sent["status"], sent["finalRejection"]))
    }

    @Test
    fun carPaymentDelayRowShowsTheRecord() {
        val detail = rowOpens("车款延期还款", PAY_DELAY, mapOf("carNo" to "粤E10001", "memberName" to "张五",
            "successTime" to "2026-06-01", "delayTime" to "2026-06-20", button("300000035001", "查看")),
            "查看", CarPaymentDelayPayActivity::class.java)
        waitUntil { shows(detail, "粤E10001", "张五", "2026-06-01", "2026-06-20") }
    }

    @Test
    fun carPaymentDelayAuditPassReachesTheStandIn() {
        val id = "E7001"
        val audit = rowOpens("车款延期还款审核", PAY_DELAY, mapOf("id" to id, "carNo" to "粤E20001",
            "memberName" to "曹七", button("20000801033001", "审核")), "审核", CarPaymentDelayPayActivity::class.java)
        waitUntil { shows(audit, "粤E20001", "曹七") }
        submit(audit)
        val sent = sent("$PAY_DELAY/check")
        assertEquals(listOf(id, "2"), listOf(sent["id"], sent["status"]))
    }

    private companion object {
        const val BID = "/yzManageApp/scrapDisplay"
        const val DELAY = "/yzManageApp/transferDelay"
        const val PAY_DELAY = "/yzManageApp/payDelay"
    }
}
