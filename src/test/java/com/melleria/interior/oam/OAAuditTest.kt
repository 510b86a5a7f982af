package com.melleria.interior.oam

import android.view.View
import com.melleria.interior.R
import com.melleria.interior.mvvm.oam.audit.activity.AuditAdministrativeExpensesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/** The four OA audit lists of OAAuditListBaseActivity: each asks /oa/getList for its own dataType. */
class OAAuditTest : OamTest() {

    private fun auditListShows(menu: String, dataType: String) {
        listShows("/yzManageApp/oa", menu,
            mapOf("title" to "待审单据一", "applicant" to "张三", "deptName" to "华南事业部", "dataType" to dataType),
            mapOf("title" to "待审单据二", "applicant" to "李四", "deptName" to "华北事业部", "dataType" to dataType),
            "待审单据一", "待审单据二")
    }

    @Test
    fun financialCostAuditsListTheBackendsRecordsAndOneIsPassed() {
        StubBackend.put("/yzManageApp/applicantMoney", mapOf("id" to "a1", "applicant" to "王小明", "deptName" to "广州分公司"))
        val list = listShows("/yzManageApp/oa", "财务费用审批-公司",
            mapOf("id" to "a1", "title" to "办公用品报销", "kind" to "1", "dataType" to "1",
                "btnList" to listOf(mapOf("buttonNo" to "20000801004001", "buttonName" to "审核"))),
            mapOf("title" to "差旅报销", "kind" to "52", "dataType" to "1"),
            "办公用品报销", "差旅报销")
        tap(find(list.window.decorView, "审核")!!)
        val audit = openNext(AuditAdministrativeExpensesActivity::class.java)
        waitUntil { texts(audit).containsAll(listOf("王小明", "广州分公司")) }
        audit.findViewById<View>(R.id.receiptsEditLeftBtn).performClick()
        assertEquals("请输入驳回意见", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/oa/check").isEmpty())
        audit.findViewById<View>(R.id.receiptsEditRightBtn).performClick()
        val sent = waitFor { StubBackend.received("/yzManageApp/oa/check").lastOrNull() }
        assertEquals(listOf("a1", "1"), listOf(sent["id"], sent["kind"]))
    }

    @Test
    fun personnelAdministrationAuditsListTheBackendsRecords() = auditListShows("人事行政-公司", "2")

    @Test
    fun branchBusinessAuditsListTheBackendsRecords() = auditListShows("事业部业务-公司", "3")

    @Test
    fun backgroundAccountAuditsListTheBackendsRecords() = auditListShows("后台帐号申请", "4")
}
