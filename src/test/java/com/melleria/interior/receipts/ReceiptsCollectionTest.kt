/*
 * Robolectric tests of the receipt collection lists reached from the home screen's menu. Each test
 * seeds rows into StubBackend under a module path, logs in as admin, opens the list through
 * listShows and taps a row button. viewFirst adds the 查看 tap, after which openNext takes the
 * receipt screen that the tap started. A row shows a button only if it carries a btnList, and the
 * tests give one to the first row only, so a search for the button can land nowhere else. Results
 * are checked through screen texts, the latest toast and the requests StubBackend recorded at a
 * save, cancel or withdrawal path.
 */
package com.melleria.interior.receipts

import android.app.Activity
import com.melleria.interior.AppTest
import com.melleria.interior.mvvm.home.activity.HomeActivity
import com.melleria.interior.mvvm.receipts.collection.activity.AuctionBailCollectionActivity
import com.melleria.interior.mvvm.receipts.collection.activity.CarCashPledgeDetailActivity
import com.melleria.interior.mvvm.receipts.collection.activity.CarCostActivity
import com.melleria.interior.mvvm.receipts.collection.activity.CashPledgeToDepositWithdrawalActivity
import com.melleria.interior.mvvm.receipts.collection.activity.OwnerTransferDepositCollectionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

class ReceiptsCollectionTest : AppTest() {

    /**
     * Builds a btnList holding one 查看 entry under [no]. Test rows without it show no such button,
     * so a search for 查看 can only hit the row that has it.
     */
    private fun button(no: String) = listOf(mapOf("buttonNo" to no, "buttonName" to "查看"))

    /** Puts [rows] under [module], opens the [nth] menu function named [menu], waits for [shown] and taps 查看. */
    private fun viewFirst(module: String, menu: String, rows: List<Map<String, Any>>, shown: List<String>, nth: Int = 0) =
        tap(find(listShows(module, menu, rows, shown, nth).window.decorView, "查看")!!)

    /** Puts [rows] under [module], opens the [nth] menu function named [menu] and waits for [shown]; gives the list. */
    private fun listShows(module: String, menu: String, rows: List<Map<String, Any>>, shown: List<String>, nth: Int = 0): Activity {
        // The rows must be stored before the list is opened, because the list screen loads them
        // when it starts.
        rows.forEach { StubBackend.put(module, it) }
        loginAs("admin")
        // Menu entries are searched only in the view that workTab returns for the opened home
        // screen.
        val home = workTab(open(HomeActivity::class.java))
        // getOrNull gives null rather than throwing while fewer than nth + 1 entries with this
        // title are on screen. [nth] picks among entries that share a title; the owner transfer
        // test passes 1.
        tap(waitFor { findAll(home.window.decorView, menu).getOrNull(nth) })
        // The menu tap only starts an intent, which Robolectric records on the application. The
        // list class is read from the intent's component, so one helper serves every menu without
        // naming the list screen.
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val list = open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        // containsAll compares whole texts, so each entry of [shown] must equal a row's text
        // exactly, spacing included, as in "钱九    ID:M91".
        waitUntil { texts(list).containsAll(shown) }
        return list
    }

    @Test
    fun auctionBailCollectionRowOpensItsReceipt() {
        // Only 钱九's row carries the button, so the receipt that opens must show 钱九 rather than 吴十.
        viewFirst("/yzManageApp/deposit", "竞价保证金收据", listOf(
            mapOf("memberName" to "钱九", "memberId" to "M91", "payType" to "1", "status" to "5", "btnList" to button("200010001001")),
            mapOf("memberName" to "吴十", "memberId" to "M92", "payType" to "1", "status" to "5")),
            listOf("钱九    ID:M91", "吴十    ID:M92"))
        // The 查看 tap inside viewFirst started this receipt screen; openNext takes it by its class.
        val receipt = openNext(AuctionBailCollectionActivity::class.java)
        waitUntil { "钱九" in texts(receipt) }
    }

