/*
 * Covers the performance list and the form that adds a performance, which is reached through the
 * list's plus button. One test checks that the list shows both backend rows. One checks that
 * submitting with no name stops on the form. The last checks that a filled form posts its fields
 * to the add endpoint.
 */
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
        // The toast names the missing field and the add endpoint received nothing, so the form's
        // check runs before any request is built.
        assertEquals("请完善-绩效名称", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/personal/achievements/add").isEmpty())
    }

    @Test
    fun aNewPerformanceIsSaved() {
        loginAs("admin")
        val list = openFromHome("人员绩效考核")
        tap(waitFor { plus(list.window.decorView) })
        val form = openNext(StaffPerformanceIncreaseActivity::class.java)
        enter(form.window.decorView, "绩效名称", "十二月绩效")
        // The date is picked through the dialog tagged beginTimeDialog; the month argument counts
        // from 1, as the sent string shows.
        pickDate(form, "绩效开始日期", "beginTimeDialog", 2026, 12, 1)
        pickDate(form, "绩效结束日期", "endTimeDialog", 2026, 12, 31)
        tap(waitFor { find(form.window.decorView, "提交") })
        val sent = sent("/personal/achievements/add")
        // Both dates come back as year-month-day strings with a two-digit month and day.
        assertEquals(listOf("十二月绩效", "2026-12-01", "2026-12-31"), listOf(sent["title"], sent["beginTime"], sent["endTime"]))
    }
}
