/*
 * Covers the four OA audit lists, each reached from its own menu entry. Every list record holds a
 * kind and a dataType, and the first record carries an 审核 button whose code differs by list.
 * Tapping it opens the audit screen for that record's kind. The screen fills from a detail stored
 * under the document's own module with the same id, a1. Tests that pass or reject a document then
 * read the body sent to oa/check. A last test checks that an application's audit record screen
 * asks for that application's checks.
 */
package com.melleria.interior.oam

import android.app.Activity
import android.view.View
import com.melleria.interior.R
import com.melleria.interior.mvvm.oam.audit.activity.AuditAccidentCarAuctionActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditAdministrativeExpensesActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditBackgroundAccountActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditAccountSpecialPermissionActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditBusinessTripActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditDerogatoryDrawingActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditItemsRecipientsActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditLeaveActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditLeaveOfficeActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditOtherApplicantActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditPersonnelMobilizeActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditProblemVehicleApprovalActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditSealLicenseUseActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditSocialSecurityActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditSystemDataModificationActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditTrailerOutsourcingActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditTravelExpensesActivity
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
     * [screen], filled ([shown], scrolled to) from the [detail] kept under [module] by the same id.
     */
    private fun <T : Activity> auditOpens(menu: String, dataType: String, kind: String, button: String, module: String,
                                          detail: Map<String, Any>, screen: Class<T>, vararg shown: String): T {
        // The detail gets id a1 to match the first list record, so the audit screen finds its data
        // by that id.
        StubBackend.put(module, detail + ("id" to "a1"))
        // Both records share the kind and dataType. Only the first has a button, so tapping 审核
        // always opens the audit for a1.
        val list = listShows("/yzManageApp/oa", menu,
            mapOf("id" to "a1", "title" to "待审单据一", "kind" to kind, "dataType" to dataType,
                "btnList" to listOf(mapOf("buttonNo" to button, "buttonName" to "审核"))),
            mapOf("title" to "待审单据二", "kind" to kind, "dataType" to dataType),
            "待审单据一", "待审单据二")
        tap(find(list.window.decorView, "审核")!!)
        val audit = openNext(screen)
        // The texts seen are gathered across waits because scrolling can take earlier rows off
        // screen. The lists are scrolled only while some expected text is still missing.
        val seen = HashSet<String>()
        try {
            waitUntil { seen.addAll(texts(audit)); seen.containsAll(shown.toList()).also { if (!it) scrollLists(audit.window.decorView) } }
        } catch (e: IllegalStateException) {
            // A wait that ends in IllegalStateException is rethrown as an AssertionError that
            // lists every text gathered, so a failure reports what the screen did show.
            throw AssertionError("the audit shows $seen", e)
        }
        return audit
    }

    @Test
    fun financialCostAuditsListTheBackendsRecordsAndOneIsPassed() {
        StubBackend.put("/yzManageApp/applicantMoney", mapOf("id" to "a1", "applicant" to "王小明", "deptName" to "广州分公司"))
        // Records of kind 1 and kind 52 share dataType 1. Only the kind-1 record has the button,
        // which opens the administrative-expense audit.
        val list = listShows("/yzManageApp/oa", "财务费用审批-公司",
            mapOf("id" to "a1", "title" to "办公用品报销", "kind" to "1", "dataType" to "1",
                "btnList" to listOf(mapOf("buttonNo" to "20000801004001", "buttonName" to "审核"))),
            mapOf("title" to "差旅报销", "kind" to "52", "dataType" to "1"),
            "办公用品报销", "差旅报销")
        tap(find(list.window.decorView, "审核")!!)
        val audit = openNext(AuditAdministrativeExpensesActivity::class.java)
        waitUntil { texts(audit).containsAll(listOf("王小明", "广州分公司")) }
        // Rejecting with an empty opinion only shows a prompt. The next assertion confirms that
        // oa/check received nothing.
        audit.findViewById<View>(R.id.receiptsEditLeftBtn).performClick()
        assertEquals("请输入驳回意见", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/oa/check").isEmpty())
        // Passing needs no opinion. The body carries the record's id a1 and its kind 1.
        audit.findViewById<View>(R.id.receiptsEditRightBtn).performClick()
        val sent = sent("/yzManageApp/oa/check")
        assertEquals(listOf("a1", "1"), listOf(sent["id"], sent["kind"]))
    }

    @Test
    fun personnelAdministrationAuditOpensItsLeaveAndIsRejectedWithAnOpinion() {
        // billType "2" is expected to show as 事假, so the leave audit shows a label for the code,
        // not the raw code.
        val audit = auditOpens("人事行政-公司", "2", "4", "20000801005001", "/yzManageApp/leaveWork",
            mapOf("orgName" to "广州分公司", "billType" to "2", "tatolDay" to "2"), AuditLeaveActivity::class.java, "广州分公司", "事假")
        // The opinion is typed into the field whose label marks it as required for rejection.
        editOf(audit, "审核意见(驳回必填)").setText("请补充请假证明")
        audit.findViewById<View>(R.id.receiptsEditLeftBtn).performClick()
        val sent = sent("/yzManageApp/oa/check")
        // A rejection is sent with status "1" and the typed opinion as remark. The trailer test
        // below expects status "2" for a pass.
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
    fun financialCostAuditOpensItsTravelExpenses() {
        // This uses the same list and button code as the administrative test, but kind 52 opens
        // the travel-expense audit. The kind decides the screen.
        auditOpens("财务费用审批-公司", "1", "52", "20000801004001", "/yzManageApp/travelExpense",
            mapOf("applicantName" to "王小明", "applyReason" to "上海客户回访", "payer" to "王小明", "bankName" to "招商银行"),
            AuditTravelExpensesActivity::class.java, "上海客户回访", "招商银行")
    }

    @Test
    fun financialCostAuditOpensItsTrailerOutsourcingAndPassesIt() {
        val audit = auditOpens("财务费用审批-公司", "1", "2", "20000801004001", "/yzManageApp/trailerApplicant",
            mapOf("applicant" to "张三", "carNo" to "粤A20001", "brandNo" to "解放J6"), AuditTrailerOutsourcingActivity::class.java,
            "粤A20001", "解放J6")
        audit.findViewById<View>(R.id.receiptsEditRightBtn).performClick()
        val sent = sent("/yzManageApp/oa/check")
        // Passing sends status "2" along with the id and this record's kind, 2.
        assertEquals(listOf("a1", "2", "2"), listOf(sent["id"], sent["kind"], sent["status"]))
    }

    @Test
    fun personnelAdministrationAuditOpensItsBusinessTrip() {
        auditOpens("人事行政-公司", "2", "53", "20000801005001", "/yzManageApp/oaTravel",
            mapOf("applicantName" to "李娜", "startPoint" to "广州", "endPoint" to "武汉"), AuditBusinessTripActivity::class.java,
            "李娜", "广州", "武汉")
    }

    @Test
    fun personnelAdministrationAuditOpensItsSealLicenseUse() {
        auditOpens("人事行政-公司", "2", "3", "20000801005001", "/yzManageApp/cardApplicant",
            mapOf("applicant" to "李娜", "cardName" to "合同专用章", "useTime" to "2026-12-20"), AuditSealLicenseUseActivity::class.java,
            "合同专用章", "2026-12-20")
    }

    @Test
    fun personnelAdministrationAuditOpensItsLeaveOffice() {
        // postionName is the field name as stored, and the screen is expected to show its value.
        auditOpens("人事行政-公司", "2", "7", "20000801005001", "/yzManageApp/dimissionApplicant",
            mapOf("postionName" to "评估师", "handOver" to "赵强", "account" to "lina01"), AuditLeaveOfficeActivity::class.java,
            "评估师", "赵强", "lina01")
    }

    @Test
    fun personnelAdministrationAuditOpensItsSocialSecurity() {
        auditOpens("人事行政-公司", "2", "6", "20000801005001", "/yzManageApp/socialInsurance",
            mapOf("orgName" to "深圳分公司", "workTime" to "2025-03-01", "position" to "出纳"), AuditSocialSecurityActivity::class.java,
            "深圳分公司", "2025-03-01", "出纳")
    }

    @Test
    fun personnelAdministrationAuditOpensItsItemsRecipients() {
        // Of the three stored fields, only goodName is awaited.
        auditOpens("人事行政-公司", "2", "5", "20000801005001", "/yzManageApp/goodApplicant",
            mapOf("orgName" to "深圳分公司", "goodName" to "笔记本电脑", "goodNum" to "2"), AuditItemsRecipientsActivity::class.java,
            "笔记本电脑")
    }

    @Test
    fun personnelAdministrationAuditOpensItsPersonnelMobilize() {
        auditOpens("人事行政-公司", "2", "8", "20000801005001", "/yzManageApp/transferApplicant",
            mapOf("userName" to "陈刚", "newOrgName" to "佛山分公司", "handOverName" to "赵强"), AuditPersonnelMobilizeActivity::class.java,
            "陈刚", "佛山分公司", "赵强")
    }

    @Test
    fun personnelAdministrationAuditOpensItsOtherApplication() {
        // appyReason is the stored field name. Its value, together with applyUserName and money,
        // must all appear.
        auditOpens("人事行政-公司", "2", "40", "20000801005001", "/yzManageApp/otherApply",
            mapOf("applyUserName" to "陈刚", "money" to "3000", "appyReason" to "年终团建"), AuditOtherApplicantActivity::class.java,
            "陈刚", "3000", "年终团建")
    }

    @Test
    fun branchBusinessAuditOpensItsProblemVehicle() {
        auditOpens("事业部业务-公司", "3", "10", "20000801006001", "/yzManageApp/questionCar",
            mapOf("carNo" to "粤B20002", "brandNo" to "奥迪A6", "comId" to "平安保险"), AuditProblemVehicleApprovalActivity::class.java,
            "粤B20002", "奥迪A6", "平安保险")
    }

    @Test
    fun branchBusinessAuditOpensItsSystemDataModification() {
        auditOpens("事业部业务-公司", "3", "11", "20000801006001", "/yzManageApp/dataUpdate",
            mapOf("applicant" to "周敏", "billType" to "拍卖单", "content" to "修改起拍价"), AuditSystemDataModificationActivity::class.java,
            "周敏", "拍卖单", "修改起拍价")
    }

    @Test
    fun branchBusinessAuditOpensItsDerogatoryDrawing() {
        auditOpens("事业部业务-公司", "3", "41", "20000801006001", "/yzManageApp/decreaseApplicant",
            mapOf("carNo" to "粤C30003", "enquiryNo" to "XJ20261201", "decreaseMoney" to "1500"), AuditDerogatoryDrawingActivity::class.java,
            "粤C30003", "XJ20261201", "1500")
    }

    @Test
    fun backgroundAccountAuditOpensItsSpecialPermission() {
        auditOpens("后台帐号申请", "4", "13", "20000801007001", "/yzManageApp/peculiarApplicant",
            mapOf("userName" to "zhoumin", "data1" to "拍卖数据导出", "reasons" to "月度对账"), AuditAccountSpecialPermissionActivity::class.java,
            "zhoumin", "拍卖数据导出", "月度对账")
    }

    @Test
    fun anApplicationsAuditRecordShowsItsChecks() {
        // put returns the stored record's id. The check record below is keyed by it, which ties
        // the two together.
        val id = StubBackend.put("/yzManageApp/otherApply", mapOf("title" to "团建申请", "kind" to "40",
            "btnList" to listOf(mapOf("buttonNo" to "400000002007005", "buttonName" to "审核记录"))))
        StubBackend.put("/yzManageApp/oa/getCheckRecode", mapOf("id" to id, "checkName" to "王经理", "remark" to "已通过", "opinion" to "同意团建"))
        loginAs("admin")
        // The menu title keeps a space after the hyphen. The 审核记录 button with its own code opens
        // the audit record screen.
        val list = openFromHome("事业部- 其它申请")
        tap(waitFor { find(list.window.decorView, "审核记录") })
        val record = openNext(OAAuditRecordActivity::class.java)
        // The row is expected to show checkName and remark joined by four spaces, with the opinion
        // as a separate text.
        waitUntil { texts(record).containsAll(listOf("王经理    已通过", "同意团建")) }
        // The last getCheckRecode request carries the record's kind, 40, so the record screen asks
        // for checks of that kind.
        assertEquals("40", StubBackend.received("/yzManageApp/oa/getCheckRecode").last()["kind"])
    }
}