    @Test
    fun carCostCollectionRowOpensItsReceipt() {
        viewFirst("/yzManageApp/receipts", "车款收据", listOf(
            mapOf("carNo" to "粤L14001", "brandNo" to "沃尔沃S90", "carType" to "1", "status" to "2", "btnList" to button("200010002001")),
            mapOf("carNo" to "粤L14002", "brandNo" to "林肯Z", "carType" to "1", "status" to "2")),
            listOf("粤L14001    沃尔沃S90", "粤L14002    林肯Z"))
        val receipt = openNext(CarCostActivity::class.java)
        // Unlike the member name above, the plate is checked as part of a longer text, so a
        // substring test is used.
        waitUntil { texts(receipt).any { "粤L14001" in it } }
    }

    @Test
    fun ownerTransferDepositCollectionRowOpensItsReceipt() {
        // nth = 1 takes the second menu entry titled 车主转款保证金.
        viewFirst("/yzManageApp/transferDeposit", "车主转款保证金", listOf(
            mapOf("carNo" to "粤M15001", "brandNo" to "红旗H5", "billNo" to "B151", "carType" to "1", "btnList" to button("200010004001")),
            mapOf("carNo" to "粤M15002", "brandNo" to "传祺GS8", "carType" to "1")),
            listOf("粤M15001    红旗H5", "粤M15002    传祺GS8"), nth = 1)
        val receipt = openNext(OwnerTransferDepositCollectionDetailActivity::class.java)
        waitUntil { texts(receipt).any { "粤M15001" in it } }
    }

    @Test
    fun carCashPledgeRowOpensItsReceipt() {
        viewFirst("/yzManageApp/carDeposit", "车辆现金质押", listOf(
            mapOf("carNo" to "粤N16001", "brandNo" to "荣威RX5", "carType" to "1", "status" to "2", "btnList" to button("200010003001")),
            mapOf("carNo" to "粤N16002", "brandNo" to "哈弗H6", "carType" to "1", "status" to "2")),
            listOf("粤N16001    荣威RX5", "粤N16002    哈弗H6"))
        val receipt = openNext(CarCashPledgeDetailActivity::class.java)
        waitUntil { texts(receipt).any { "粤N16001" in it } }
    }

    @Test
    fun auctionBailCollectionCancelReachesTheStandIn() {
        val list = listShows("/yzManageApp/deposit", "竞价保证金收据", listOf(
            mapOf("id" to "D1", "memberName" to "郑一", "memberId" to "M93", "payType" to "1", "status" to "1",
                "btnList" to listOf(mapOf("buttonNo" to "200010001005", "buttonName" to "作废"))),
            mapOf("memberName" to "冯二", "memberId" to "M94", "payType" to "1", "status" to "1")),
            listOf("郑一    ID:M93", "冯二    ID:M94"))
        // confirmRowAction gives the request recorded at the cancel path; its id must be D1, from
        // the only row that has 作废.
        assertEquals("D1", confirmRowAction(list, "作废", "/yzManageApp/deposit/cancelReceipts")["id"])
    }

    @Test
    fun carCostCollectionCancelReachesTheStandIn() {
        val list = listShows("/yzManageApp/receipts", "车款收据", listOf(
            mapOf("id" to "K1", "carNo" to "粤L14003", "brandNo" to "沃尔沃XC60", "carType" to "1", "status" to "1",
                "btnList" to listOf(mapOf("buttonNo" to "200010002004", "buttonName" to "作废"))),
            mapOf("carNo" to "粤L14004", "brandNo" to "林肯MKZ", "carType" to "1", "status" to "2")),
            listOf("粤L14003    沃尔沃XC60", "粤L14004    林肯MKZ"))
        assertEquals("K1", confirmRowAction(list, "作废", "/yzManageApp/receipts/toVoidBill")["id"])
    }

