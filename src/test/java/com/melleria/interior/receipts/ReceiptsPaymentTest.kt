/*
 * Covers the three payment receipt lists: 车保手续费, 车辆垫款 and 车款付款. For each list, one test opens a
 * row's view screen, one accepts its void action, and one edits a row. The edit test first hits
 * the amount rule that blocks the submit, then checks the request sent once a valid amount is
 * typed. viewFirst builds every list and derives the row's id and billNo from its carNo, so the
 * asserts can name them.
 */
package com.melleria.interior.receipts

import android.app.Activity
import com.melleria.interior.AppTest
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentCarMoneyAdvancesActivity
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentCarMoneyPaymentActivity
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentPremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

class ReceiptsPaymentTest : AppTest() {

    /** Puts two car rows under [module] (the first with a 查看 button [view]), opens [menu] and taps 查看. */
    private fun viewFirst(module: String, menu: String, view: String, carNo: String, brandNo: String, other: String,
                          name: String = "查看", fields: Map<String, Any> = emptyMap()): Activity {
        // carNo 粤H11003 gives id I-粤H11003 and billNo B-粤H11003. fields is added last, so any key
        // in it overrides these defaults. The row's only button is [view], named [name].
        StubBackend.put(module, mapOf("id" to "I-$carNo", "carNo" to carNo, "brandNo" to brandNo, "billNo" to "B-$carNo",
            "carType" to "1", "btnList" to listOf(mapOf("buttonNo" to view, "buttonName" to name))) + fields)
        // The second row has no buttons, so a button found by its text is always the first row's.
        StubBackend.put(module, mapOf("carNo" to other, "brandNo" to "其他车型", "carType" to "1"))
        loginAs("admin")
        val list = openFromHome(menu)
        waitUntil { texts(list).containsAll(listOf(carNo, brandNo, other)) }
        // Only 查看 is tapped here. For 作废 and 修改 the test taps, because 作废 goes through
        // confirmRowAction and 修改 opens an edit form.
        if (name == "查看") tap(find(list.window.decorView, "查看")!!)
        return list
    }

    /**
     * The billNo built by viewFirst, B-粤H11001, must reach premiumMoney/get.
     */
    @Test
    fun premiumRowOpensItsReceipt() {
        viewFirst("/yzManageApp/premiumMoney", "车保手续费", "200011003001", "粤H11001", "雪佛兰迈锐宝", "粤H11002")
        val receipt = openNext(AccidentPremiumActivity::class.java)
        waitUntil { "粤H11001" in texts(receipt) }
        assertEquals("B-粤H11001", StubBackend.received("/yzManageApp/premiumMoney/get").last()["billNo"])
    }

    @Test
    fun carMoneyAdvancesRowOpensItsReceipt() {
        viewFirst("/yzManageApp/advancePayment", "车辆垫款", "200003002", "粤J12001", "标致508", "粤J12002")
        val receipt = openNext(AccidentCarMoneyAdvancesActivity::class.java)
        waitUntil { "粤J12001" in texts(receipt) }
    }

    @Test
    fun carMoneyPaymentRowOpensItsReceipt() {
        viewFirst("/yzManageApp/carMoney", "车款付款", "200002002", "粤K13001", "凯迪拉克CT5", "粤K13002")
        val receipt = openNext(AccidentCarMoneyPaymentActivity::class.java)
        waitUntil { "粤K13001" in texts(receipt) }
    }

    @Test
    fun premiumCancelReachesTheStandIn() {
        val list = viewFirst("/yzManageApp/premiumMoney", "车保手续费", "200011003003", "粤H11003", "雪佛兰科鲁兹", "粤H11004", "作废")
        assertEquals("I-粤H11003", confirmRowAction(list, "作废", "/yzManageApp/premiumMoney/toVoid")["id"])
    }

    @Test
    fun carMoneyAdvancesCancelReachesTheStandIn() {
        val list = viewFirst("/yzManageApp/advancePayment", "车辆垫款", "200003001", "粤J12003", "标致4008", "粤J12004", "作废")
        assertEquals("I-粤J12003", confirmRowAction(list, "作废", "/yzManageApp/advancePayment/toVoidBill")["id"])
    }

    @Test
    fun carMoneyPaymentCancelReachesTheStandIn() {
        val list = viewFirst("/yzManageApp/carMoney", "车款付款", "200002001", "粤K13003", "凯迪拉克XT5", "粤K13004", "作废")
        assertEquals("I-粤K13003", confirmRowAction(list, "作废", "/yzManageApp/carMoney/toVoidBill")["id"])
    }

