/*
 * Covers the second-hand car paths. Rows with carType "2" in the shared receipt lists open the
 * Second* activities rather than the ones reached by carType "1" rows. The second-hand car list's
 * 提车反馈 and 收款 buttons open the pick-up feedback and car money forms. Those screens load their
 * record from secondCar, secondCarBill or feedback endpoints. So each test puts that record
 * separately from the list row, after the row button and before openNext. Sent fields are then
 * read back with sent.
 */
package com.melleria.interior.receipts

import android.app.AlertDialog
import android.view.View
import com.melleria.interior.AppTest
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.second.activity.SecondCarMoneyActivity
import com.melleria.interior.mvvm.receipts.second.activity.SecondMemberTransferDepositAuctionActivity
import com.melleria.interior.mvvm.receipts.second.activity.SecondMemberTransferDepositRefundActivity
import com.melleria.interior.mvvm.receipts.second.activity.SecondPickFeedbackActivity
import com.melleria.interior.mvvm.receipts.second.activity.SecondTenderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/** Second-hand car (二手车) receipts: car type 2 rows of the receipt lists and the second-hand car list's buttons. */
class ReceiptsPlaidSecondTest : AppTest() {

    /**
     * The tender must request secondCar/getBidDoc with the row's carId SC1. A submit with no 委托方
     * is refused. 暂存 still sends secondCar/add with the typed place and carType "2".
     */
    @Test
    fun tenderEditRefusesNoPrincipalAndHoldsWhatWasEntered() {
        openPlaidRow("/yzManageApp/bidDoc", "保证金收据", mapOf("carNo" to "粤S70001", "brandNo" to "丰田汉兰达", "carId" to "SC1",
            "carType" to "2", "status" to "1", "btnList" to button("200001002", "修改")), "修改")
        StubBackend.put("/yzManageApp/secondCar/getBidDoc", mapOf("carId" to "SC1", "carNo" to "粤S70001",
            "brandNo" to "丰田汉兰达", "vin" to "LVGBE40K8DG000001", "place" to "天河仓"))
        val tender = openNext(SecondTenderActivity::class.java)
        // The vin only appears in the getBidDoc record, so finding it shows that record was loaded
        // into the form.
        scrollTo(tender, "LVGBE40K8DG000001")
        assertEquals("SC1", StubBackend.received("/yzManageApp/secondCar/getBidDoc").last()["carId"])
        tap(find(tender.window.decorView, "提交")!!)
        assertEquals("请选择委托方", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/secondCar/submit").isEmpty())
        typeInto(tender, "车辆停放地", "黄埔仓")
        tapLater(find(tender.window.decorView, "暂存")!!)
        val sent = sent("/yzManageApp/secondCar/add")
        assertEquals(listOf("SC1", "粤S70001", "黄埔仓", "2"), listOf(sent["carId"], sent["carNo"], sent["place"], sent["carType"]))
    }

    @Test
    fun serviceReceiptOfASecondHandCarShowsTheRefund() {
        openPlaidRow("/yzManageApp/refundMaintenanceDeposit", "服务费收据", mapOf("carNo" to "粤S70002", "brandNo" to "本田CRV",
            "billNo" to "B72", "carType" to "2", "status" to "2", "btnList" to button("200006002", "查看")), "查看")
        val refund = openNext(SecondMemberTransferDepositRefundActivity::class.java)
        waitUntil { "粤S70002" in texts(refund) }
    }

    @Test
    fun auctionServiceReceiptOfASecondHandCarShowsTheAuction() {
        openPlaidRow("/yzManageApp/conversionDeposit", "拍卖服务费收据", mapOf("carNo" to "粤S70003", "brandNo" to "日产逍客",
            "billNo" to "B73", "carType" to "2", "status" to "2", "btnList" to button("200007002", "查看")), "查看")
        val auction = openNext(SecondMemberTransferDepositAuctionActivity::class.java)
        waitUntil { "粤S70003" in texts(auction) }
    }

    /**
     * The getCarMoneyById record prefills the form. An empty amount is refused first. The update
     * then carries the typed 85000 as carOwnerMoney, while payOwnerKind "10", the payee and
     * versionCode pass through from the record unchanged.
     */
    @Test
    fun carMoneyEditRefusesNoAmountAndUpdatesTheBill() {
        openPlaidRow("/yzManageApp/carMoney", "车款付款", mapOf("id" to "M7", "carNo" to "粤S70004", "brandNo" to "大众途昂",
            "billNo" to "B-M7", "carType" to "2", "btnList" to button("200002003", "修改")), "修改")
        StubBackend.put("/yzManageApp/secondCarBill/getCarMoneyById", mapOf("id" to "M7", "billNo" to "B-M7", "preId" to "SP7",
            "carNo" to "粤S70004", "brandNo" to "大众途昂", "status" to "1", "applyReason" to "1", "payOwnerKind" to "10",
            "premium" to "1", "syck" to "90000", "carOwnerName" to "钱收款", "carOwnerBankNo" to "6228480000",
            "carOwnerBankName" to "农业银行", "versionCode" to "4"))
        val money = openNext(SecondCarMoneyActivity::class.java)
        scrollTo(money, "粤S70004")
        tap(find(money.window.decorView, "提交")!!)
        assertEquals("请输入付款金额", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/secondCarBill/update").isEmpty())
        typeInto(money, "付款金额", "85000")
        tapLater(find(money.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/secondCarBill/update")
        assertEquals(listOf("M7", "85000", "10", "钱收款", "6228480000", "4"), listOf(sent["id"], sent["carOwnerMoney"],
            sent["payOwnerKind"], sent["carOwnerName"], sent["carOwnerBankNo"], sent["versionCode"]))
    }

    /**
     * The form must request getTCMsg with carType "2" and show carNo and bidUserName. After 提车成功
     * is picked in statusDialog, a remark is typed and the confirmation is accepted, the test
     * expects setTCMsg to carry the preId, ztStatus "3" and the remark.
     */
    @Test
    fun secondHandCarPickFeedbackSendsTheStatusAndRemark() {
        StubBackend.put("/yzManageApp/secondCar/getCarList", mapOf("carId" to "S-9", "carNo" to "粤S70005", "brandNo" to "别克昂科威",
            "btnList" to button("100002001", "提车反馈")))
        StubBackend.put("/yzManageApp/feedback/getTCMsg", mapOf("preId" to "S-9", "carNo" to "粤S70005", "bidUserName" to "孙中标",
            "carMoney" to "66000", "payment" to "66000"))
        loginAs("admin")
        val list = openFromHome("车辆管理-二手车辆")
        tap(waitFor { find(list.window.decorView, "提车反馈") })
        val form = openNext(SecondPickFeedbackActivity::class.java)
        waitUntil { texts(form).containsAll(listOf("粤S70005", "孙中标")) }
        assertEquals("2", StubBackend.received("/yzManageApp/feedback/getTCMsg").last()["carType"])
        tap(scrollTo(form, "车辆状态"))
        // The nullable cast gives null until a fragment is added under the tag, so waitFor keeps
        // trying. A fragment of another type under that tag would make the cast throw.
        val dialog = waitFor { form.supportFragmentManager.findFragmentByTag("statusDialog") as CommonSingleSelectDialog? }
        // Waits until the dialog's own window has drawn its options, judged by 提车成功 being findable
        // in it.
        val dialogRoot = waitFor { dialog.dialog?.window?.decorView?.takeIf { find(it, "提车成功") != null } }
        tap(find(dialogRoot, "提车成功")!!)
        dialogRoot.findViewById<View>(R.id.commonWheelDialogSure).performClick()
        typeInto(form, "反馈内容", "已提走")
        // 提交 raises an AlertDialog. Only its positive button leads to setTCMsg being sent.
        tap(find(form.window.decorView, "提交")!!)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val sent = sent("/yzManageApp/feedback/setTCMsg")
        assertEquals(listOf("S-9", "3", "已提走"), listOf(sent["preId"], sent["ztStatus"], sent["remark"]))
    }

    /**
     * 收款 starts a new bill. addCarMoney is requested with carId S-8 and its record prefills the
     * form. The submit then goes to secondCarBill/save, not update, with preId SP8 from that
     * record and the typed amount.
     */
    @Test
    fun secondHandCarCollectionSavesANewCarMoneyBill() {
        StubBackend.put("/yzManageApp/secondCar/getCarList", mapOf("carId" to "S-8", "carNo" to "粤S70006", "brandNo" to "福特探险者",
            "btnList" to button("100002002", "收款")))
        StubBackend.put("/yzManageApp/secondCarBill/addCarMoney", mapOf("carId" to "S-8", "preId" to "SP8", "carNo" to "粤S70006",
            "brandNo" to "福特探险者", "applyReason" to "1", "payOwnerKind" to "10", "premium" to "1", "syck" to "70000",
            "carOwnerName" to "周收款", "carOwnerBankNo" to "6222600000", "carOwnerBankName" to "交通银行"))
        loginAs("admin")
        val list = openFromHome("车辆管理-二手车辆")
        tap(waitFor { find(list.window.decorView, "收款") })
        val money = openNext(SecondCarMoneyActivity::class.java)
        scrollTo(money, "粤S70006")
        assertEquals("S-8", StubBackend.received("/yzManageApp/secondCarBill/addCarMoney").last()["carId"])
        typeInto(money, "付款金额", "68000")
        tap(find(money.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/secondCarBill/save")
        assertEquals(listOf("SP8", "粤S70006", "68000", "周收款"),
            listOf(sent["preId"], sent["carNo"], sent["carOwnerMoney"], sent["carOwnerName"]))
    }
}
