package com.melleria.interior.statistics

import com.github.mikephil.charting.charts.BarChart
import com.melleria.interior.home.MenuTest
import com.melleria.interior.R
import org.junit.Test
import stubs.backend.StubBackend

class DataStatisticsTest : MenuTest() {

    @Test
    fun cockpitChartsTheBackendsOperationFigures() {
        StubBackend.put("/api/erp/YxtjData/getProfit", mapOf("xLabel" to "11月", "cjNum" to "120", "ylNum" to "80"))
        StubBackend.put("/api/erp/YxtjData/getProfit", mapOf("xLabel" to "12月", "cjNum" to "150", "ylNum" to "95"))
        loginAs("admin")
        val chart = openMenu("驾驶舱").findViewById<BarChart>(R.id.dashboardOperationSituationChart)
        waitUntil { chart.data?.getDataSetByIndex(0)?.entryCount == 2 }
    }

    @Test
    fun operationalMetricsListTheBackendsRows() {
        StubBackend.put("/yzManageApp/cockpit/getData", mapOf("title" to "车辆运营", "subList" to listOf(mapOf("title" to "成交台次"))))
        StubBackend.put("/yzManageApp/cockpit/getData", mapOf("title" to "会员运营", "subList" to listOf(mapOf("title" to "新增会员"))))
        loginAs("admin")
        val screen = openMenu("运营指标")
        waitUntil { texts(screen).containsAll(listOf("车辆运营", "会员运营", "成交台次", "新增会员")) }
    }
}
