/*
 * Checks three report screens: each test puts records under a backend path, logs in as admin,
 * opens the report by its menu title and waits until every expected text is shown.
 */
package com.melleria.interior.account

import com.melleria.interior.home.MenuTest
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

    /**
     * The label shows 2, the number of records put, not 8, the sum of their content values; both
     * slice names must appear as well.
     */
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
}
