/*
 * Opens member-service rows and checks detail screens, edits and audits. Each test puts one record
 * with a labelled button and opens the row's screen through rowOpens. Detail tests wait for the
 * record's values on screen. Edit and audit tests type, submit or press the left button, then read
 * the request from sent. Audits use a fixed id, so the check request can be tied to its row;
 * passes send status 2 and rejects status 3, with the opinion under a field name that varies by
 * service. The companion holds each service's base path.
 */
package com.melleria.interior.member

import android.app.AlertDialog
import android.view.View
import com.melleria.interior.R
import com.melleria.interior.mvvm.member.applicationBid.activity.ApplicationBidActivity
import com.melleria.interior.mvvm.member.carPaymentDelayPay.activity.CarPaymentDelayPayActivity
import com.melleria.interior.mvvm.member.cashDepositTransform.activity.CashDepositTransformActivity
import com.melleria.interior.mvvm.member.client.activity.AuditChangeClientActivity
import com.melleria.interior.mvvm.member.client.activity.ChangeClientDetailActivity
import com.melleria.interior.mvvm.member.coupon.activity.CashCouponActivity
import com.melleria.interior.mvvm.member.postpone.activity.AuditPostponeDetailActivity
import com.melleria.interior.mvvm.member.postpone.activity.PostponeDetailActivity
import com.melleria.interior.mvvm.member.replay.activity.OneKeyReplayActivity
import com.melleria.interior.mvvm.member.secondCarPrice.activity.SecondCarPriceCheckActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.StubBackend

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
        // A fixed id, so the check request can be matched back to this row.
        val id = "B7001"
        val audit = rowOpens("申请投标审核", BID, mapOf("id" to id, "memberName" to "沈五", "memberId" to "660003",
            "status" to "1", button("300000014002", "审核")), "审核", ApplicationBidActivity::class.java)
        waitUntil { shows(audit, "沈五") }
        editOf(audit, "审核意见").setText("资料齐全")
        submit(audit)
        val sent = sent("$BID/check")
        // Passing sends status 2, with the opinion as checkRemark.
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
        // delayDay goes out as the typed text, not a number.
        assertEquals(listOf("粤D10001", "15", "资料未齐"), listOf(sent["carNo"], sent["delayDay"], sent["remark"]))
    }

    @Test
    fun postponeAuditRejectSendsTheOpinion() {
        val id = "D7001"
        val audit = rowOpens("延期辙转移申请审核", DELAY, mapOf("id" to id, "carNo" to "粤D20001",
            "createName" to "申请甲", button("20000801011001", "审核")), "审核", AuditPostponeDetailActivity::class.java)
        waitUntil { shows(audit, "粤D20001") }
        // The label marks the opinion as required on reject, so it is filled before rejecting.
        editOf(audit, "审核意见(驳回必填)").setText("理由不足")
        // The left button rejects: status 3 is sent, with the opinion as finalRejection rather
        // than checkRemark.
        audit.findViewById<View>(R.id.receiptsEditLeftBtn).performClick()
        val sent = sent("$DELAY/check")
        assertEquals(listOf(id, "3", "理由不足"), listOf(sent["id"], sent["status"], sent["finalRejection"]))
    }

    @Test
    fun carPaymentDelayRowShowsTheRecord() {
        val detail = rowOpens("车款延期还款", PAY_DELAY, mapOf("carNo" to "粤E10001", "memberName" to "张五",
            "successTime" to "2026-06-01", "delayTime" to "2026-06-20", button("300000035001", "查看")),
            "查看", CarPaymentDelayPayActivity::class.java)
        // Both the success and the delay dates from the record must be shown.
        waitUntil { shows(detail, "粤E10001", "张五", "2026-06-01", "2026-06-20") }
    }

    @Test
    fun carPaymentDelayAuditPassReachesTheStandInAndReloadsTheList() {
        val id = "E7001"
        val audit = rowOpens("车款延期还款审核", PAY_DELAY, mapOf("id" to id, "carNo" to "粤E20001",
            "memberName" to "曹七", button("20000801033001", "审核")), "审核", CarPaymentDelayPayActivity::class.java)
        waitUntil { shows(audit, "粤E20001", "曹七") }
        submit(audit)
        val sent = sent("$PAY_DELAY/check")
        assertEquals(listOf(id, "2"), listOf(sent["id"], sent["status"]))
        // Two checkList requests are expected: the first list load and the reload after the pass.
        waitUntil { StubBackend.received("$PAY_DELAY/checkList").size == 2 }
    }

    @Test
    fun changeClientRowShowsTheRecord() {
        val detail = rowOpens("Lemon Check 车辆检测 更换客户", CLIENT, mapOf("createName" to "更换甲",
            "memberTele" to "13600000001", "beforeName" to "客服旧", "name" to "客服新", "reason" to "原客服离职",
            button("300000010001", "查看")), "查看", ChangeClientDetailActivity::class.java)
        waitUntil { shows(detail, "更换甲", "13600000001", "客服旧", "客服新", "原客服离职") }
    }

    @Test
    fun changeClientAuditPassSendsTheOpinion() {
        val id = "K7001"
        val audit = rowOpens("Lemon Check 车辆检测 审核更换客户", CLIENT, mapOf("id" to id, "createName" to "审核甲",
            "beforeName" to "客服旧", "name" to "客服新", button("20000801012001", "审核")),
            "审核", AuditChangeClientActivity::class.java)
        waitUntil { shows(audit, "审核甲", "客服新") }
        editOf(audit, "审核意见(驳回必填)").setText("同意更换")
        submit(audit)
        val sent = sent("$CLIENT/check")
        // This audit's pass sends status 2 and the opinion as checkRemark, while its reject field
        // is labelled required.
        assertEquals(listOf(id, "2", "同意更换"), listOf(sent["id"], sent["status"], sent["checkRemark"]))
    }

    @Test
    fun cashDepositTransformEditShowsTheRecordAndSendsTheAmount() {
        val form = rowOpens("保证金转换", TRANSFORM, mapOf("memberName" to "秦九", "memberId" to "550001",
            "kind" to "1", "money" to "1000", "remark" to "转为会费", "status" to "3",
            button("300000015002", "修改")), "修改", CashDepositTransformActivity::class.java)
        waitUntil { shows(form, "秦九", "550001", "1000") }
        editOf(form, "金额").setText("2000")
        submit(form)
        val sent = sent("$TRANSFORM/save")
        // kind and remark come from the record, and money is the edited value.
        assertEquals(listOf("550001", "1", "2000", "转为会费"), listOf(sent["memberId"], sent["kind"], sent["money"], sent["remark"]))
    }

    @Test
    fun cashCouponEditShowsTheRecordAndSendsTheNewName() {
        val form = rowOpens("现金抵扣券", COUPON, mapOf("memberName" to "杨七", "memberId" to "440007", "data1" to "Q0001",
            "status" to "1", "activeType" to "1", "activeKind" to "1", "pointName" to "春节券", "point" to "100",
            "expiryTime" to "2026-12-31 23:59:59", button("300000007002", "修改")), "修改", CashCouponActivity::class.java)
        // The row's data1 value shows along with the member name and coupon name.
        waitUntil { shows(form, "Q0001", "杨七", "春节券") }
        editOf(form, "代金券名称").setText("国庆券")
        submit(form)
        val sent = sent("$COUPON/update")
        // Only the name was edited; point and expiryTime must be sent as stored.
        assertEquals(listOf("国庆券", "100", "2026-12-31 23:59:59"), listOf(sent["pointName"], sent["point"], sent["expiryTime"]))
    }

    @Test
    fun secondCarPriceCheckRowShowsTheRecord() {
        val detail = rowOpens("二手车检测审核", "/yzManageApp/appCarPrice", mapOf("memberName" to "许一",
            "modelStr" to "奔驰C200", "color" to "珍珠白", "cityName" to "佛山", button("300000032001", "查看")),
            "查看", SecondCarPriceCheckActivity::class.java)
        // Model, colour and city from the record must appear on the check detail.
        waitUntil { shows(detail, "奔驰C200", "珍珠白", "佛山") }
    }

    @Test
    fun oneKeyReplayShowsTheRecordAndItsConfirmReachesTheStandIn() {
        val id = "R7001"
        val detail = rowOpens("一键回复", REPLAY, mapOf("id" to id, "memberName" to "吕三", "brandNo" to "福特蒙迪欧",
            "deptName" to "广州分公司", "place" to "番禺停车场", "status" to "1", button("300000033001", "查看")),
            "查看", OneKeyReplayActivity::class.java)
        waitUntil { shows(detail, "吕三", "福特蒙迪欧", "番禺停车场") }
        // Submit here raises a confirm dialog, and only its positive button sends addSave with the
        // record's id.
        submit(detail)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(id, sent("$REPLAY/addSave")["id"])
    }

    /**
     * Base paths for each service; tests append check, save, update, addSave or checkList to them.
     */
    private companion object {
        const val CLIENT = "/yzManageApp/changeClient"
        const val TRANSFORM = "/yzManageApp/moneyConvert"
        const val COUPON = "/yzManageApp/pointsRecord"
        const val REPLAY = "/yzManageApp/specialCarRecord"
        const val BID = "/yzManageApp/scrapDisplay"
        const val DELAY = "/yzManageApp/transferDelay"
        const val PAY_DELAY = "/yzManageApp/payDelay"
    }
}
