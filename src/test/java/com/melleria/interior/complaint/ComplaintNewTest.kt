/*
 * Tests the new-complaint form, reached through the plus control on 整改通知, which opens
 * ComplaintV3PersonalActivity. The first test submits an empty form and expects a toast about the
 * car field and no save request. The second fills the car, reason, detail and complainant through
 * search and choose dialogs, then checks that the save request carries fields from each stub.
 */
package com.melleria.interior.complaint

import com.melleria.interior.R
import com.melleria.interior.todaytask.MenuAppTest
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3PersonalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

class ComplaintNewTest : MenuAppTest() {

    @Test
    fun aNewComplaintWithEmptyFieldsIsRefusedBeforeAnythingIsSent() {
        loginAs("admin")
        val list = openFromHome("整改通知")
        tap(waitFor { plus(list.window.decorView) })
        val form = openNext(ComplaintV3PersonalActivity::class.java)
        tap(waitFor { find(form.window.decorView, "提交") })
        // With every field empty, the toast expected is the one for the car number.
        assertEquals("请选择-投诉车牌号", ShadowToast.getTextOfLatestToast())
        // Checked after the toast, an empty received list shows the form stopped before calling
        // save.
        assertTrue(StubBackend.received("/yzManageApp/complaint/v1/save").isEmpty())
    }

    @Test
    fun aNewComplaintIsSavedWithTheChosenCarReasonAndComplainant() {
        StubBackend.put("/yzManageApp/complaint/v1/searchCar", mapOf("carNo" to "粤A12345", "carId" to "car1", "preId" to "p1",
            "comId" to "com1", "comName" to "广州店", "data1" to "王中标"))
        StubBackend.put("/yzManageApp/complaint/v1/getReasons", mapOf("kind" to "2", "codeNumber" to "r01", "codeName" to "车况不符"))
        StubBackend.put("/yzManageApp/complaint/v1/searchPersonnel", mapOf("memberType" to "1", "name" to "李投诉", "id" to "m1", "tele" to "13900000001"))
        loginAs("admin")
        val list = openFromHome("整改通知")
        tap(waitFor { plus(list.window.decorView) })
        val form = openNext(ComplaintV3PersonalActivity::class.java)
        search(form, "投诉车牌号", "complaintCarDialog", "粤A12345", "粤A12345(ID:car1)")
        // The reason dialog is confirmed with R.id.commonSure rather than by picking a search
        // result.
        choose(form, "投诉原因类型", "complaintReasonDialog", "车况不符", R.id.commonSure)
        enter(form.window.decorView, "投诉原因详情", "车身划痕未说明")
        search(form, "投诉人账号", "complaintPersonDialog", "李投诉", "李投诉(ID:m1)")
        tap(waitFor { find(form.window.decorView, "提交") })
        val sent = sent("/yzManageApp/complaint/v1/save")
        // carId, preId and comId come from the car stub, reasons is the reason's codeNumber, data2
        // the typed detail, and memberId, complaintName and mobile come from the personnel stub;
        // the expected kind 2 equals the kind on the reason stub.
        assertEquals(listOf("2", "粤A12345", "car1", "p1", "com1", "r01", "车身划痕未说明", "m1", "李投诉", "13900000001"),
            listOf(sent["kind"], sent["carNo"], sent["carId"], sent["preId"], sent["comId"], sent["reasons"], sent["data2"],
                sent["memberId"], sent["complaintName"], sent["mobile"]))
    }
}
