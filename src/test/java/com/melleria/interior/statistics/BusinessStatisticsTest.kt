package com.melleria.interior.statistics

import com.melleria.interior.home.MenuTest
import org.junit.Test
import stubs.backend.StubBackend

class BusinessStatisticsTest : MenuTest() {

    private fun shows(path: String, menu: String, record: Map<String, String>, vararg values: String) {
        StubBackend.put(path, record)
        loginAs("admin")
        val screen = openMenu(menu)
        waitUntil { texts(screen).containsAll(values.toList()) }
    }

    @Test
    fun pingAnStatisticsShowTheBackendsCounts() = shows(
        "/yzManageApp/businessCount/getPaCarMsg", "业务统计-平安统计",
        mapOf("comName" to "平安北京分公司", "xcl" to "318", "zbl" to "207"), "平安北京分公司", "318", "207"
    )

    @Test
    fun mistakePingAnStatisticsShowTheBackendsCounts() = shows(
        "/yzManageApp/businessCount/getBcCarMsg", "业务统计-平安退单预警统计",
        mapOf("parentName" to "平安财险", "comName" to "平安上海分公司", "xcl" to "95"), "平安财险", "平安上海分公司", "95"
    )

    @Test
    fun memberStatisticsShowTheBackendsCounts() = shows(
        "/yzManageApp/businessCount/countMember", "业务统计-会员车辆统计",
        mapOf("total" to "4321", "countBj" to "876", "countBid" to "54"), "4321", "876", "54"
    )
}
