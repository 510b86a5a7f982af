/*
 * Covers the three financial-cost functions: administrative, travel and trailer outsourcing. For
 * each, the test checks that the list shows stored records and that a record can be edited, saved
 * and voided. Further tests cover behaviour specific to these forms. The administrative filter
 * drawer is checked to send the chosen status text. The travel form is checked to total its typed
 * amounts. The administrative form's bank-branch picker is checked to save the picked branch with
 * its bank code. Most tests read the request bodies StubBackend received, so the assertions
 * concern what the app sent, not only what it displayed.
 */
package com.melleria.interior.oam

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.melleria.interior.R
import com.melleria.interior.mvvm.oam.financialCost.activity.AdministrativeExpenseActivity
import com.melleria.interior.mvvm.oam.financialCost.activity.TrailerOutsourcingActivity
import com.melleria.interior.mvvm.oam.financialCost.activity.TravelExpensesActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

class FinancialCostTest : OamTest() {

    @Test
    fun administrativeExpensesListTheBackendsRecords() {
        // The expected texts include the first applicant behind a label, so the row shows
        // applicant with its prefix.
        listShows("/yzManageApp/applicantMoney", "事业部-费用-行政费用",
            mapOf("title" to "办公用品采购", "applicant" to "张三"), mapOf("title" to "会议室租赁", "applicant" to "李四"),
            "办公用品采购", "会议室租赁", "申请人:张三")
    }

    @Test
    fun travelExpensesListTheBackendsRecords() {
        // Travel records name the applicant through applicantName, not applicant, yet the row is
        // expected under the same label.
        listShows("/yzManageApp/travelExpense", "事业部-费用-差旅费用",
            mapOf("title" to "广州出差报销", "applicantName" to "王五"), mapOf("title" to "深圳出差报销", "applicantName" to "赵六"),
            "广州出差报销", "深圳出差报销", "申请人:王五")
    }

    @Test
    fun trailerOutsourcingListTheBackendsRecords() {
        listShows("/yzManageApp/trailerApplicant", "事业部-费用-拖车外包费用",
            mapOf("title" to "粤A20001拖车", "deptName" to "华南事业部"), mapOf("title" to "粤A20002拖车", "deptName" to "华北事业部"),
            "粤A20001拖车", "粤A20002拖车", "申请人部门:华南事业部")
    }

    @Test
    fun administrativeExpensesFilterSendsTheLastStatusPicked() {
        // The two filter options are stored in this order. Each option's codeNumber differs from
        // the name it shows.
        StubBackend.put("/yzManageApp/oa/getCheckStatus", mapOf("codeNumber" to "1", "codeName" to "审批中"))
        StubBackend.put("/yzManageApp/oa/getCheckStatus", mapOf("codeNumber" to "2", "codeName" to "已通过"))
        loginAs("admin")
        val list = openFromHome("事业部-费用-行政费用")
        // The toolbar's right image opens the filter drawer, whose options are listed in
        // drawerLayoutRecycler.
        tap(list.findViewById(R.id.interior_toolbar_right_image))
        val drawer = list.findViewById<View>(R.id.drawerLayoutRecycler)
        // The later option is tapped second. The assertion expects only that last pick, so a
        // second tap replaces the first choice.
        tap(waitFor { find(drawer, "已通过") })
        tap(find(drawer, "审批中")!!)
        tap(list.findViewById(R.id.drawerLayoutSure))
        // Index 1 is the second getList request. The first is the initial load, and the second is
        // sent after drawerLayoutSure. waitFor keeps retrying while getOrNull gives null.
        // statusStr carries the option's name, 审批中, not its code "1".
        assertEquals("审批中", waitFor { StubBackend.received("/yzManageApp/applicantMoney/getList").getOrNull(1) }["statusStr"])
    }

    @Test
    fun administrativeExpenseIsEditedAndVoided() {
        // The stored money of 300 is edited to 450 through 申请金额. payer, deptId, manageName and
        // invoiceUrl are expected unchanged.
        editSavesAndVoids("/yzManageApp/applicantMoney", "事业部-费用-行政费用", "400000001001002", "400000001001004",
            ADMINISTRATIVE, AdministrativeExpenseActivity::class.java, listOf("张三", "华南事业部"), "申请金额", "450",
            "money" to "450", "payer" to "李四", "deptId" to "d1", "manageName" to "m1", "invoiceUrl" to INVOICE)
    }

    @Test
    fun travelExpenseIsEditedAndVoided() {
        editSavesAndVoids("/yzManageApp/travelExpense", "事业部-费用-差旅费用", "400000001003002", "400000001003004",
            mapOf("applicantName" to "王五", "deptId" to "d1", "deptName" to "华南事业部", "applicantTime" to "2024-05-01 09:00:00",
                "applyReason" to "广州出差", "beginTime" to "2024-05-02", "endTime" to "2024-05-03", "roomMoney" to "360",
                "totalMoney" to "360", "payer" to "王五", "bankNo" to "6222000011113333", "bankName" to "建设银行", "invoiceUrl" to INVOICE),
            TravelExpensesActivity::class.java, listOf("王五", "华南事业部"), "事由", "广州客户拜访",
            "applyReason" to "广州客户拜访", "roomMoney" to "360", "totalMoney" to "360", "beginTime" to "2024-05-02")
    }

