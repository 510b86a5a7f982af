package com.melleria.interior.account

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.home.MenuTest
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

class AccountReportsTest : MenuTest() {

    private fun shows(path: String, menu: String, records: List<Map<String, Any>>, vararg values: String) {
        records.forEach { StubBackend.put(path, it) }
        loginAs("admin")
        val screen = openMenu(menu)
        waitUntil { texts(screen).containsAll(values.toList()) }
    }

    @Test
    fun myPreserveDataShowsTheBackendsTotals() = shows(
        "/yzManageApp/carCount/get", "我的详保表", listOf(mapOf("count" to "37", "bq" to "12", "pm" to "25")), "保全总数：37"
    )

    @Test
    fun pingAnEntrustDataShowsTheBackendsSlices() = shows(
        "/yzManageApp/entrustCount/getByPingAn", "平安受托查询",
        listOf(mapOf("name" to "北京受托", "content" to 5), mapOf("name" to "上海受托", "content" to 3)),
        "平安保全数据：2", "北京受托", "上海受托"
    )

    @Test
    fun biddingCarDataShowsTheBackendsTotals() = shows(
        "/yzManageApp/bidCarCount/getList", "竞价车辆报表", listOf(mapOf("count" to 19, "noFeedback" to 4)), "中标总量：19"
    )

    @Test
    fun exclusiveQrCodeShowsTheBackendsContact() = shows(
        "/yzManageApp/getQRCode", "拍卖专属二维码", listOf(mapOf("url" to "https://qr.example/a?u=1", "phone" to "13800001234")),
        "联系方式：13800001234"
    )

    @Test
    fun carConnectHandsTheChosenOfficersCarsOver() {
        StubBackend.put("/yzManageApp/handover/getBQUser", mapOf("user" to "张保全", "userId" to "u1", "placeName" to "北京"))
        StubBackend.put("/yzManageApp/handover/getBQUser", mapOf("user" to "李保全", "userId" to "u2", "placeName" to "上海"))
        StubBackend.put("/yzManageApp/handover/getOrgListByUserId", mapOf("id" to "0", "name" to "北京分部"))
        loginAs("admin")
        val screen = openMenu("车联安装,激活,停机查询") as FragmentActivity
        tap(waitFor { find(screen.window.decorView, "原保全人") })
        val dialog = waitFor { dialogView(screen, "connectDialog") }
        tap(waitFor { find(dialog, "李保全") })
        tap(find(dialog, "确定")!!)
        waitUntil { "北京分部" in texts(screen) }
        tap(find(screen.window.decorView, "提交")!!)
        waitUntil { StubBackend.received("/yzManageApp/handover/carHandover").isNotEmpty() }
        assertEquals("u2", StubBackend.received("/yzManageApp/handover/carHandover").single()["oldUserId"])
    }

}