    /**
     * The advance has no amount yet, so the first submit is refused and no update is sent. After
     * 3000 is typed, the update carries it as carOwnerMoney, with the row's payee, bank number and
     * versionCode.
     */
    @Test
    fun carMoneyAdvancesEditSendsTheAmountEntered() {
        val list = viewFirst("/yzManageApp/advancePayment", "车辆垫款", "200003003", "粤J12005", "标致5008", "粤J12006", "修改",
            mapOf("status" to "1", "applyReason" to "1", "payOwnerKind" to "1", "syck" to "10000", "ghMoney" to "0",
                "carOwnerName" to "褚八", "carOwnerBankNo" to "6222020000", "carOwnerBankName" to "工商银行", "versionCode" to "3"))
        tap(find(list.window.decorView, "修改")!!)
        val receipt = openNext(AccidentCarMoneyAdvancesActivity::class.java)
        waitUntil { "粤J12005" in texts(receipt) }
        tap(find(receipt.window.decorView, "提交")!!)
        assertEquals("请输入收款金额", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/advancePayment/update").isEmpty())
        typeInto(receipt, "本次支付金额", "3000")
        // A second 提交 in one test, so the click guard is rewound first.
        tapLater(find(receipt.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/advancePayment/update")
        assertEquals(listOf("I-粤J12005", "3000", "褚八", "6222020000", "3"),
            listOf(sent["id"], sent["carOwnerMoney"], sent["carOwnerName"], sent["carOwnerBankNo"], sent["versionCode"]))
    }

    /**
     * The row's data3 of 500 lies between the refused 600 and the accepted 400. The save must send
     * comMoney as an empty string, not null.
     */
    @Test
    fun premiumEditRefusesMoreThanThePremium() {
        val list = viewFirst("/yzManageApp/premiumMoney", "车保手续费", "200011003002", "粤H11005", "雪佛兰探界者", "粤H11006", "修改",
            mapOf("status" to "1", "payOwnerKind" to "1", "data3" to "500", "carOwnerName" to "韩九",
                "carOwnerBankNo" to "6228480000", "carOwnerBankName" to "农业银行", "versionCode" to "2"))
        tap(find(list.window.decorView, "修改")!!)
        val receipt = openNext(AccidentPremiumActivity::class.java)
        waitUntil { "粤H11005" in texts(receipt) }
        // The same field is typed twice; typeInto replaces the whole text each time.
        typeInto(receipt, "本次申请金额", "600")
        tap(find(receipt.window.decorView, "提交")!!)
        assertEquals("本次申请金额不能大于溢价金额", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/premiumMoney/save").isEmpty())
        typeInto(receipt, "本次申请金额", "400")
        tapLater(find(receipt.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/premiumMoney/save")
        assertEquals(listOf("I-粤H11005", "400", "韩九", "", "2"),
            listOf(sent["id"], sent["carOwnerMoney"], sent["carOwnerName"], sent["comMoney"], sent["versionCode"]))
    }

    /**
     * The row has syck 8000 and ghMoney 1000. Typing 7500 gives 7500 + 1000 = 8500, above 8000, so
     * it is refused. Typing 7000 gives 8000, which is accepted, so a sum equal to syck passes.
     */
    @Test
    fun carMoneyPaymentEditRefusesMoreThanTheCarMoneyLeft() {
        val list = viewFirst("/yzManageApp/carMoney", "车款付款", "200002003", "粤K13005", "凯迪拉克XT6", "粤K13006", "修改",
            mapOf("status" to "1", "applyReason" to "1", "payOwnerKind" to "1", "syck" to "8000", "ghMoney" to "1000",
                "carOwnerName" to "杨十", "carOwnerBankNo" to "6214830000", "carOwnerBankName" to "招商银行", "versionCode" to "6"))
        tap(find(list.window.decorView, "修改")!!)
        val receipt = openNext(AccidentCarMoneyPaymentActivity::class.java)
        waitUntil { "粤K13005" in texts(receipt) }
        typeInto(receipt, "本次支付金额", "7500")
        tap(find(receipt.window.decorView, "提交")!!)
        assertEquals("车主过户押金加收款金额不能大于剩余车款", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/carMoney/update").isEmpty())
        typeInto(receipt, "本次支付金额", "7000")
        tapLater(find(receipt.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/carMoney/update")
        assertEquals(listOf("I-粤K13005", "7000", "1000", "6"),
            listOf(sent["id"], sent["carOwnerMoney"], sent["ghMoney"], sent["versionCode"]))
    }
}
