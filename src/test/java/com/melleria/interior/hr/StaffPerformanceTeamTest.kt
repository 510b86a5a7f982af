package com.melleria.interior.hr

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.github.mikephil.charting.charts.BarChart
import com.melleria.interior.R
import com.melleria.interior.todaytask.MenuAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

class StaffPerformanceTeamTest : MenuAppTest() {

    /** The shown window of the dialog fragment tagged [tag]. */
    private fun dialogView(activity: FragmentActivity, tag: String): View? =
        (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView

    @Test
    fun teamPerformancePagesThroughTheBackendsRecords() {
        StubBackend.put("/personal/achievements/assessment", mapOf("id" to "p1", "title" to "十一月团队绩效", "goalCount" to "6"))
        StubBackend.put("/personal/achievements/assessment", mapOf("id" to "p2", "title" to "十二月团队绩效", "goalCount" to "8"))
        loginAs("admin")
        val list = openFromHome("人员绩效考核 - 团队")
        waitUntil { texts(list).containsAll(listOf("十二月团队绩效", "8", "被考核人未提交")) }
        tap(list.findViewById<View>(R.id.examinerTitleLeftImage))
        waitUntil { "十一月团队绩效" in texts(list) }
    }

    @Test
    fun statisticsLoadForThePickedPerformanceAndDept() {
        StubBackend.put("/personal/achievements/packageList", mapOf("id" to "a1", "title" to "十一月绩效"))
        StubBackend.put("/personal/achievements/packageList", mapOf("id" to "a2", "title" to "十二月绩效"))
        StubBackend.put("/system/dept/list", mapOf("id" to "d7", "deptName" to "事业部"))
        StubBackend.put("/personal/achievements/resultStatistics", mapOf("id" to "a2", "deptId" to "d7", "userName" to "王五", "assessmentResults" to "A"))
        StubBackend.put("/personal/achievements/resultStatistics", mapOf("id" to "a2", "deptId" to "d7", "userName" to "赵六", "assessmentResults" to "B"))
        loginAs("admin")
        val chart = openFromHome("统计报表") as FragmentActivity
        tap(chart.findViewById<View>(R.id.statisticsPerformanceResultMonth))
        val performances = waitFor { dialogView(chart, "mPerformanceDialog")?.takeIf { "十二月绩效" in texts(it) } }
        assertEquals(true, "十一月绩效" in texts(performances))
        tap(find(performances, "十二月绩效")!!)
        tap(performances.findViewById(R.id.commonSure))
        tap(chart.findViewById<View>(R.id.statisticsPerformanceLevelChoose))
        val depts = waitFor { dialogView(chart, "mDeptDialog")?.takeIf { "事业部" in texts(it) } }
        tap(find(depts, "事业部")!!)
        tap(depts.findViewById(R.id.commonSure))
        val sent = waitFor { StubBackend.received("/personal/achievements/resultStatistics").lastOrNull() }
        assertEquals(mapOf("id" to "a2", "deptId" to "d7"), sent)
        waitUntil { chart.findViewById<BarChart>(R.id.statisticsPerformanceLevelChart).data?.entryCount == 2 }
    }
}
