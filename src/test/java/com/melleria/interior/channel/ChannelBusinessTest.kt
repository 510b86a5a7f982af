package com.melleria.interior.channel

import com.melleria.interior.home.MenuTest
import com.melleria.interior.mvvm.channelBusiness.activity.PingAnOfferActivity
import org.junit.Test
import stubs.backend.StubBackend

class ChannelBusinessTest : MenuTest() {

    private fun listShows(module: String, menu: String, key: String, vararg values: String) {
        values.forEach { StubBackend.put(module, mapOf(key to it)) }
        loginAs("admin")
        val list = openMenu(menu)
        waitUntil { texts(list).containsAll(values.toList()) }
    }

    @Test
    fun offersListTheBackendsRecords() =
        listShows("/yzManageApp/insureTotalCar", "渠道业务", "enquiryNo", "XJ20260001", "XJ20260002")

    @Test
    fun pingAnOffersListTheBackendsRecords() =
        listShows("/yzManageApp/quotation", "渠道业务-平安", "enquiryNo", "PA20260001", "PA20260002")

    @Test
    fun pingAnFinishedListTheBackendsRecords() =
        listShows("/yzManageApp/quotation", "渠道业务-平安已完成", "enquiryNo", "PA20269001", "PA20269002")

    @Test
    fun otherInsuranceOffersListTheBackendsRecords() =
        listShows("/yzManageApp/quotation", "渠道业务-其他保险公司", "vehicleID", "BC20260001", "BC20260002")

    @Test
    fun otherInsuranceFinishedListTheBackendsRecords() =
        listShows("/yzManageApp/quotation", "渠道业务-其他保险公司已完成", "vehicleID", "BC20269001", "BC20269002")

    @Test
    fun peopleInsuranceOffersListTheBackendsRecords() =
        listShows("/yzManageApp/quotation", "渠道业务-人保", "bbaNo", "RB20260001", "RB20260002")

    @Test
    fun peopleInsuranceFinishedListTheBackendsRecords() =
        listShows("/yzManageApp/quotation", "渠道业务-人保已完成", "bbaNo", "RB20269001", "RB20269002")

    @Test
    fun aPingAnFinishedCarOpensItsDetail() {
        val view = listOf(mapOf("buttonNo" to "600000001002001", "buttonName" to "查看"))
        StubBackend.put("/yzManageApp/quotation", mapOf("enquiryNo" to "PA20268001", "brandNo" to "丰田凯美瑞", "btnList" to view))
        StubBackend.put("/yzManageApp/quotation", mapOf("enquiryNo" to "PA20268002", "brandNo" to "本田雅阁", "btnList" to view))
        loginAs("admin")
        val list = openMenu("渠道业务-平安已完成")
        waitUntil { texts(list).containsAll(listOf("PA20268001", "PA20268002")) }
        tap(find(list.window.decorView, "查看")!!)
        val detail = openNext(PingAnOfferActivity::class.java)
        waitUntil { "丰田凯美瑞" in texts(detail) }
    }
}
