/*
 * Checks three team-side screens of performance appraisal. The first is the team list, which steps
 * through assessment records. The second is the statistics chart, which loads once a performance
 * and a dept are picked in two dialogs. The third is a team member's appraisal form, reached
 * through the member list. memberAppraisal puts the records and walks to the form, and the submit
 * and reject tests share it. dialogView reaches into the chart screen's tagged dialog fragments so
 * rows and the confirm button inside them can be found.
 */
package com.melleria.interior.hr

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.github.mikephil.charting.charts.BarChart
import com.melleria.interior.R
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceExaminersActivity
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceExaminersPersonalListActivity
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
        // The screen first shows p2, the later record put, and 8 is its goalCount; tapping the
        // left arrow image then moves to p1.
        waitUntil { texts(list).containsAll(listOf("十二月团队绩效", "8", "被考核人未提交")) }
        tap(list.findViewById<View>(R.id.examinerTitleLeftImage))
        waitUntil { "十一月团队绩效" in texts(list) }
    }

    @Test
    fun statisticsLoadForThePickedPerformanceAndDept() {
        StubBackend.put("/personal/achievements/packageList", mapOf("id" to "a1", "title" to "十一月绩效"))
        StubBackend.put("/personal/achievements/packageList", mapOf("id" to "a2", "title" to "十二月绩效"))
        StubBackend.put("/system/dept/list", mapOf("id" to "d7", "deptName" to "事业部"))
        // These two statistics rows, both tied to a2 and d7, are what the chart later counts as
        // two bar entries.
        StubBackend.put("/personal/achievements/resultStatistics", mapOf("id" to "a2", "deptId" to "d7", "userName" to "王五", "assessmentResults" to "A"))
        StubBackend.put("/personal/achievements/resultStatistics", mapOf("id" to "a2", "deptId" to "d7", "userName" to "赵六", "assessmentResults" to "B"))
        loginAs("admin")
        val chart = openFromHome("统计报表") as FragmentActivity
        tap(chart.findViewById<View>(R.id.statisticsPerformanceResultMonth))
        // The takeIf keeps the block null while the dialog exists but its list has not loaded yet;
        // it passes once the later performance's title is inside.
        val performances = waitFor { dialogView(chart, "mPerformanceDialog")?.takeIf { "十二月绩效" in texts(it) } }
        assertEquals(true, "十一月绩效" in texts(performances))
        tap(find(performances, "十二月绩效")!!)
        // commonSure confirms the tapped performance; the dept picked next completes the pair the
        // statistics request carries.
        tap(performances.findViewById(R.id.commonSure))
        tap(chart.findViewById<View>(R.id.statisticsPerformanceLevelChoose))
        val depts = waitFor { dialogView(chart, "mDeptDialog")?.takeIf { "事业部" in texts(it) } }
        tap(find(depts, "事业部")!!)
        tap(depts.findViewById(R.id.commonSure))
        val sent = sent("/personal/achievements/resultStatistics")
        // Exact equality: the request carries the picked performance id and the picked dept id and
        // nothing else.
        assertEquals(mapOf("id" to "a2", "deptId" to "d7"), sent)
        // The chart's data is null until it is filled, so the safe call keeps the check false
        // until then; 2 matches the two resultStatistics rows.
        waitUntil { chart.findViewById<BarChart>(R.id.statisticsPerformanceLevelChart).data?.entryCount == 2 }
    }

    /** Opens, from the team performance, the appraisal form of the first member whose self-appraisal is in. */
    private fun memberAppraisal(): FragmentActivity {
        StubBackend.put("/personal/achievements/assessment", mapOf("id" to "p2", "title" to "十二月团队绩效", "submitted" to "2"))
        // the stand-in narrows the rows by the performance id the screen asks with
        StubBackend.put("/personal/achievements/assessmentDetail", mapOf("id" to "p2", "userName" to "王五", "beginTime" to "2026-12-01"))
        StubBackend.put("/personal/achievements/assessmentDetail", mapOf("id" to "p2", "userName" to "赵六", "beginTime" to "2026-12-02"))
        StubBackend.put("/personal/achievements/get", mapOf("id" to "p2", "userName" to "王五", "status" to "1", "myAppraise" to "全年达标",
            "resultOriented" to "3", "learningComprehension" to "3", "communicationImpact" to "3", "rigorousMeticulous" to "3"))
        loginAs("admin")
        val list = openFromHome("人员绩效考核 - 团队")
        tap(waitFor { find(list.window.decorView, "被考核人已提交") })
        val people = openNext(StaffPerformanceExaminersPersonalListActivity::class.java)
        // Seeing the second row's begin time shows that both rows were drawn; the first 详情 found
        // then belongs to the first row.
        waitUntil { texts(people).containsAll(listOf("被考核人已提交", "王五", "赵六", "考核开始时间:2026-12-02")) }
        tap(find(people.window.decorView, "详情")!!)
        val form: FragmentActivity = openNext(StaffPerformanceExaminersActivity::class.java)
        waitUntil { texts(form).containsAll(listOf("被考核人", "王五")) }
        return form
    }

    @Test
    fun aTeamMembersAppraisalIsSubmitted() {
        val form = memberAppraisal()
        enter(form.window.decorView, "评价内容", "业绩突出")
        choose(form, "专业能力:", "professionalAbilityDialog", "优秀")
        choose(form, "考核结果", "assessmentResultsDialog", "A")
        tap(find(form.window.decorView, "提交")!!)
        val sent = sent("/personal/achievements/update")
        // Traced: status moves from the loaded 1 to 2, 优秀 goes out as professionalAbility 4, and
        // resultOriented keeps the loaded 3. myAppraise is the loaded self-appraisal and
        // superiorAppraise is the typed text.
        assertEquals(listOf("p2", "2", "全年达标", "业绩突出", "4", "3", "A"), listOf(sent["id"], sent["status"], sent["myAppraise"],
            sent["superiorAppraise"], sent["professionalAbility"], sent["resultOriented"], sent["assessmentResults"]))
    }

    @Test
    fun aTeamMembersAppraisalIsRejected() {
        val form = memberAppraisal()
        tap(find(form.window.decorView, "驳回")!!)
        val sent = sent("/personal/achievements/update")
        // Rejecting sends only id and status, taking status from the loaded 1 back to 0.
        assertEquals(mapOf("id" to "p2", "status" to "0"), sent)
    }
}
