package com.melleria.interior.member

import com.melleria.interior.mvvm.member.postpone.activity.AuditPostponeDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/** A member audit from its list row to the decision that reaches the stand-in. */
class MemberAuditTest : MemberTest() {

    @Test
    fun postponeAuditOpensTheApplicationAndPassesIt() {
        val id = StubBackend.put("/yzManageApp/transferDelay", mapOf("carNo" to "粤D30001", "createName" to "申请丙",
            "btnList" to listOf(mapOf("buttonNo" to "20000801011001", "buttonName" to "审核"))))
        loginAs("admin")
        val list = openFromHome("延期辙转移申请审核")
        waitUntil { shows(list, "粤D30001", "申请丙") }
        tap(find(list.window.decorView, "审核")!!)
        val detail = openNext(AuditPostponeDetailActivity::class.java)
        waitUntil { shows(detail, "粤D30001", "申请丙") }
        tap(find(detail.window.decorView, "驳回")!!)
        assertEquals("请输入驳回意见", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received(CHECK).isEmpty())
        tap(find(detail.window.decorView, "通过")!!)
        waitUntil { StubBackend.received(CHECK).isNotEmpty() }
        assertEquals(listOf(id, "2"), StubBackend.received(CHECK).single().let { listOf(it["id"], it["status"]) })
    }

    private companion object {
        const val CHECK = "/yzManageApp/transferDelay/check"
    }
}
