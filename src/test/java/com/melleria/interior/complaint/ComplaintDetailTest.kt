/*
 * Checks that the 定责详情 button on a 我的整改 row opens ComplaintV3FixDutyActivity for that row's own
 * record. The id StubBackend.put returns for the first record must match the id in the one
 * getAppeal request, while the second record's different smoney keeps the two apart.
 */
package com.melleria.interior.complaint

import com.melleria.interior.todaytask.MenuAppTest
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3FixDutyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

class ComplaintDetailTest : MenuAppTest() {

    @Test
    fun aFixDutyRowOpensItsOwnRecord() {
        val button = listOf(mapOf("buttonNo" to "400000009001", "buttonName" to "定责详情"))
        val id = StubBackend.put("/yzManageApp/complaint/v3", mapOf("brandNo" to "宝马X5", "smoney" to "5000", "btnList" to button))
        StubBackend.put("/yzManageApp/complaint/v3", mapOf("brandNo" to "奥迪A6", "smoney" to "800", "btnList" to button))
        loginAs("admin")
        val list = openFromHome("我的整改")
        waitUntil { find(list.window.decorView, "宝马X5") != null }
        tap(find(list.window.decorView, "定责详情")!!)
        val detail = openNext(ComplaintV3FixDutyActivity::class.java)
        waitUntil { "5000" in texts(detail) }
        // single() also fails if the detail asked for getAppeal more than once.
        assertEquals(id, StubBackend.received("/yzManageApp/complaint/v3/getAppeal").single()["id"])
    }
}
