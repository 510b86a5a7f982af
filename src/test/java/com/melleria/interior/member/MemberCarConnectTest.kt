/*
 * Tests the papers reached from rows of the accident car list. carOpens builds each row from one
 * car id, so the car number, preId and carId all share it. It hands the row, with one button, to
 * rowOpens, which returns the screen that button starts. Each test first puts the record that
 * screen loads by carId and waits until its values show. It then fills or picks fields and
 * compares the one request body the screen posts.
 */
package com.melleria.interior.member

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import com.melleria.interior.R
import com.melleria.interior.mvvm.member.carConnect.activity.CarProcedureConnectActivity
import com.melleria.interior.mvvm.member.carConnect.activity.MandateActivity
import com.melleria.interior.mvvm.member.carConnect.activity.PickUpContractActivity
import com.melleria.interior.mvvm.member.carConnect.activity.TransactionConfirmationActivity
import com.melleria.interior.mvvm.member.carConnect.activity.VehicleDeliveryContractActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.StubBackend

/**
 * The car hand-over papers an accident car's row leads to: the mandate (reject), the procedure hand-over and the
 * pick-up contract (sent as entered), the transaction confirmation (sent), the delivery contract (voided).
 */
class MemberCarConnectTest : MemberTest() {

    /** The accident car list's row with [carId] and its button [no]/[name] tapped; the [type] screen it starts. */
    private fun <T : Activity> carOpens(carId: String, no: String, name: String, type: Class<T>): T =
        rowOpens("车辆管理-事故车辆", "/yzManageApp/getCarList", mapOf("carNo" to "粤A$carId", "brandNo" to "宝马X3",
            "preId" to "P$carId", "carId" to carId, "carType" to "1", button(no, name)), name, type)

    @Test
    fun mandateRejectSendsTheOpinion() {
        // The id that put returns is the record's id, which the check must send alongside the
        // carId.
        val id = StubBackend.put("/yzManageApp/wtInfo/getByCarId", mapOf("carId" to "50001", "status" to "1",
            "createUserName" to "委托甲", "wtName" to "受托乙", "wtTele" to "13900000501"))
        val form = carOpens("50001", "100001023", "委托书", MandateActivity::class.java)
        waitUntil { shows(form, "委托甲", "受托乙", "13900000501") }
        editOf(form, "审核意见(驳回必填)").setText("受托人证件不符")
        // The left button is the one this test presses to reject; its request carries status 3 and
        // the typed opinion.
        form.findViewById<View>(R.id.receiptsEditLeftBtn).performClick()
        val sent = sent("/yzManageApp/wtInfo/check")
        assertEquals(listOf("50001", id, "3", "受托人证件不符"),
            listOf(sent["carId"], sent["id"], sent["status"], sent["checkRemark"]))
    }

    @Test
    fun procedureHandOverSendsWhatWasEntered() {
        StubBackend.put("/yzManageApp/successCar/getByCarId", mapOf("carId" to "50002", "versionStatus" to "1",
            "isMWX" to "0", "totalMoney" to "12000", "tcName" to "提车丙", "tele" to "13900000502"))
        val form = carOpens("50002", "100001024", "车辆手续关联", CarProcedureConnectActivity::class.java)
        waitUntil { shows(form, "提车丙", "13900000502") }
        choose(form, "车辆行驶证", "drivingLicenseDialog", "有行驶证")
        choose(form, "车辆号牌", "licencePlateDialog", "2")
        choose(form, "车钥匙", "keyNumDialog", "无")
        editOf(form, "会员过户押金(¥)").setText("500")
        editOf(form, "备注").setText("手续齐全")
        submit(form)
        val sent = sent("/yzManageApp/successCar/save")
        // Traced: 有行驶证 goes out as card 1, the picked plate count as carNoNum 2, and 无 keys as
        // keyNum 0. The deposit and the remark go out as typed, in wxMoney and remark.
        assertEquals(listOf("50002", "1", "2", "0", "500", "手续齐全"),
            listOf(sent["carId"], sent["card"], sent["carNoNum"], sent["keyNum"], sent["wxMoney"], sent["remark"]))
    }

    @Test
    fun transactionConfirmationSendsTheChosenSigning() {
        StubBackend.put("/yzManageApp/memberCarContract/getCarContract", mapOf("carId" to "50003", "status" to 0,
            "carNo" to "粤A50003", "memberName" to "中标丁", "memberId" to "M503", "auctionId" to "A503"))
        val form = carOpens("50003", "100001049", "交易确认函", TransactionConfirmationActivity::class.java)
        waitUntil { shows(form, "中标丁") }
        choose(form, "签署方式", "isOnlineDialog", "线上")
        submit(form)
        val sent = sent("/yzManageApp/memberCarContract/send")
        // memberId and auctionId come from the loaded contract record and carType comes from the
        // row; 线上 goes out as isOnline 1.
        assertEquals(listOf("50003", "M503", "A503", "1", "1"),
            listOf(sent["carId"], sent["memberId"], sent["auctionId"], sent["carType"], sent["isOnline"]))
    }

    @Test
    fun pickUpContractSendsWhatWasEntered() {
        StubBackend.put("/yzManageApp/carHandover/initContact", mapOf("carId" to "50004", "successCarId" to "S504",
            "contactStatus" to "0", "carNo" to "粤A50004", "memberName" to "中标戊", "isMyself" to "1", "card" to "1",
            "carNoNum" to "1", "keyNum" to "1"))
        val form = carOpens("50004", "100001045", "提车合同", PickUpContractActivity::class.java)
        waitUntil { shows(form, "中标戊") }
        choose(form, "是否本人提车", "isMyselfDialog", "否")
        choose(form, "已交接车钥匙", "keyNumDialog", "2")
        editOf(form, "合同备注").setText("本周五提车")
        submit(form)
        val sent = sent("/yzManageApp/carHandover/sendContact")
        // id is the loaded successCarId, not the carId. 否 goes out as isMyself 0, keyNum takes the
        // picked 2, and carNoNum keeps the loaded 1.
        assertEquals(listOf("S504", "50004", "0", "2", "1", "本周五提车"),
            listOf(sent["id"], sent["carId"], sent["isMyself"], sent["keyNum"], sent["carNoNum"], sent["contactRemark"]))
    }

    @Test
    fun deliveryContractVoidReachesTheStandIn() {
        StubBackend.put("/yzManageApp/memberCarContract/tcFeedback", mapOf("carId" to "50005", "successCarStatus" to "1",
            "successCarId" to "S505", "carNo" to "粤A50005", "vin" to "LSVDC0000050005"))
        val form = carOpens("50005", "100001041", "电子合同", VehicleDeliveryContractActivity::class.java)
        waitUntil { shows(form, "LSVDC0000050005") }
        tap(find(form.window.decorView, "作废")!!)
        (waitFor { ShadowAlertDialog.getLatestDialog() } as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The void goes out with the successCarId from the loaded record, not the carId.
        assertEquals("S505", sent("/yzManageApp/memberCarContract/toVoidSuccessCar")["id"])
    }
}
