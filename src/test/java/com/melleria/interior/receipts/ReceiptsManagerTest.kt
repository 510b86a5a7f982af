package com.melleria.interior.receipts

import com.melleria.interior.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.StubBackend

class ReceiptsManagerTest : AppTest() {

    @Test
    fun tenderReceiptsListTheBackendsRecords() {
        StubBackend.put("/yzManageApp/bidDoc", mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5"))
        StubBackend.put("/yzManageApp/bidDoc", mapOf("carNo" to "粤A10002", "brandNo" to "奥迪A6"))
        loginAs("admin")
        val list = openFromHome("保证金收据")
        waitUntil { texts(list).containsAll(listOf("粤A10001", "粤A10002", "宝马X5")) }
        assertEquals("0", StubBackend.received("/yzManageApp/bidDoc/getBidDocList").last()["offset"])
    }
}
