package com.melleria.interior.receipts

import com.melleria.interior.AppTest
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentCarMoneyAdvancesActivity
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentCarMoneyPaymentActivity
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentPremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

class ReceiptsPaymentTest : AppTest() {

    /** Puts two car rows under [module] (the first with a 查看 button [view]), opens [menu] and taps 查看. */
    private fun viewFirst(module: String, menu: String, view: String, carNo: String, brandNo: String, other: String) {
        StubBackend.put(module, mapOf("carNo" to carNo, "brandNo" to brandNo, "billNo" to "B-$carNo", "carType" to "1",
            "btnList" to listOf(mapOf("buttonNo" to view, "buttonName" to "查看"))))
        StubBackend.put(module, mapOf("carNo" to other, "brandNo" to "其他车型", "carType" to "1"))
        loginAs("admin")
        val list = openFromHome(menu)
        waitUntil { texts(list).containsAll(listOf(carNo, brandNo, other)) }
        tap(find(list.window.decorView, "查看")!!)
    }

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
}
