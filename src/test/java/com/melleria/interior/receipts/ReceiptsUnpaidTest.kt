/*
 * Robolectric tests for the unpaid-item list and its receipt screen, covering view, void and edit
 * with a required deduction. Each test puts two rows on StubBackend, gives only the first a button
 * and keeps the value that put returns, then expects that value to come back as the id the screen
 * or confirmRowAction sent.
 */
package com.melleria.interior.receipts

import com.melleria.interior.AppTest
import com.melleria.interior.mvvm.receipts.unpaid.activity.UnpaidItemActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

class ReceiptsUnpaidTest : AppTest() {

    @Test
    fun unpaidItemRowOpensItsReceipt() {
        // The test expects the value put returns as the id the receipt asks /get with, so it is
        // kept in first.
        val first = StubBackend.put("/yzManageApp/qb", mapOf("carNo" to "粤P17001", "brandNo" to "领克03", "carType" to "1", "status" to "2",
            "btnList" to listOf(mapOf("buttonNo" to "2000012003", "buttonName" to "查看"))))
        StubBackend.put("/yzManageApp/qb", mapOf("carNo" to "粤P17002", "brandNo" to "极氪001", "carType" to "1"))
        loginAs("admin")
        val list = openFromHome("未付款项涉及")
        waitUntil { texts(list).containsAll(listOf("粤P17001", "粤P17002", "领克03")) }
        tap(find(list.window.decorView, "查看")!!)
        val receipt = openNext(UnpaidItemActivity::class.java)
        // The plate may show inside a longer text, so the wait uses contains.
        waitUntil { texts(receipt).any { "粤P17001" in it } }
        assertEquals(first, StubBackend.received("/yzManageApp/qb/get").last()["id"])
    }

    @Test
    fun unpaidItemCancelReachesTheStandIn() {
        val first = StubBackend.put("/yzManageApp/qb", mapOf("carNo" to "粤P17003", "brandNo" to "领克05", "carType" to "1", "status" to "1",
            "btnList" to listOf(mapOf("buttonNo" to "2000012002", "buttonName" to "作废"))))
        StubBackend.put("/yzManageApp/qb", mapOf("carNo" to "粤P17004", "brandNo" to "极氪009", "carType" to "1"))
        loginAs("admin")
        val list = openFromHome("未付款项涉及")
        waitUntil { texts(list).containsAll(listOf("粤P17003", "粤P17004")) }
        // The void request has to carry the id that put returned for the first row.
        assertEquals(first, confirmRowAction(list, "作废", "/yzManageApp/qb/toVoidBill")["id"])
    }

    @Test
    fun unpaidItemEditSendsTheDeductionEntered() {
        // data2 holds the deduction of 100 that the form shows first, and versionCode 5 has to
        // come back unchanged.
        val first = StubBackend.put("/yzManageApp/qb", mapOf("carNo" to "粤P17005", "brandNo" to "领克09", "carType" to "1",
            "status" to "1", "auctionId" to "AU1", "auctionName" to "周三专场", "carId" to "C17", "resultId" to "R17",
            "reason" to "1", "reasonStr" to "资金不足", "isAbandon" to "0", "data2" to "100", "versionCode" to "5",
            "btnList" to listOf(mapOf("buttonNo" to "2000012004", "buttonName" to "编辑"))))
        StubBackend.put("/yzManageApp/qb", mapOf("carNo" to "粤P17006", "brandNo" to "极氪007", "carType" to "1"))
        loginAs("admin")
        val list = openFromHome("未付款项涉及")
        waitUntil { texts(list).containsAll(listOf("粤P17005", "粤P17006")) }
        tap(find(list.window.decorView, "编辑")!!)
        val receipt = openNext(UnpaidItemActivity::class.java)
        waitUntil { "周三专场" in texts(receipt) }
        // Clearing the deduction field leaves the form one required value short.
        typeInto(receipt, "扣除金额(现金)", "")
        tap(find(receipt.window.decorView, "提交")!!)
        // An empty deduction shows this toast, and the update path stays without requests.
        assertEquals("请完善-扣除金额(现金)", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/qb/update/v1").isEmpty())
        typeInto(receipt, "扣除金额(现金)", "300")
        tapLater(find(receipt.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/qb/update/v1")
        // The typed "300" replaces the row's data2 of 100, while carId, resultId and versionCode
        // are kept from the row.
        assertEquals(listOf(first, "C17", "R17", "300", "5"),
            listOf(sent["id"], sent["carId"], sent["resultId"], sent["data2"], sent["versionCode"]))
    }
}
