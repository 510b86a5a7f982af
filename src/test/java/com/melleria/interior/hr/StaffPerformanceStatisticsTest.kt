package com.melleria.interior.hr

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.github.mikephil.charting.charts.BarChart
import com.melleria.interior.todaytask.MenuAppTest
import com.melleria.interior.R
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

class StaffPerformanceStatisticsTest : MenuAppTest() {

    /** Picks [row] in the choice dialog shown under [tag] and confirms it. */
    private fun choose(screen: FragmentActivity, tag: String, row: String) {
        val dialog = waitFor { screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment? }
        val view = dialog.dialog!!.window!!.decorView
        tap(waitFor { find(view, row) })
        tap(view.findViewById(R.id.commonSure))
    }

    @Test
    fun statisticsShowTheChosenPerformanceOfTheChosenDepartment() {
        StubBackend.put("/personal/achievements/packageList", mapOf("id" to "p1", "title" to "十二月绩效"))
        StubBackend.put("/system/dept/list", mapOf("id" to "d1", "deptName" to "事业部"))
        StubBackend.put("/personal/achievements/resultStatistics", mapOf("id" to "p1", "userName" to "王五", "assessmentResults" to "A"))
        StubBackend.put("/personal/achievements/resultStatistics", mapOf("id" to "p1", "userName" to "赵六", "assessmentResults" to "B"))
        loginAs("admin")
        val chart = openFromMenu("统计报表") as FragmentActivity
        tap(chart.findViewById(R.id.statisticsPerformanceResultMonth))
        choose(chart, "mPerformanceDialog", "十二月绩效")
        tap(chart.findViewById(R.id.statisticsPerformanceLevelChoose))
        choose(chart, "mDeptDialog", "事业部")
        val bars = chart.findViewById<BarChart>(R.id.statisticsPerformanceLevelChart)
        waitUntil { bars.data?.entryCount == 2 }
        assertEquals(mapOf("id" to "p1", "deptId" to "d1"), StubBackend.received("/personal/achievements/resultStatistics").single())
    }
}
