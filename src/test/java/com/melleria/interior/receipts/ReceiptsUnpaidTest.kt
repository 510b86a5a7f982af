package com.melleria.interior.receipts

import com.melleria.interior.AppTest
import com.melleria.interior.mvvm.receipts.unpaid.activity.UnpaidItemActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

class ReceiptsUnpaidTest : AppTest() {

    @Test
    fun unpaidItemRowOpensItsReceipt() {
        val first = StubBackend.put("/yzManageApp/qb", mapOf("carNo" to "粤P17001", "brandNo" to "领克03", "carType" to "1", "status" to "2",
            "btnList" to listOf(mapOf("buttonNo" to "2000012003", "buttonName" to "查看"))))
        StubBackend.put("/yzManageApp/qb", mapOf("carNo" to "粤P17002", "brandNo" to "极氪001", "carType" to "1"))
        loginAs("admin")
        val list = openFromHome("未付款项涉及")
        waitUntil { texts(list).containsAll(listOf("粤P17001", "粤P17002", "领克03")) }
        tap(find(list.window.decorView, "查看")!!)
        val receipt = openNext(UnpaidItemActivity::class.java)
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
        assertEquals(first, confirmRowAction(list, "作废", "/yzManageApp/qb/toVoidBill")["id"])
    }
}
