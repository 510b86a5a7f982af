/*
 * Covers the reviewer's side of one performance. The performance list row gets a 考核结果 button, that
 * button opens a results list of two people, and the first 查看 opens the first person's assessment,
 * which is then either submitted with feedback or rejected. personsAssessment puts all the records
 * and walks to the form, so each test starts from the loaded form and differs only in its taps and
 * in the update body it checks.
 */
package com.melleria.interior.hr

import androidx.fragment.app.FragmentActivity
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformancePersonnelActivity
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceResultListActivity
import com.melleria.interior.todaytask.MenuAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

class StaffPerformanceResultTest : MenuAppTest() {

    /** Opens, from a performance's results, the assessment of its first person. */
    private fun personsAssessment(): FragmentActivity {
        // The row's btnList is what gives it the 考核结果 button tapped below; the button number is
        // used as given.
        StubBackend.put("/personal/achievements/list", mapOf("id" to "a1", "title" to "十二月绩效",
            "btnList" to listOf(mapOf("buttonNo" to "20000801030001001003", "buttonName" to "考核结果"))))
        StubBackend.put("/personal/achievements/subList", mapOf("id" to "s1", "rellId" to "a1", "userName" to "王五", "deptName" to "事业部", "status" to "2"))
        StubBackend.put("/personal/achievements/subList", mapOf("id" to "s2", "rellId" to "a1", "userName" to "赵六", "deptName" to "财务部", "status" to "3"))
        // Only s1 has a get record; its myAppraise and assessmentResults are not touched on the
        // form, yet both must come back unchanged in the submitted update.
        StubBackend.put("/personal/achievements/get", mapOf("id" to "s1", "userName" to "王五", "status" to "2", "myAppraise" to "全年达标", "assessmentResults" to "A"))
        loginAs("admin")
        val list = openFromHome("人员绩效考核")
        tap(waitFor { find(list.window.decorView, "考核结果") })
        val results = openNext(StaffPerformanceResultListActivity::class.java)
        waitUntil { texts(results).containsAll(listOf("十二月绩效", "王五", "赵六", "部门:事业部", "主考人已提交")) }
        tap(find(results.window.decorView, "查看")!!)
        val form: FragmentActivity = openNext(StaffPerformancePersonnelActivity::class.java)
        waitUntil { texts(form).containsAll(listOf("王五的绩效考核", "考核对象", "王五")) }
        return form
    }

    @Test
    fun aPerformancesResultsOpenAPersonWhoseFeedbackIsSent() {
        val form = personsAssessment()
        choose(form, "考核结果意见", "resultConfirmationDialog", "有意见")
        enter(form.window.decorView, "备注(有意见必填)", "希望复核")
        choose(form, "考核人是否面谈", "isInterviewDialog", "是")
        waitUntil { "是" in texts(form) }
        enter(form.window.decorView, "面谈内容", "已当面沟通")
        tap(find(form.window.decorView, "提交")!!)
        val sent = sent("/personal/achievements/update")
        // Traced: status goes from the loaded 2 to 3, the choice 有意见 is sent as resultConfirmation
        // 2, 是 is sent as isInterview 1, and the typed remark and interview text are sent as
        // entered.
        assertEquals(listOf("s1", "3", "2", "希望复核", "1", "已当面沟通", "全年达标", "A"), listOf(sent["id"], sent["status"],
            sent["resultConfirmation"], sent["remark"], sent["isInterview"], sent["interviewContext"], sent["myAppraise"], sent["assessmentResults"]))
    }

    @Test
    fun aPersonsAssessmentIsRejected() {
        val form = personsAssessment()
        tap(find(form.window.decorView, "驳回")!!)
        val sent = sent("/personal/achievements/update")
        // Exact map equality: rejecting sends id and status and no other key, and it moves status
        // from the loaded 2 back to 1.
        assertEquals(mapOf("id" to "s1", "status" to "1"), sent)
    }
}
