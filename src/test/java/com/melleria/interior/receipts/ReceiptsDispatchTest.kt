package com.melleria.interior.receipts

import com.melleria.interior.AppTest
import org.junit.Test
import stubs.backend.StubBackend

class ReceiptsDispatchTest : AppTest() {

    private fun listShows(module: String, menu: String, vararg extra: Pair<String, String>) = run {
        StubBackend.put(module, mapOf("carNo" to "粤D40001", "brandNo" to "宝马X5", *extra))
        StubBackend.put(module, mapOf("carNo" to "粤D40002", "brandNo" to "奥迪A6", *extra))
        loginAs("admin")
        openFromHomeBelow(menu).also { list ->
            waitUntil { listOf("粤D40001", "粤D40002").all { v -> texts(list).any { it.contains(v) } } }
        }
    }

    @Test
    fun vehicleDispatchingListsTheBackendsRecords() {
        listShows("/yzManageApp/sendCar", "派车列表")
    }

    @Test
    fun trailerFeedbackListsTheBackendsRecords() {
        listShows("/yzManageApp/trailerRecord", "派车反馈列表")
    }

    @Test
    fun trailerFeedbackAuditListsTheBackendsRecords() {
        listShows("/yzManageApp/trailerCheck", "派车反馈审核列表")
    }
}