    @Test
    fun travelExpensesTotalFollowsTheTypedAmountsAndIsSent() {
        // roomMoney and the meal allowance are left out of the stored record, so the total can
        // come only from the amounts typed below. The edit button code matches the travel edit
        // test's.
        StubBackend.put("/yzManageApp/travelExpense", mapOf("applicantName" to "王五", "deptId" to "d1", "deptName" to "华南事业部",
            "applicantTime" to "2024-05-01 09:00:00", "applyReason" to "广州出差", "beginTime" to "2024-05-02", "endTime" to "2024-05-03",
            "payer" to "王五", "bankNo" to "6222000011113333", "bankName" to "建设银行", "invoiceUrl" to INVOICE,
            "btnList" to listOf(mapOf("buttonNo" to "400000001003002", "buttonName" to "编辑"))))
        loginAs("admin")
        val list = openFromHome("事业部-费用-差旅费用")
        tap(waitFor { find(list.window.decorView, "编辑") })
        val form = openNext(TravelExpensesActivity::class.java)
        // The test waits for the loaded deptName before typing, so the amounts go into a form that
        // has already been filled.
        waitUntil { "华南事业部" in texts(form) }
        editOf(form, "住宿金额").setText("360")
        editOf(form, "餐补").setText("100.5")
        // 360 plus 100.5 gives 460.5, shown as 460.5元. When the text is not found, the elvis
        // branch scrolls the lists and yields null, so waitFor tries again.
        waitFor { find(form.window.decorView, "460.5元") ?: null.also { scrollLists(form.window.decorView) } }
        form.findViewById<View>(R.id.receiptsEditRightBtn).performClick()
        // The saved totalMoney is the bare number, with no currency sign: 460.5.
        assertEquals("460.5", sent("/yzManageApp/travelExpense/save")["totalMoney"])
    }

    @Test
    fun trailerOutsourcingIsEditedAndVoided() {
        editSavesAndVoids("/yzManageApp/trailerApplicant", "事业部-费用-拖车外包费用", "400000001002002", "400000001002004",
            mapOf("applicant" to "张三", "deptId" to "d1", "deptName" to "华南事业部", "applicantTime" to "2024-05-01 09:00:00",
                "carNo" to "粤A20001", "brandNo" to "解放J6", "money" to "800", "picture" to INVOICE, "remark" to "高速拖车"),
            TrailerOutsourcingActivity::class.java, listOf("张三", "华南事业部"), "申请费用", "950",
            "money" to "950", "carNo" to "粤A20001", "remark" to "高速拖车", "picture" to INVOICE)
    }

    @Test
    fun administrativeExpenseSavesTheBankBranchPicked() {
        // The bank list returns a name for code 308, and the branch list returns a branch name
        // under the same code. These two entries feed the two dialogs below.
        StubBackend.put("/yzManageApp/bank/getBankList", mapOf("bankCode" to "308", "bankName" to "招商银行"))
        StubBackend.put("/yzManageApp/bank/getList", mapOf("bankCode" to "308", "bankName" to "招商银行广州天河支行"))
        StubBackend.put("/yzManageApp/applicantMoney", ADMINISTRATIVE + ("btnList" to listOf(mapOf("buttonNo" to "400000001001002", "buttonName" to "编辑"))))
        loginAs("admin")
        tap(waitFor { find(openFromHome("事业部-费用-行政费用").window.decorView, "编辑") })
        val form = openNext(AdministrativeExpenseActivity::class.java)
        waitUntil { texts(form).contains("张三") }
        // Tapping the 开户行 row opens the branch dialog under the fragment tag bankName. dialogRoot
        // accepts its root without a further condition.
        tapRow(form.window.decorView, "开户行")
        val branches = dialogRoot(form, "bankName") { true }
        // This opens the bank picker, which sits inside the branch dialog as a child fragment
        // tagged bankListDialog. It does not sit in the activity's own fragment manager.
        tap(branches.findViewById(R.id.bankBranchBankLayout))
        // The test waits until the nested dialog's window shows the stored bank name. Before that,
        // any step in the chain can be null.
        val banks = waitFor {
            ((form.supportFragmentManager.findFragmentByTag("bankName") as DialogFragment).childFragmentManager.findFragmentByTag("bankListDialog")
                as DialogFragment?)?.dialog?.window?.decorView?.takeIf { find(it, "招商银行") != null }
        }
        tap(find(banks, "招商银行")!!)
        tap(banks.findViewById(R.id.commonSure))
        // The test types a search term and presses search, so the branch list is requested with
        // the chosen bank and the term.
        branches.findViewById<EditText>(R.id.bankBranchSearchEdit).setText("天河")
        tap(branches.findViewById(R.id.bankBranchSearchText))
        tap(waitFor { find(branches, "招商银行广州天河支行") })
        tap(branches.findViewById(R.id.bankBranchSure))
        form.findViewById<View>(R.id.receiptsEditRightBtn).performClick()
        // The saved bankName is the branch name, then "--", then the bank code 308. This replaces
        // the stored bankName of the shared record.
        assertEquals("招商银行广州天河支行--308", sent("/yzManageApp/applicantMoney/save")["bankName"])
    }

    @Test
    fun newAdministrativeExpenseRequiresItsCategory() {
        // The prompt names the unpicked expense category. The save path is passed alongside it.
        newFormRequires("事业部-费用-行政费用", AdministrativeExpenseActivity::class.java, "请选择-费用类目", "/yzManageApp/applicantMoney/save")
    }

    private companion object {
        /**
         * The same value serves as invoiceUrl and picture in several records, and is expected back
         * unchanged where a pair names it.
         */
        const val INVOICE = "http://127.0.0.1/files/1/invoice.jpg"
        /**
         * This record is shared by the edit test and the bank test. The bank test adds a btnList
         * with the edit code.
         */
        val ADMINISTRATIVE = mapOf("applicant" to "张三", "deptId" to "d1", "deptName" to "华南事业部", "applicantTime" to "2024-05-01 09:00:00",
            "manageName" to "m1", "money" to "300", "payer" to "李四", "bankNo" to "6222000011112222", "bankName" to "工商银行",
            "invoiceUrl" to INVOICE)
    }
}
