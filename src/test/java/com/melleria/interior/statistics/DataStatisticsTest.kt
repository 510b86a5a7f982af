/*
 * Checks the cockpit chart and the operational metrics list against stubbed figures. Both tests
 * then pick a branch in the same branch dialog and wait for a re-query carrying that branch's id.
 * Branch records are queued before login so the dialog can list them.
 */
package com.melleria.interior.statistics

import androidx.fragment.app.FragmentActivity
import com.github.mikephil.charting.charts.BarChart
import com.melleria.interior.home.MenuTest
import com.melleria.interior.R
import org.junit.Test
import stubs.backend.StubBackend

class DataStatisticsTest : MenuTest() {

    /**
     * Two branch records; the tests pick the second, whose id D32 the re-query must carry.
     */
    private fun branches() {
        StubBackend.put("/yzManageApp/getUserDeptList", mapOf("deptId" to "D31", "deptName" to "杭州分公司"))
        StubBackend.put("/yzManageApp/getUserDeptList", mapOf("deptId" to "D32", "deptName" to "宁波分公司"))
    }

    @Test
    fun cockpitChartsTheBackendsOperationFiguresAndRequeriesForABranch() {
        StubBackend.put("/api/erp/YxtjData/getProfit", mapOf("xLabel" to "11月", "cjNum" to "120", "ylNum" to "80"))
        StubBackend.put("/api/erp/YxtjData/getProfit", mapOf("xLabel" to "12月", "cjNum" to "150", "ylNum" to "95"))
        branches()
        loginAs("admin")
        val screen = openMenu("驾驶舱") as FragmentActivity
        val chart = screen.findViewById<BarChart>(R.id.dashboardOperationSituationChart)
        // The two profit records queued above give two entries in the chart's first data set, so
        // waiting on that count shows the chart drew the backend's figures.
        waitUntil { chart.data?.getDataSetByIndex(0)?.entryCount == 2 }
        tap(screen.findViewById(R.id.dashboardOperationSituationBranch))
        pick(screen, "operationSituationBranchDialog", "宁波分公司", R.id.commonSure)
        waitUntil { StubBackend.received("/api/erp/YxtjData/getProfit").last()["jgIds"] == "D32" }
    }

    @Test
    fun operationalMetricsListTheBackendsRowsAndRequeryForABranch() {
        StubBackend.put("/yzManageApp/cockpit/getData", mapOf("title" to "车辆运营", "subList" to listOf(mapOf("title" to "成交台次"))))
        StubBackend.put("/yzManageApp/cockpit/getData", mapOf("title" to "会员运营", "subList" to listOf(mapOf("title" to "新增会员"))))
        branches()
        loginAs("admin")
        val screen = openMenu("运营指标") as FragmentActivity
        waitUntil { texts(screen).containsAll(listOf("车辆运营", "会员运营", "成交台次", "新增会员")) }
        tap(screen.findViewById(R.id.metricsBranch))
        pick(screen, "operationSituationBranchDialog", "宁波分公司", R.id.commonSure)
        waitUntil { StubBackend.received("/yzManageApp/cockpit/getData").last()["orgId"] == "D32" }
        // Beyond the request, the screen must also show the chosen branch's name.
        waitUntil { find(screen.window.decorView, "宁波分公司") != null }
    }
}