    @Test
    fun auctionBailCollectionEditSavesTheAmountEntered() {
        // The row's totalMoney is 500 while the amount typed below is 200, and the save still goes
        // through, so this form does not tie the amount to the total.
        val list = listShows("/yzManageApp/deposit", "竞价保证金收据", listOf(
            mapOf("id" to "D2", "memberName" to "卫六", "memberId" to "M95", "payType" to "1", "status" to "1",
                "sourceMoney" to "1", "totalMoney" to 500, "submitMethod" to "3", "versionCode" to "2",
                "btnList" to listOf(mapOf("buttonNo" to "200010001004", "buttonName" to "修改"))),
            mapOf("memberName" to "蒋七", "memberId" to "M96", "payType" to "1", "status" to "1")),
            listOf("卫六    ID:M95", "蒋七    ID:M96"))
        tap(find(list.window.decorView, "修改")!!)
        val receipt = openNext(AuctionBailCollectionActivity::class.java)
        waitUntil { "卫六" in texts(receipt) }
        // The first submit, with 收款金额 still empty, must be refused with a toast and send nothing
        // to saveReceipts.
        tap(find(receipt.window.decorView, "提交")!!)
        assertEquals("请完善-收款金额", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/deposit/saveReceipts").isEmpty())
        typeInto(receipt, "收款金额", "200")
        tapLater(find(receipt.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/deposit/saveReceipts")
        // id, memberId, sourceMoney and versionCode come unchanged from row D2, and payMoney is
        // the typed "200"; all are compared as strings.
        assertEquals(listOf("D2", "M95", "200", "1", "2"),
            listOf(sent["id"], sent["memberId"], sent["payMoney"], sent["sourceMoney"], sent["versionCode"]))
    }

    @Test
    fun carCashPledgeWithdrawalSendsTheNoteEntered() {
        // The withdrawal request goes to a /yz-houtai path, not a /yzManageApp one. It carries the
        // row's id as receiptId, "1" as operateType and the typed note as remark.
        val list = listShows("/yzManageApp/carDeposit", "车辆现金质押", listOf(
            mapOf("id" to "Q1", "carNo" to "粤N16003", "brandNo" to "荣威i5", "carType" to "1", "status" to "5", "memberType" to "1",
                "btnList" to listOf(mapOf("buttonNo" to "200010003003", "buttonName" to "撤回"))),
            mapOf("carNo" to "粤N16004", "brandNo" to "哈弗H9", "carType" to "1", "status" to "2")),
            listOf("粤N16003    荣威i5", "粤N16004    哈弗H9"))
        tap(find(list.window.decorView, "撤回")!!)
        val withdrawal = openNext(CashPledgeToDepositWithdrawalActivity::class.java)
        waitUntil { "粤N16003" in texts(withdrawal) }
        typeInto(withdrawal, "撤回说明", "客户要求撤回")
        tap(find(withdrawal.window.decorView, "提交")!!)
        val sent = sent("/yz-houtai/important/member/receiptBack")
        assertEquals(listOf("Q1", "1", "客户要求撤回"), listOf(sent["receiptId"], sent["operateType"], sent["remark"]))
    }

    @Test
    fun carCostEditRefusesAnAmountOtherThanTheTotal() {
        // Worked case: the row has carMoney 50000 and totalMoney 100000. Below, 40000 is refused
        // with the toast and 50000 is accepted, so with these fields the amount the form requires
        // is 50000, not totalMoney.
        val list = listShows("/yzManageApp/receipts", "车款收据", listOf(
            mapOf("id" to "K2", "carNo" to "粤L14005", "brandNo" to "沃尔沃S60", "carType" to "6", "status" to "1",
                "carMoney" to 50000, "isMWX" to "0", "payDate" to "2026-12-01", "sourceMoney" to "1", "totalMoney" to 100000,
                "versionCode" to "4", "btnList" to listOf(mapOf("buttonNo" to "200010002002", "buttonName" to "修改"))),
            mapOf("carNo" to "粤L14006", "brandNo" to "林肯航海家", "carType" to "1", "status" to "2")),
            listOf("粤L14005    沃尔沃S60", "粤L14006    林肯航海家"))
        tap(find(list.window.decorView, "修改")!!)
        val receipt = openNext(CarCostActivity::class.java)
        waitUntil { texts(receipt).any { "粤L14005" in it } }
        typeInto(receipt, "实收金额", "40000")
        tap(find(receipt.window.decorView, "提交")!!)
        assertEquals("实收金额应等于（合计金额-优惠金额），请检查后提交", ShadowToast.getTextOfLatestToast())
        // The refused submit must leave update without any recorded request.
        assertTrue(StubBackend.received("/yzManageApp/receipts/update").isEmpty())
        typeInto(receipt, "实收金额", "50000")
        tapLater(find(receipt.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/receipts/update")
        // id, sourceMoney, payDate and versionCode are carried unchanged from row K2.
        assertEquals(listOf("K2", "1", "2026-12-01", "4"), listOf(sent["id"], sent["sourceMoney"], sent["payDate"], sent["versionCode"]))
        assertEquals(50000.0, sent["payMoney"].toString().toDouble(), 0.0)
    }
}
