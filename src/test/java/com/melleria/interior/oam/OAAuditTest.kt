package com.melleria.interior.oam

import android.app.Activity
import android.view.View
import com.melleria.interior.R
import com.melleria.interior.mvvm.oam.audit.activity.AuditAccidentCarAuctionActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditAdministrativeExpensesActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditBackgroundAccountActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditLeaveActivity
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/** The four OA audit lists of OAAuditListBaseActivity: each asks /oa/getList for its own dataType. */
class OAAuditTest : OamTest() {

    /**
     * The audit list of [menu] ([dataType]) shows its two records; the first one's audit button ([button]) opens
     * [screen], filled ([shown]) from the [detail] kept under [module] by the same id.
     */
    private fun <T : Activity> auditOpens(menu: String, dataType: String, kind: String, button: String, module: String,
                                          detail: Map<String, Any>, screen: Class<T>, vararg shown: String): T {
        StubBackend.put(module, detail + ("id" to "a1"))
        val list = listShows("/yzManageApp/oa", menu,
            mapOf("id" to "a1", "title" to "待审单据一", "kind" to kind, "dataType" to dataType,
                "btnList" to listOf(mapOf("buttonNo" to button, "buttonName" to "审核"))),
            mapOf("title" to "待审单据二", "kind" to kind, "dataType" to dataType),
            "待审单据一", "待审单据二")
        tap(find(list.window.decorView, "审核")!!)
        val audit = openNext(screen)
        waitUntil { texts(audit).containsAll(shown.toList()) }
        return audit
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
    fun personnelAdministrationAuditOpensItsLeaveAndIsRejectedWithAnOpinion() {
        val audit = auditOpens("人事行政-公司", "2", "4", "20000801005001", "/yzManageApp/leaveWork",
            mapOf("orgName" to "广州分公司", "billType" to "2", "tatolDay" to "2"), AuditLeaveActivity::class.java, "广州分公司", "事假")
        editOf(audit, "审核意见(驳回必填)").setText("请补充请假证明")
        audit.findViewById<View>(R.id.receiptsEditLeftBtn).performClick()
        val sent = waitFor { StubBackend.received("/yzManageApp/oa/check").lastOrNull() }
        assertEquals(listOf("a1", "4", "1", "请补充请假证明"), listOf(sent["id"], sent["kind"], sent["status"], sent["remark"]))
    }

    @Test
    fun branchBusinessAuditOpensItsAccidentCarAuction() {
        auditOpens("事业部业务-公司", "3", "9", "20000801006001", "/yzManageApp/carArsis",
            mapOf("orgName" to "广州分公司", "carNo" to "粤A30001", "brandNo" to "宝马X5"), AuditAccidentCarAuctionActivity::class.java,
            "广州分公司", "粤A30001", "宝马X5")
    }

    @Test
    fun backgroundAccountAuditOpensItsAccountApplication() {
        auditOpens("后台帐号申请", "4", "12", "20000801007001", "/yzManageApp/accountApplicant",
            mapOf("orgName" to "广州分公司", "positionName" to "评估师"), AuditBackgroundAccountActivity::class.java, "广州分公司", "评估师")
    }

    @Test
    fun anApplicationsAuditRecordShowsItsChecks() {
        val id = StubBackend.put("/yzManageApp/otherApply", mapOf("title" to "团建申请", "kind" to "40",
            "btnList" to listOf(mapOf("buttonNo" to "400000002007005", "buttonName" to "审核记录"))))
        StubBackend.put("/yzManageApp/oa/getCheckRecode", mapOf("id" to id, "checkName" to "王经理", "remark" to "已通过", "opinion" to "同意团建"))
        loginAs("admin")
        val list = openFromHome("事业部- 其它申请")
        tap(waitFor { find(list.window.decorView, "审核记录") })
        val record = openNext(OAAuditRecordActivity::class.java)
        waitUntil { texts(record).containsAll(listOf("王经理    已通过", "同意团建")) }
        assertEquals("40", StubBackend.received("/yzManageApp/oa/getCheckRecode").last()["kind"])
    }
}
