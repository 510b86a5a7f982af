/*
 * Runs the app under Robolectric against StubBackend records and covers two paths. The first goes
 * from the home screen's "事故车" tab to AccidentCarScheduleActivity for one car. The others reach
 * MaintenanceCheckNoPreIdActivity from an offer screen through pingAnLemonCheck. Each test first
 * puts the records its screens will read, then logs in and taps through the screens. It then
 * checks both what is shown and the request bodies StubBackend received. pingAnLemonCheck returns
 * only after the check screen shows the offer's VIN, so its callers can press the screen's buttons
 * at once.
 */
package com.melleria.interior.basics

import android.webkit.WebView
import com.melleria.interior.R
import com.melleria.interior.mode.api.Api
import com.melleria.interior.mvvm.basics.carManager.activity.AccidentCarScheduleActivity
import com.melleria.interior.mvvm.basics.maintenance.activity.MaintenanceCheckNoPreIdActivity
import com.melleria.interior.mvvm.channelBusiness.activity.PingAnOfferActivity
import com.melleria.interior.mvvm.home.activity.HomeActivity
import com.melleria.interior.mvvm.webview.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/** The accident car's schedule from the home screen's car tab; the lemon check from an offer. */
class CarScheduleTest : BasicsTest() {

    @Test
    fun carTabRowOpensTheCarsSchedule() {
        // Two cars are listed, so the tap below has to pick the row by its plate; only the first
        // car gets a getCarMsg-v2 record.
        StubBackend.put("/yzManageApp/getCarList-v2", mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5", "preId" to "P-1", "carType" to "1"))
        StubBackend.put("/yzManageApp/getCarList-v2", mapOf("carNo" to "粤A10002", "brandNo" to "奥迪A6", "preId" to "P-2", "carType" to "1"))
        // The details come from two nested maps: delayTime sits under xunjia, and the names and
        // send time sit under carInfo; the schedule must show all four values.
        StubBackend.put("/yzManageApp/getCarMsg-v2", mapOf("preId" to "P-1", "xunjia" to mapOf("delayTime" to "2026-04-28 08:00:00"),
            "carInfo" to mapOf("preId" to "P-1", "bqUserName" to "赵强", "carStorageName" to "白云仓", "sendCarTime" to "2026-05-01 10:00:00")))
        loginAs("admin")
        val home = open(HomeActivity::class.java)
        tap(waitFor { find(home.window.decorView, "事故车") })
        tap(waitFor { findIn(home.window.decorView, "粤A10001") })
        val schedule = openNext(AccidentCarScheduleActivity::class.java)
        shows(schedule, "粤A10001", "询残报价", "2026-04-28 08:00:00", "赵强", "白云仓", "2026-05-01 10:00:00")
        // Proves the row tap sent the first car's preId and not the second car's.
        assertEquals("P-1", StubBackend.received("/yzManageApp/getCarMsg-v2").last()["preId"])
    }

    /** Opens the lemon check of a PingAn offer for the car LSGPC52U0AF123456 once it shows the car's VIN. */
    private fun pingAnLemonCheck(): MaintenanceCheckNoPreIdActivity {
        // The offer's id Q-1 comes back later as rellId in the history-report request.
        StubBackend.put("/yzManageApp/quotation", mapOf("id" to "Q-1", "enquiryNo" to "PA20267001", "brandNo" to "别克英朗",
            "vin" to "LSGPC52U0AF123456", "isBussinessCar" to "0", "nevFlag" to "0", "car300" to "90000", "isSend" to "1",
            "btnList" to button("600000001001001", "报价")))
        loginAs("admin")
        val list = openFromHome("渠道业务-平安")
        tap(waitFor { find(list.window.decorView, "报价") })
        val offer = openNext(PingAnOfferActivity::class.java)
        tap(waitFor { find(offer.window.decorView, "柠檬查") })
        val check = openNext(MaintenanceCheckNoPreIdActivity::class.java)
        // Waiting for the VIN in an input means the check screen has loaded its data before right
        // or left is pressed.
        waitUntil { edits(check.window.decorView).any { it.text.toString() == "LSGPC52U0AF123456" } }
        return check
    }

    @Test
    fun pingAnOfferLemonCheckNeedsTheLicencePhotoAndFetchesTheHistoryReport() {
        val check = pingAnLemonCheck()
        // With no licence photo chosen, pressing right must stop at the toast and send no image
        // upload.
        right(check)
        assertEquals("请上传行驶证照片", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/ningMeng/uploadImg").isEmpty())
        left(check)
        val sent = sent("/yz-houtai/business/ningmeng/getHistoryReport")
        // The request carries the offer's VIN, its id as rellId and a type of "1".
        assertEquals(listOf("LSGPC52U0AF123456", "Q-1", "1"), listOf(sent["vin"], sent["rellId"], sent["type"]))
        openNext(WebViewActivity::class.java)
    }

    @Test
    fun pingAnOfferLemonCheckOpensTheReportTheStandInHolds() {
        // The URL is built on Api.BASE_URL, and the test checks that the WebView loads that same
        // string.
        val report = "${Api.BASE_URL}/files/report-Q-1.html"
        StubBackend.put("/yz-houtai/business/ningmeng/getHistoryReport", mapOf("vin" to "LSGPC52U0AF123456", "url" to report))
        left(pingAnLemonCheck())
        val web = openNext(WebViewActivity::class.java)
        assertEquals(report, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
