package com.melleria.interior.oam

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.adapter.DesignAdapter
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.OtherApplyActivity
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.OtherApplyListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

class PersonnelAdministrationTest : OamTest() {

    @Test
    fun sealLicenseUsesListTheBackendsRecords() {
        listShows("/yzManageApp/cardApplicant", "事业部- 公章、证照使用",
            mapOf("title" to "合同盖章", "applicant" to "张三"), mapOf("title" to "营业执照借用", "applicant" to "李四"),
            "合同盖章", "营业执照借用", "申请人:张三")
    }

    @Test
    fun leavesListTheBackendsRecords() {
        listShows("/yzManageApp/leaveWork", "事业部- 请假申请",
            mapOf("applicant" to "张三"), mapOf("applicant" to "李四"),
            "申请人:张三", "申请人:李四")
    }

    @Test
    fun itemsRecipientsListTheBackendsRecords() {
        listShows("/yzManageApp/goodApplicant", "事业部- 物品领用申请",
            mapOf("goodName" to "笔记本电脑"), mapOf("goodName" to "打印纸"),
            "笔记本电脑", "打印纸")
    }

    @Test
    fun socialSecuritiesListTheBackendsRecords() {
        listShows("/yzManageApp/socialInsurance", "事业部- 社保公证申请",
            mapOf("applicant" to "张三"), mapOf("applicant" to "李四"),
            "张三", "李四")
    }

    @Test
    fun leaveOfficesListTheBackendsRecords() {
        listShows("/yzManageApp/dimissionApplicant", "事业部- 离职申请",
            mapOf("applicant" to "张三", "postionName" to "评估师"), mapOf("applicant" to "李四", "postionName" to "拍卖师"),
            "张三", "李四", "职位名称:评估师")
    }

    @Test
    fun personnelMobilizesListTheBackendsRecords() {
        listShows("/yzManageApp/transferApplicant", "事业部- 人员调动申请",
            mapOf("userName" to "张三", "orgName" to "广州分公司"), mapOf("userName" to "李四", "orgName" to "深圳分公司"),
            "张三", "李四", "原机构:广州分公司")
    }

    @Test
    fun otherApplicationsListTheBackendsRecords() {
        listShows("/yzManageApp/otherApply", "事业部- 其它申请",
            mapOf("title" to "团建申请", "applyUserName" to "张三"), mapOf("title" to "培训申请", "applyUserName" to "李四"),
            "团建申请", "培训申请", "申请人:张三")
    }

    @Test
    fun businessTripsListTheBackendsRecords() {
        listShows("/yzManageApp/oaTravel", "事业部- 出差申请",
            mapOf("title" to "广州出差", "applicantName" to "张三"), mapOf("title" to "北京出差", "applicantName" to "李四"),
            "广州出差", "北京出差", "申请人:张三")
    }

    @Test
    fun otherApplicationFormRequiresItsItemAndSavesWhatWasEntered() {
        loginAs("admin")
        val list = openFromHome("事业部- 其它申请") as OtherApplyListActivity
        list.onPlusClick()
        val form = openNext(OtherApplyActivity::class.java)
        val root = form.window.decorView
        val save = waitFor { root.findViewById<View>(R.id.receiptsEditRightBtn)?.takeIf { find(root, "申请事项") != null } }
        save.performClick()
        assertEquals("请选择-申请事项", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/otherApply/save").isEmpty())

        tap(find(root, "申请事项")!!)
        val dialog = waitFor { form.supportFragmentManager.findFragmentByTag("applyItemsDialog") as CommonSingleSelectDialog? }
        val dialogRoot = waitFor { dialog.dialog?.window?.decorView?.takeIf { find(it, "招待申请") != null } }
        tap(find(dialogRoot, "招待申请")!!)
        dialogRoot.findViewById<View>(R.id.commonWheelDialogSure).performClick()
        editOf(root, "预估费用").setText("800")
        editOf(root, "事由").setText("客户接待")
        save.performClick()
        val sent = waitFor { StubBackend.received("/yzManageApp/otherApply/save").lastOrNull() }
        assertEquals(listOf("1", "800", "客户接待"), listOf(sent["applyItems"], sent["money"], sent["appyReason"]))
    }

    /** The input of the form row titled [title], the form scrolled down to it. */
    private fun editOf(root: View, title: String): EditText {
        val form = formRows(root)!!
        var row = waitFor { find(root, title) ?: null.also { form.scrollBy(0, form.height / 3) } }
        while (edits(row).isEmpty()) row = row.parent as View
        return edits(row).first()
    }

    private fun formRows(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is DesignAdapter -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { formRows(view.getChildAt(it)) }
        else -> null
    }

    private fun edits(view: View): List<EditText> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }
}
