/*
 * Follows payment actions from member and inspection lists through to what they send and show. One
 * test collects a bid car's money on a new receipt, then opens the car-money receipts list to find
 * it. The others tap a row's status-check button and check either the report URL the web view
 * loads or the state label the row turns to. StubBackend is given the reply each check reads
 * before the screen opens, and sent returns the request the action made.
 */
package com.melleria.interior.member

import android.webkit.WebView
import com.melleria.interior.R
import com.melleria.interior.mode.api.Api
import com.melleria.interior.mvvm.receipts.collection.activity.CarCostActivity
import com.melleria.interior.mvvm.webview.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/** Payments from the member lists: a bid car's money collected on a new receipt, a paid check's report, recharge and refund checks. */
class MemberPaymentsTest : MemberTest() {

    @Test
    fun biddingCarMoneyIsCollectedOnANewReceiptThatTheCarMoneyReceiptsShow() {
        // The record under receipts/add prefills the new receipt; totalMoney and carMoney are
        // numbers here, unlike the string fields.
        StubBackend.put("/yzManageApp/receipts/add", mapOf("id" to "P2701", "preId" to "P2701", "carType" to "1",
            "carNo" to "粤B27001", "brandNo" to "大众帕萨特", "memberName" to "钱充值", "isMWX" to "0", "isXX" to "0",
            "payDate" to "2026-12-01 10:00:00", "sourceMoney" to "1", "totalMoney" to 100000, "carMoney" to 50000))
        val receipt = rowOpens("充值竞价", "/yzManageApp/bidCar", mapOf("carNo" to "粤B27001", "brandNo" to "大众帕萨特",
            "carType" to "1", "preId" to "P2701", button("100027001", "收款")), "收款", CarCostActivity::class.java)
        waitUntil { shows(receipt, "粤B27001", "钱充值") }
        // The received amount typed equals the record's carMoney.
        editOf(receipt, "实收金额").setText("50000")
        submit(receipt)
        // Waits for the success toast before reading the saved request.
        waitUntil { ShadowToast.getTextOfLatestToast() == "提交成功" }
        assertEquals(listOf("P2701", "1"), sent("/yzManageApp/receipts/save").let { listOf(it["preId"], it["carType"]) })
        val list = openFromHome("车款收据")
        // The receipts list row joins car number and brand with four spaces.
        waitUntil { shows(list, "粤B27001    大众帕萨特") }
    }

    @Test
    fun carConditionPaymentCheckOpensTheReport() {
        // The report lives under Api.BASE_URL; the status reply returns it as reportPath, and the
        // web view must load it unchanged.
        val report = "${Api.BASE_URL}/files/report-P0002.html"
        StubBackend.put("/yzManageApp/wxPay/getPsyStatus", mapOf("out_trade_no" to "P0002", "status" to 2, "reportPath" to report))
        val web = rowOpens("柠檬检测, 车况检测 列表", "/yzManageApp/reportappRecord", mapOf("payno" to "P0002", "vin" to "LSVAA0002",
            "type" to "1", "status" to "2", button("300000011001", "支付状态查询")), "支付状态查询", WebViewActivity::class.java)
        assertEquals(report, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // The check sends the row's payno as out_trade_no along with the row's type.
        assertEquals(listOf("P0002", "1"), sent("/yzManageApp/wxPay/getPsyStatus").let { listOf(it["out_trade_no"], it["type"]) })
    }

    @Test
    fun rechargeCheckMarksTheRowTheStandInNamesPaid() {
        // The reply carries only the check number; the row with the same checkno must then read
        // 已支付.
        StubBackend.put("/yzManageApp/wxPay/getPsyStatus", mapOf("checkno" to "C0001"))
        StubBackend.put("/yzManageApp/depositRecord", mapOf("checkno" to "C0001", "memberName" to "陈充值", "status" to "1",
            button("300000012001", "刷新充值进度")))
        loginAs("admin")
        val list = openFromHome("柠檬检测, 充值记录 列表")
        tap(waitFor { find(list.window.decorView, "刷新充值进度") })
        waitUntil { shows(list, "已支付") }
        // This recharge check sends type 3, while the inspection check above sends the row's own
        // type.
        assertEquals(listOf("C0001", "3"), sent("/yzManageApp/wxPay/getPsyStatus").let { listOf(it["out_trade_no"], it["type"]) })
    }

    @Test
    fun refundStatusMarksTheRowTheStandInNamesRefunded() {
        // The reply names the row's payno, and that row must turn to 已退款.
        StubBackend.put("/yzManageApp/wxPay/getRefundStatus", mapOf("out_trade_no" to "P0003"))
        StubBackend.put("/yzManageApp/reportappRecord", mapOf("payno" to "P0003", "vin" to "LSVAA0003", "type" to "1",
            "status" to "4", button("300000011003", "退款状态查询")))
        loginAs("admin")
        val list = openFromHome("柠檬检测, 车况检测 列表")
        tap(waitFor { find(list.window.decorView, "退款状态查询") })
        waitUntil { shows(list, "已退款") }
    }
}
