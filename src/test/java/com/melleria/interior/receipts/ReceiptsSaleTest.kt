package com.melleria.interior.receipts

import com.melleria.interior.AppTest
import com.melleria.interior.mvvm.receipts.phaseSale.activity.PhaseSaleFinishActivity
import com.melleria.interior.mvvm.receipts.scrap.activity.ScrapFinishActivity
import org.junit.Test
import stubs.backend.StubBackend

class ReceiptsSaleTest : AppTest() {

    private fun listShows(module: String, menu: String, vararg extra: Pair<String, Any>) = run {
        StubBackend.put(module, mapOf("carNo" to "粤C30001", "brandNo" to "宝马X5", *extra))
        StubBackend.put(module, mapOf("carNo" to "粤C30002", "brandNo" to "奥迪A6", *extra))
        loginAs("admin")
        openFromHome(menu).also { list ->
            waitUntil { listOf("粤C30001", "粤C30002").all { v -> texts(list).any { it.contains(v) } } }
        }
    }

    @Test
    fun phaseSaleFinishRowOpensItsDetail() {
        val button = "btnList" to listOf(mapOf("buttonNo" to "100012001001", "buttonName" to "查看"))
        val list = listShows("/yzManageApp/yCarApply", "已处理-阶段拍卖", button)
        tap(find(list.window.decorView, "查看")!!)
        val detail = openNext(PhaseSaleFinishActivity::class.java)
        waitUntil { texts(detail).any { it.contains("粤C3000") } }
    }

    @Test
    fun phaseSaleBiddingListsTheBackendsRecords() {
        listShows("/yzManageApp/ycar", "竟价车辆-阶段拍卖", "enquiryNo" to "XJ001")
    }

    @Test
    fun scrapFinishRowOpensItsDetail() {
        val button = "btnList" to listOf(mapOf("buttonNo" to "100012002001", "buttonName" to "查看"))
        val list = listShows("/yzManageApp/scrapApply", "已处理-报废", button)
        tap(find(list.window.decorView, "查看")!!)
        val detail = openNext(ScrapFinishActivity::class.java)
        waitUntil { texts(detail).any { it.contains("粤C3000") } }
    }
}
