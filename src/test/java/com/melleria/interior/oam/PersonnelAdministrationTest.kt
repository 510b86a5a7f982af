/*
 * Checks the personnel administration functions end to end through OamTest's helpers, with one
 * test per menu entry and behaviour. The listing tests put two records into StubBackend and expect
 * given texts on the opened list. The edit-and-void tests put one record carrying edit and void
 * buttons, change one input on the opened form, and compare the save body and the void request.
 * Two tests drive the other-application form and its void by hand. StubBackend is the shared
 * state: records must be put before loginAs and openFromHome, because the list loads them when it
 * opens, and every check reads back what the app sent to it.
 */
package com.melleria.interior.oam

import android.view.View
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.OtherApplyActivity
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.OtherApplyListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.BusinessTripActivity
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.ItemsRecipientsActivity
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.LeaveActivity
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.LeaveOfficeActivity
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.PersonnelMobilizeActivity
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.SealLicenseUseActivity
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.SocialSecurityActivity
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

class PersonnelAdministrationTest : OamTest() {

    @Test
    fun sealLicenseUsesListTheBackendsRecords() {
        // Each text must equal a whole text on the list; the third one checks that the first
        // record's applicant appears behind its label, while both titles appear bare.
        listShows("/yzManageApp/cardApplicant", "事业部- 公章、证照使用",
            mapOf("title" to "合同盖章", "applicant" to "张三"), mapOf("title" to "营业执照借用", "applicant" to "李四"),
            "合同盖章", "营业执照借用", "申请人:张三")
    }

    @Test
    fun leavesListTheBackendsRecords() {
        // Here both applicants are expected behind the label, and that label is all that tells the
        // two rows apart.
        listShows("/yzManageApp/leaveWork", "事业部- 请假申请",
            mapOf("applicant" to "张三"), mapOf("applicant" to "李四"),
            "申请人:张三", "申请人:李四")
    }

    @Test
    fun itemsRecipientsListTheBackendsRecords() {
        // Only the item names are checked, since these records carry no other field.
        listShows("/yzManageApp/goodApplicant", "事业部- 物品领用申请",
            mapOf("goodName" to "笔记本电脑"), mapOf("goodName" to "打印纸"),
            "笔记本电脑", "打印纸")
    }

    @Test
    fun socialSecuritiesListTheBackendsRecords() {
        // The applicants are expected as bare texts here, without the label that the leave and
        // seal lists put before them.
        listShows("/yzManageApp/socialInsurance", "事业部- 社保公证申请",
            mapOf("applicant" to "张三"), mapOf("applicant" to "李四"),
            "张三", "李四")
    }

    @Test
    fun leaveOfficesListTheBackendsRecords() {
        // postionName is the key the record carries; the list is expected to show it behind its
        // label, and only the first record's value is checked.
        listShows("/yzManageApp/dimissionApplicant", "事业部- 离职申请",
            mapOf("applicant" to "张三", "postionName" to "评估师"), mapOf("applicant" to "李四", "postionName" to "拍卖师"),
            "张三", "李四", "职位名称:评估师")
    }

    @Test
    fun personnelMobilizesListTheBackendsRecords() {
        // The applicant comes from userName in this module, and the first record's orgName is
        // expected behind its label.
        listShows("/yzManageApp/transferApplicant", "事业部- 人员调动申请",
            mapOf("userName" to "张三", "orgName" to "广州分公司"), mapOf("userName" to "李四", "orgName" to "深圳分公司"),
            "张三", "李四", "原机构:广州分公司")
    }

