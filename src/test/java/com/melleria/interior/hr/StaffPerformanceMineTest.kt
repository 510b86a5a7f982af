/*
 * Drives the staff member's own performance path end to end. Two subList rows and one get record
 * are put into StubBackend, and the stored login is set to the user those rows name. Then the home
 * tab 我的 and its entry 我的绩效 lead to the list, the list's first 查看 opens the form, and submitting
 * the form must post an update for that record. Each waitUntil on shown texts comes before the
 * next tap, so every tap lands on a screen whose data has arrived.
 */
package com.melleria.interior.hr

import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.home.activity.HomeActivity
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceMineActivity
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceMineListActivity
import com.melleria.interior.todaytask.MenuAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

class StaffPerformanceMineTest : MenuAppTest() {

    @Test
    fun myPerformancesListMineAndMySelfAppraisalIsSent() {
        // Both rows carry userId 1001, the id written into the stored login below; the second row
        // is the one whose superior name the list check expects.
        StubBackend.put("/personal/achievements/subList", mapOf("id" to "m1", "userId" to "1001", "title" to "十二月绩效", "superiorName" to "李经理", "status" to "0"))
        StubBackend.put("/personal/achievements/subList", mapOf("id" to "m2", "userId" to "1001", "title" to "十一月绩效", "superiorName" to "王总监", "status" to "3"))
        StubBackend.put("/personal/achievements/get", mapOf("id" to "m1", "status" to "0", "superiorName" to "李经理", "beginTime" to "2026-12-01"))
        // the logged-in user's id, as the log-in keeps it
        LoginResponse(userName = "张伟", account = "admin", token = StubBackend.login("admin"), userId = "1001").putSpUserInfo()
        val home = open(HomeActivity::class.java)
        tap(waitFor { find(home.window.decorView, "我的") })
        tap(waitFor { find(home.window.decorView, "我的绩效") })
        val list = openNext(StaffPerformanceMineListActivity::class.java)
        waitUntil { texts(list).containsAll(listOf("十二月绩效", "十一月绩效", "主考核人:王总监", "考核状态:未提交")) }
        tap(find(list.window.decorView, "查看")!!)
        val form = openNext(StaffPerformanceMineActivity::class.java)
        waitUntil { texts(form).containsAll(listOf("李经理", "2026-12-01")) }
        enter(form.window.decorView, "总结和评价", "全年达标")
        tap(find(form.window.decorView, "提交")!!)
        val sent = sent("/personal/achievements/update")
        // The record was loaded with status 0 and goes out with status 1, so submitting the
        // self-appraisal moves it one step on; myAppraise is the text typed into 总结和评价.
        assertEquals(listOf("m1", "1", "全年达标"), listOf(sent["id"], sent["status"], sent["myAppraise"]))
    }
}
