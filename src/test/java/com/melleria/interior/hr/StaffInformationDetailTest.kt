/*
 * Tests the two row actions of the staff-information list opened from the home menu. A 查看 button
 * opens the staff member's information, and an 审核 button opens the audit screen, where 通过 posts a
 * status update. Each row's btnList decides which button it shows, by buttonName.
 */
package com.melleria.interior.hr

import com.melleria.interior.todaytask.MenuAppTest
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.AuditPersonageInformationActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.InformationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

class StaffInformationDetailTest : MenuAppTest() {

    @Test
    fun aStaffRowOpensItsInformation() {
        val view = listOf(mapOf("buttonNo" to "20000801030002", "buttonName" to "查看"))
        // Both rows carry the same 查看 button, so find picks the first row's button and the detail
        // must show that first staff member.
        StubBackend.put("/personal/personal", mapOf("userName" to "王五", "mobile" to "13700000001", "btnList" to view))
        StubBackend.put("/personal/personal", mapOf("userName" to "赵六", "mobile" to "13700000002", "btnList" to view))
        loginAs("admin")
        val list = openFromHome("人员信息变更 提交")
        waitUntil { find(list.window.decorView, "王五") != null }
        tap(find(list.window.decorView, "查看")!!)
        val detail = openNext(InformationActivity::class.java)
        waitUntil { "王五" in texts(detail) }
    }

    @Test
    fun anAuditPassReachesTheBackend() {
        val audit = listOf(mapOf("buttonNo" to "202206060001002", "buttonName" to "审核"))
        // Both rows have an id, so the audit can report which record it passes; the first row's id
        // is s1.
        StubBackend.put("/personal/personal", mapOf("id" to "s1", "userId" to "s1", "userName" to "孙七", "live" to "幸福路8号", "btnList" to audit))
        StubBackend.put("/personal/personal", mapOf("id" to "s2", "userId" to "s2", "userName" to "周八", "live" to "和平路9号", "btnList" to audit))
        loginAs("admin")
        val list = openFromHome("人员信息变更 审核")
        waitUntil { find(list.window.decorView, "孙七") != null }
        tap(find(list.window.decorView, "审核")!!)
        val detail = openNext(AuditPersonageInformationActivity::class.java)
        waitUntil { "孙七" in texts(detail) }
        tap(find(detail.window.decorView, "通过")!!)
        waitUntil { StubBackend.received("/personal/personal/updateStatus").isNotEmpty() }
        // Comparing whole maps also asserts that no parameter beyond id and status (where "1"
        // stands for a pass) is sent.
        assertEquals(mapOf("id" to "s1", "status" to "1"), StubBackend.received("/personal/personal/updateStatus").single())
    }
}
