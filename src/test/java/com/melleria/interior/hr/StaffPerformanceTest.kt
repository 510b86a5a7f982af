package com.melleria.interior.hr

import com.melleria.interior.todaytask.MenuAppTest
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceIncreaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

class StaffPerformanceTest : MenuAppTest() {

    @Test
    fun staffPerformanceListsTheBackendsRecords() {
        StubBackend.put("/personal/achievements/list", mapOf("title" to "十一月绩效", "beginTime" to "2026-11-01"))
        StubBackend.put("/personal/achievements/list", mapOf("title" to "十二月绩效", "beginTime" to "2026-12-01"))
        loginAs("admin")
        val list = openFromHome("人员绩效考核")
        waitUntil { texts(list).containsAll(listOf("十一月绩效", "十二月绩效", "开始时间:2026-12-01")) }
    }

    @Test
    fun aNewPerformanceWithoutNameIsRefusedBeforeAnythingIsSent() {
        loginAs("admin")
        val list = openFromHome("人员绩效考核")
        tap(waitFor { plus(list.window.decorView) })
        val form = openNext(StaffPerformanceIncreaseActivity::class.java)
        tap(waitFor { find(form.window.decorView, "提交") })
        assertEquals("请完善-绩效名称", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/personal/achievements/add").isEmpty())
    }
}