    @Test
    fun otherApplicationsListTheBackendsRecords() {
        // This module keys the applicant as applyUserName, while the business-trip list below uses
        // applicantName; each list is expected to read its own key.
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
        // No record is put, so the list opens empty and the test reaches the form only through the
        // plus.
        loginAs("admin")
        // The cast is needed because onPlusClick is called on the list activity itself rather than
        // through a tapped view.
        val list = openFromHome("事业部- 其它申请") as OtherApplyListActivity
        list.onPlusClick()
        val form = openNext(OtherApplyActivity::class.java)
        val root = form.window.decorView
        // waitFor repeats the block until it yields non-null, so the save button is taken only
        // once the item row is on screen; clicking earlier could test a form that is not yet
        // built.
        val save = waitFor { root.findViewById<View>(R.id.receiptsEditRightBtn)?.takeIf { find(root, "申请事项") != null } }
        save.performClick()
        // Saving with nothing chosen must stop at the item check, shown as a toast, and must send
        // no request.
        assertEquals("请选择-申请事项", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/otherApply/save").isEmpty())

        tap(find(root, "申请事项")!!)
        // The dialog is found by its fragment tag once the tap has added it.
        val dialog = waitFor { form.supportFragmentManager.findFragmentByTag("applyItemsDialog") as CommonSingleSelectDialog? }
        // Waits until the dialog's window holds the option text, so its choices have loaded before
        // one is tapped.
        val dialogRoot = waitFor { dialog.dialog?.window?.decorView?.takeIf { find(it, "招待申请") != null } }
        tap(find(dialogRoot, "招待申请")!!)
        // The sure button applies the tapped option to the form.
        dialogRoot.findViewById<View>(R.id.commonWheelDialogSure).performClick()
        editOf(form, "预估费用").setText("800")
        editOf(form, "事由").setText("客户接待")
        // The same save view is clicked again; the form activity has not changed, so the earlier
        // reference still points at its button.
        save.performClick()
        val sent = sent("/yzManageApp/otherApply/save")
        // The chosen option is expected to reach the backend as the code "1", with the money and
        // reason as typed; the keys are the ones the app sends.
        assertEquals(listOf("1", "800", "客户接待"), listOf(sent["applyItems"], sent["money"], sent["appyReason"]))
    }

    @Test
    fun otherApplicationIsVoided() {
        // put answers the id it gave the record; the only row button is the void one, so voids
        // finds a single void text on the list.
        val id = StubBackend.put("/yzManageApp/otherApply",
            mapOf("title" to "团建申请", "btnList" to listOf(mapOf("buttonNo" to "400000002007004", "buttonName" to "作废"))))
        loginAs("admin")
        // voids taps the button, confirms the question dialog and checks the id that reached
        // toVoid.
        voids(openFromHome("事业部- 其它申请"), "/yzManageApp/otherApply", id)
    }

    @Test
    fun sealLicenseUseIsEditedAndVoided() {
        // The arguments, in order, are the module, the menu, the edit and void button codes, the
        // record, the form class, the texts the form must show, the input title, the new value,
        // and then the fields the save must carry. Only applyReason changes; cardKind, cardName
        // and useTime are expected unchanged, so the save body shows the form carries the record's
        // values through, and the helper adds the record's id to the expected map.
        editSavesAndVoids("/yzManageApp/cardApplicant", "事业部- 公章、证照使用", "400000002001002", "400000002001004",
            mapOf("applicant" to "张三", "deptId" to "d1", "deptName" to "华南事业部", "applicantTime" to "2024-05-01 09:00:00",
                "cardKind" to "1", "cardKindText" to "公章", "cardName" to "合同专用章", "applyReason" to "合同盖章", "useTime" to "2024-05-06"),
            SealLicenseUseActivity::class.java, listOf("张三", "华南事业部"), "事由", "采购合同盖章",
            "applyReason" to "采购合同盖章", "cardKind" to "1", "cardName" to "合同专用章", "useTime" to "2024-05-06")
    }

    @Test
    fun leaveIsEditedAndVoided() {
        // The reason input is changed, while both times and the day count must come back exactly
        // as the record held them.
        editSavesAndVoids("/yzManageApp/leaveWork", "事业部- 请假申请", "400000002002002", "400000002002004",
            mapOf("status" to "3", "deptId" to "d1", "orgName" to "广州分公司", "billType" to "2",
                "beginTime" to "2024-05-06 09:00:00", "endTime" to "2024-05-07 18:00:00", "tatolDay" to "2", "reason" to "家中有事"),
            LeaveActivity::class.java, listOf("广州分公司", "2024-05-06 09:00:00"), "请假事由", "回乡探亲",
            "reason" to "回乡探亲", "beginTime" to "2024-05-06 09:00:00", "endTime" to "2024-05-07 18:00:00", "tatolDay" to "2")
    }

    @Test
    fun itemsRecipientIsEditedAndVoided() {
        // The quantity goes from 2 to 3, and deptId, which the form is never checked for showing,
        // must still reach the save.
        editSavesAndVoids("/yzManageApp/goodApplicant", "事业部- 物品领用申请", "400000002003002", "400000002003004",
            mapOf("status" to "3", "deptId" to "d1", "orgName" to "广州分公司", "billType" to "1", "typeText" to "办公用品", "goodName" to "笔记本电脑",
                "goodNum" to "2", "reason" to "新员工入职", "picture" to "http://127.0.0.1/files/1/good.jpg"),
            ItemsRecipientsActivity::class.java, listOf("广州分公司", "笔记本电脑"), "物品数量", "3",
            "goodNum" to "3", "goodName" to "笔记本电脑", "reason" to "新员工入职", "deptId" to "d1")
    }

    @Test
    fun socialSecurityIsEditedAndVoided() {
        // The position is replaced; workTime and deptId check that unedited fields survive the
        // save.
        editSavesAndVoids("/yzManageApp/socialInsurance", "事业部- 社保公证申请", "400000002004002", "400000002004004",
            mapOf("status" to "3", "deptId" to "d1", "orgName" to "广州分公司", "workTime" to "2023-03-01", "position" to "评估师", "reason" to "购房"),
            SocialSecurityActivity::class.java, listOf("广州分公司", "2023-03-01"), "职位名称", "高级评估师",
            "position" to "高级评估师", "workTime" to "2023-03-01", "reason" to "购房", "deptId" to "d1")
    }

    @Test
    fun leaveOfficeIsEditedAndVoided() {
        // Only the account is edited; the position, end time and handover person must round-trip.
        editSavesAndVoids("/yzManageApp/dimissionApplicant", "事业部- 离职申请", "400000002005002", "400000002005004",
            mapOf("status" to "3", "deptId" to "d1", "orgName" to "广州分公司", "postionName" to "评估师", "beginTime" to "2022-03-01",
                "endTime" to "2024-06-30", "isHandOver" to "1", "handOver" to "李四", "account" to "zhangsan", "reason" to "个人发展"),
            LeaveOfficeActivity::class.java, listOf("广州分公司", "评估师"), "现有后台账户", "zhangsan01",
            "account" to "zhangsan01", "postionName" to "评估师", "endTime" to "2024-06-30", "handOver" to "李四")
    }

    @Test
    fun personnelMobilizeIsEditedAndVoided() {
        // The ids transferName, newOrg and handOver are expected in the save, even though the form
        // is checked only for the two organisation names.
        editSavesAndVoids("/yzManageApp/transferApplicant", "事业部- 人员调动申请", "400000002006002", "400000002006004",
            mapOf("status" to "3", "deptId" to "d1", "orgName" to "广州分公司", "transferName" to "u1", "userName" to "张三", "newOrg" to "d2",
                "newOrgName" to "深圳分公司", "isNewManage" to "0", "handOver" to "u2", "handOverName" to "李四", "reason" to "业务需要"),
            PersonnelMobilizeActivity::class.java, listOf("广州分公司", "深圳分公司"), "调动原因", "深圳业务扩张",
            "reason" to "深圳业务扩张", "deptId" to "d1", "newOrg" to "d2", "transferName" to "u1", "handOver" to "u2")
    }

    @Test
    fun businessTripIsEditedAndVoided() {
        // The departure point is edited; the destination, reason and travel type code must stay as
        // recorded.
        editSavesAndVoids("/yzManageApp/oaTravel", "事业部- 出差申请", "400000002008002", "400000002008004",
            mapOf("applicantName" to "张三", "deptId" to "d1", "deptName" to "华南事业部", "applicantTime" to "2024-05-01 09:00:00",
                "applyReason" to "客户拜访", "beginTime" to "2024-05-08", "endTime" to "2024-05-10", "startPoint" to "广州",
                "endPoint" to "北京", "travelType" to "1", "travelTypeText" to "高铁"),
            BusinessTripActivity::class.java, listOf("张三", "华南事业部"), "出发地点", "深圳",
            "startPoint" to "深圳", "endPoint" to "北京", "applyReason" to "客户拜访", "travelType" to "1")
    }
}
