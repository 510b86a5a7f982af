/*
 * Drives row actions on several member lists and checks the request each one sends or the screen
 * it opens. Actions that ask for confirmation go through confirmRowButton, which logs in, opens
 * the menu, taps the first row's labelled button and accepts the dialog. Each test then reads the
 * resulting request through sent. Every record carries a button(code, label) entry, and the tests
 * find the row's action by that label. The last test filters the prospective-member list through
 * its drawer and checks both the rows and the request's clientName.
 */
package com.melleria.interior.member

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.melleria.interior.R
import com.melleria.interior.mvvm.member.activity.activity.MemberActivityCarDetailActivity
import com.melleria.interior.mvvm.member.applyTransfer.activity.ApplyTransferActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.StubBackend

/** Row actions that confirm first (void, refund), the activity cars' and transfer audits' details, the drawer. */
class MemberMoreActionsTest : MemberTest() {

    /** Taps the row's button [name] of the first record and confirms the dialog it shows; gives that dialog. */
    private fun confirmRowButton(menu: String, name: String): AlertDialog {
        // Logs in and opens the list fresh on each call, so each test starts from the home menu.
        loginAs("admin")
        val list = openFromHome(menu)
        // waitFor retries until the labelled button exists, since the rows arrive after the list
        // loads.
        tap(waitFor { find(list.window.decorView, name) })
        // The dialog is awaited, its positive button clicked, and the same dialog returned so
        // callers can still read its message.
        return (waitFor { ShadowAlertDialog.getLatestDialog() } as AlertDialog).also {
            it.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
    }

    @Test
    fun activityContractVoidReachesTheStandIn() {
        // The id that StubBackend.put returns is the one the void request must carry.
        val id = StubBackend.put("/yzManageApp/memberContract", mapOf("memberName" to "谢七", "templateName" to "活动合同甲",
            "status" to "1", button("300000034003", "作废")))
        confirmRowButton("法务&合同-会员活动合同", "作废")
        assertEquals(id, sent("/yzManageApp/memberContract/toVoid")["id"])
    }

    @Test
    fun postponeVoidAsksAboutTheRowsCarAndSendsItsId() {
        val id = StubBackend.put("/yzManageApp/transferDelay", mapOf("carNo" to "粤D40001", "brandNo" to "本田雅阁",
            "status" to "3", button("300000008004", "作废")))
        val dialog = confirmRowButton("延期辙转移申请", "作废")
        // The confirmation text must name the row's car number inside 【】 brackets.
        assertTrue(shadowOf(dialog).message.toString().contains("【粤D40001】"))
        assertEquals(id, sent("/yzManageApp/transferDelay/toVoid")["id"])
    }

    @Test
    fun carConditionRefundApplicationReachesTheStandIn() {
        StubBackend.put("/yzManageApp/reportappRecord", mapOf("payno" to "P0001", "vin" to "LSVAA0001", "type" to "1",
            "status" to "2", button("300000011004", "申请退款")))
        confirmRowButton("柠檬检测, 车况检测 列表", "申请退款")
        val sent = sent("/yzManageApp/wxPay/refund")
        // The refund request carries payno as out_trade_no and the record's type as given.
        assertEquals(listOf("P0001", "1"), listOf(sent["out_trade_no"], sent["type"]))
    }

    @Test
    fun biddingCarPaymentDelayReachesTheStandIn() {
        StubBackend.put("/yzManageApp/bidCar", mapOf("carNo" to "粤B20001", "brandNo" to "丰田凯美瑞", "carType" to "1",
            "carId" to "C2001", "preId" to "P2001", "auctionId" to "A2001", button("300000004001", "延期缴款")))
        confirmRowButton("会员竞价车辆", "延期缴款")
        val sent = sent("/yzManageApp/payDelay/addSave")
        // The payment delay copies carType, auctionId, carId and preId from the row into the
        // addSave request.
        assertEquals(listOf("1", "A2001", "C2001", "P2001"), listOf(sent["carType"], sent["auctionId"], sent["carId"], sent["preId"]))
    }

    @Test
    fun activityCarRowShowsTheRecord() {
        val detail = rowOpens("会员活动车辆地址", "/yzManageApp/memberActive", mapOf("memberName" to "魏三",
            "memberId" to "440003", "activeName" to "秋季活动", "carNo" to "粤F10001", button("300000017001", "查看")),
            "查看", MemberActivityCarDetailActivity::class.java)
        waitUntil { shows(detail, "魏三", "440003", "秋季活动", "粤F10001") }
    }

    @Test
    fun applyTransferAuditShowsTheCarAndRejectReachesTheStandIn() {
        val id = StubBackend.put("/yzManageApp/applyTransfer", mapOf("carId" to "C9001", "carNo" to "粤C10001",
            "status" to "0", "pickUp" to "0", button("20000801023001", "审核")))
        loginAs("admin")
        val list = openFromHome("申请转款收据支出审核")
        tap(waitFor { find(list.window.decorView, "审核") })
        // openNext yields the audit activity the row tap started.
        val audit = openNext(ApplyTransferActivity::class.java)
        waitUntil { shows(audit, "粤C10001") }
        // receiptsEditLeftBtn acts as the reject here: it sends toVoid with the record's id,
        // without any dialog.
        audit.findViewById<View>(R.id.receiptsEditLeftBtn).performClick()
        assertEquals(id, sent("/yzManageApp/applyTransfer/toVoid")["id"])
    }

    @Test
    fun prospectiveMembersDrawerNarrowsByFollower() {
        val list = listed("准备会员注册", "/yzManageApp/prospectiveMember",
            mapOf("memberName" to "郑一", "clientName" to "跟进甲"), mapOf("memberName" to "冯二", "clientName" to "跟进乙"))
        // The toolbar's right image opens the drawer, whose search field is awaited before typing
        // into it.
        tap(list.findViewById(R.id.interior_toolbar_right_image))
        waitFor { list.findViewById<EditText>(R.id.drawerSearchEdit) }.setText("跟进乙")
        tap(list.findViewById(R.id.drawerLayoutSure))
        // Checks both sides: the matching row is shown and the other row is gone.
        waitUntil { shows(list, "冯二") && !shows(list, "郑一") }
        // last() reads the request sent by the confirm, after any earlier list loads; it must
        // carry the typed follower as clientName.
        assertEquals("跟进乙", StubBackend.received("/yzManageApp/prospectiveMember/getList").last()["clientName"])
    }
}
